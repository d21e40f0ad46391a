package com.pierfrancescosoffritti.onecalculator.support;

import com.pierfrancescosoffritti.onecalculator.billing.util.ActionResult;
import com.pierfrancescosoffritti.onecalculator.billing.util.ActionStatus;
import com.pierfrancescosoffritti.onecalculator.billing.util.CalcCallback;

final class GoProPurchaseListener implements CalcCallback {
    private final GoProFragment fragment;

    GoProPurchaseListener(GoProFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onPurchaseFinished(ActionResult result, ActionStatus purchase) {
        GoProFragment.access$000(this.fragment, result);
    }
}
