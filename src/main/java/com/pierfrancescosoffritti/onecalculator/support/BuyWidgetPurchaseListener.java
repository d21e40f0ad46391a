/*
 * Forwards the end of a buy-widget purchase flow to the fragment through
 * BuyWidgetFragment.access$000.
 */
package com.pierfrancescosoffritti.onecalculator.support;

import com.pierfrancescosoffritti.onecalculator.billing.ActionResult;
import com.pierfrancescosoffritti.onecalculator.billing.ActionStatus;
import com.pierfrancescosoffritti.onecalculator.billing.CalcCallback;

final class BuyWidgetPurchaseListener implements CalcCallback {
    private final BuyWidgetFragment fragment;

    BuyWidgetPurchaseListener(BuyWidgetFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onPurchaseFinished(ActionResult result, ActionStatus purchase) {
        // Only the ActionResult is passed on. The ActionStatus argument is dropped, so the
        // fragment sees the outcome but not that second argument.
        BuyWidgetFragment.access$000(this.fragment, result);
    }
}
