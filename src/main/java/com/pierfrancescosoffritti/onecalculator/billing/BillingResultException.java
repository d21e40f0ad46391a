package com.pierfrancescosoffritti.onecalculator.billing;

// a billing operation that failed, with its result
final class BillingResultException extends Exception {

    final ActionResult result;

    BillingResultException(ActionResult result) {
        super(result.toString());
        this.result = result;
    }
}
