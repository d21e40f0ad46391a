/*
 * A stateless singleton billing callback that passes each finished action's ActionResult to the
 * static MainActivity.handleActionResult.
 */
package com.pierfrancescosoffritti.onecalculator;

import com.pierfrancescosoffritti.onecalculator.billing.ActionResult;
import com.pierfrancescosoffritti.onecalculator.billing.ActionStatus;
import com.pierfrancescosoffritti.onecalculator.billing.CalcCallback;

final class MainActivityCallbackB implements CalcCallback {
    private static final MainActivityCallbackB INSTANCE = new MainActivityCallbackB();

    private MainActivityCallbackB() {}

    public static CalcCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onPurchaseFinished(ActionResult result, ActionStatus status) {
        MainActivity.handleActionResult(result);
    }
}
