/*
 * Adapts a purchase-finished callback into a call on ThemesActivity.access$100. It passes the
 * activity, the theme being bought and the ActionResult, and drops the ActionStatus.
 */
package com.pierfrancescosoffritti.onecalculator.themes;

import com.pierfrancescosoffritti.onecalculator.billing.ActionResult;
import com.pierfrancescosoffritti.onecalculator.billing.ActionStatus;
import com.pierfrancescosoffritti.onecalculator.billing.CalcCallback;
import com.pierfrancescosoffritti.onecalculator.model.ProductBase;

final class ThemeSelectionListener
  implements CalcCallback
{
  private final ThemesActivity activity;
  private final ProductBase theme;
  
  /**
   * Binds one theme to its activity, so each purchase flow gets its own listener instance.
   */
  ThemeSelectionListener(ThemesActivity activity, ProductBase theme)
  {
    this.activity = activity;
    this.theme = theme;
  }
  
  @Override
  public final void onPurchaseFinished(ActionResult result, ActionStatus status)
  {
    ThemesActivity.access$100(activity, theme, result);
  }
}
