package com.pierfrancescosoffritti.onecalculator;

import com.pierfrancescosoffritti.onecalculator.callbacks.actions.ActionResult;
import com.pierfrancescosoffritti.onecalculator.callbacks.actions.ActionStatus;
import com.pierfrancescosoffritti.onecalculator.callbacks.actions.CalcCallback;

final class MainActivityCallbackB implements CalcCallback {
    private static final MainActivityCallbackB INSTANCE = new MainActivityCallbackB();

    private MainActivityCallbackB() {}

    public static CalcCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onAction(ActionResult result, ActionStatus status) {
        MainActivity.handleActionResult(result);
    }
}
