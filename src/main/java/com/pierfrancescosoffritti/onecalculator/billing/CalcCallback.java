/*
 * Callback that receives a finished purchase's result together with its status.
 */
package com.pierfrancescosoffritti.onecalculator.billing;

public interface CalcCallback {

    void onPurchaseFinished(ActionResult result, ActionStatus info);
}
