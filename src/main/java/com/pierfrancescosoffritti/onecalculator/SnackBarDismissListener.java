/*
 * Single shared click listener, used as the OK action of help snackbars; a click only writes a
 * debug log entry and does nothing else.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.util.Log;
import android.view.View;

final class SnackBarDismissListener
  implements View.OnClickListener
{
  private static final SnackBarDismissListener INSTANCE = new SnackBarDismissListener();

  private SnackBarDismissListener() {}

  public static View.OnClickListener getInstance()
  {
    return INSTANCE;
  }

  @Override
  public final void onClick(View view) {
    Log.d("AdditionalBehav", "snackBar dismissed");
  }
}
