/*
 * Checked exception for billing failures that carries only a message.
 */
package com.pierfrancescosoffritti.onecalculator.billing;

public final class BillingException extends Exception {
    public BillingException(String message) {
        super(message);
    }
}
