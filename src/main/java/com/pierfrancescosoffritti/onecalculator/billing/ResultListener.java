package com.pierfrancescosoffritti.onecalculator.billing;

public interface ResultListener {
    /**
     * Called with the result of an operation.
     * @param result The result (success or failure) of the operation.
     */
    void onResult(ActionResult result);
}
