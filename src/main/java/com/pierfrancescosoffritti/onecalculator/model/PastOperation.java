/*
 * Serializable record of one evaluated expression, its result and timestamp, shown as "expression
 * = result".
 */
package com.pierfrancescosoffritti.onecalculator.model;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public final class PastOperation implements CalculatorEntry, Serializable {
    public String expression;
    public String result;
    /**
     * Random per instance and serialized with the object, so a restored copy keeps its identity.
     */
    private UUID uuid = UUID.randomUUID();
    public Date timestamp;

    public PastOperation(String expression, String result, Date timestamp) {
        this.expression = expression;
        this.result = result;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PastOperation that = (PastOperation) o;
        // Equality also needs the same uuid, so two separately created operations with identical
        // text and time are never equal; expression, result and timestamp must be non-null here
        // and in hashCode.
        if (!this.uuid.equals(that.uuid) || !this.expression.equals(that.expression) || !this.result.equals(that.result) || !this.timestamp.equals(that.timestamp)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return (((((this.uuid.hashCode() * 31) + this.expression.hashCode()) * 31) + this.result.hashCode()) * 31) + this.timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return this.expression + " = " + this.result;
    }
}
