/*
 * Holds an optional BigDecimal, where a null value means nothing is pending.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

import java.math.BigDecimal;

public final class PendingValue {
    public BigDecimal value = null;

    public final boolean isEmpty() {
        return this.value == null;
    }
}
