/*
 * A stateless singleton billing callback that passes each finished action's ActionResult to the
 * static MainActivity.applyActionResult.
 */
package com.pierfrancescosoffritti.onecalculator;

import com.pierfrancescosoffritti.onecalculator.billing.ActionResult;
import com.pierfrancescosoffritti.onecalculator.billing.ActionStatus;
import com.pierfrancescosoffritti.onecalculator.billing.CalcCallback;

final class MainActivityCallbackA implements CalcCallback {
    private static final MainActivityCallbackA INSTANCE = new MainActivityCallbackA();

    private MainActivityCallbackA() {}

    public static CalcCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onPurchaseFinished(ActionResult result, ActionStatus status) {
        MainActivity.applyActionResult(result);
    }
}
