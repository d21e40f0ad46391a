/*
 * Serializable single value on the RPN stack, displayed as its raw string.
 */
package com.pierfrancescosoffritti.onecalculator.model;

import java.io.Serializable;
import java.util.UUID;

public final class RPNStackEntry implements CalculatorEntry, Serializable {
    public String value;
    /**
     * Generated per instance and kept through serialization, so equality means the same entry, not
     * just the same value.
     */
    private UUID uuid = UUID.randomUUID();

    public RPNStackEntry(String value) {
        this.value = value;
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
        RPNStackEntry that = (RPNStackEntry) o;
        // value must be non-null for equals and hashCode; two pushes of "2" stay distinct.
        if (!this.uuid.equals(that.uuid) || !this.value.equals(that.value)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return (this.uuid.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
