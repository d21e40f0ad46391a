/*
 * Forwards the completion of a go-pro purchase to GoProFragment.access$000.
 */
package com.pierfrancescosoffritti.onecalculator.support;

import com.pierfrancescosoffritti.onecalculator.billing.ActionResult;
import com.pierfrancescosoffritti.onecalculator.billing.ActionStatus;
import com.pierfrancescosoffritti.onecalculator.billing.CalcCallback;

final class GoProPurchaseListener implements CalcCallback {
    private final GoProFragment fragment;

    GoProPurchaseListener(GoProFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onPurchaseFinished(ActionResult result, ActionStatus purchase) {
        // The ActionStatus argument is dropped. Only the ActionResult reaches the fragment,
        // whether the purchase succeeded or not.
        GoProFragment.access$000(this.fragment, result);
    }
}
