// ButterKnife binding of One Calculator's "go pro" page, written for its listeners to compile; MeltaNia does not start it
package com.pierfrancescosoffritti.onecalculator.support;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.meltania.R;

/**
 * Binds the pro purchase page: the buy button, which also gets the click listener that buys, and
 * the bought mark; unbind reverses this once.
 */
public class GoProFragment_ViewBinding implements Unbinder {
  private GoProFragment target;
  private View buyButtonView;

  public GoProFragment_ViewBinding(GoProFragment target, View source) {
    this.target = target;

    buyButtonView = Utils.findRequiredView(source, R.id.buy_button, "field 'buyButton' and method 'buyPro'");
    target.buyButton = buyButtonView;
    buyButtonView.setOnClickListener(new GoProBuyAction(this, target));
    target.itemBought = Utils.findRequiredView(source, R.id.item_bought, "field 'itemBought'");
  }

  @Override
  public final void unbind() {
    GoProFragment target = this.target;
    // target serves as the bound flag: null means the bindings are already cleared, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyButton = null;
    target.itemBought = null;

    // Taking the listener off stops clicks from reaching the fragment after unbind.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
