/*
 * Holds a billing response code with a readable message; code 0 alone counts as success, and the
 * message always includes the helper's description of the code.
 */
package com.pierfrancescosoffritti.onecalculator.billing;

public final class ActionResult {

    int responseCode;
    String message;

    public final boolean isSuccess() {
        return this.responseCode == 0;
    }

    @Override
    public final String toString() {
        return "IabResult: " + this.message;
    }

    public ActionResult(int responseCode, String message) {
        this.responseCode = responseCode;
        // A null or blank message leaves only the code's description.
        if (message != null && message.trim().length() != 0) {
            this.message = message + " (response: " + BillingHelper.getResponseDesc(responseCode) + ")";
        } else {
            this.message = BillingHelper.getResponseDesc(responseCode);
        }
    }
}
