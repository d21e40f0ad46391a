package com.pierfrancescosoffritti.onecalculator;

import com.pierfrancescosoffritti.onecalculator.callbacks.actions.ActionResult;
import com.pierfrancescosoffritti.onecalculator.callbacks.actions.ActionStatus;
import com.pierfrancescosoffritti.onecalculator.callbacks.actions.CalcCallback;

final class MainActivityCallbackA implements CalcCallback {
    private static final MainActivityCallbackA INSTANCE = new MainActivityCallbackA();

    private MainActivityCallbackA() {}

    public static CalcCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onAction(ActionResult result, ActionStatus status) {
        MainActivity.applyActionResult(result);
    }
}
