// ButterKnife binding of One Calculator's "buy the widget" page, written for its listeners to compile; MeltaNia does not start it
package com.pierfrancescosoffritti.onecalculator.support;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.meltania.R;

/**
 * Binds the widget purchase page: the buy button field and its click listener, then the bought
 * mark and progress fields, each looked up as a required view.
 */
public class BuyWidgetFragment_ViewBinding implements Unbinder {
  private BuyWidgetFragment target;
  private View buyButtonView;

  public BuyWidgetFragment_ViewBinding(BuyWidgetFragment target, View source) {
    this.target = target;

    buyButtonView = Utils.findRequiredView(source, R.id.buy_button, "field 'buyButton' and method 'buyWidget'");
    target.buyButton = buyButtonView;
    buyButtonView.setOnClickListener(new BuyWidgetBuyAction(this, target));
    target.itemBought = Utils.findRequiredView(source, R.id.item_bought, "field 'itemBought'");
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
  }

  @Override
  public final void unbind() {
    BuyWidgetFragment target = this.target;
    // Checked before anything is cleared, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields is what makes its late billing callbacks skip the views.
    target.buyButton = null;
    target.itemBought = null;
    target.mProgress = null;

    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
