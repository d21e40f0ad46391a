/*
 * Empty marker interface that declares no methods for its implementers.
 */
package com.pierfrancescosoffritti.onecalculator.billing;

public interface BillingFlag {}
