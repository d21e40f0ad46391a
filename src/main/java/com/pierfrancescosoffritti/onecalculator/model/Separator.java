/*
 * Serializable labelled divider between past operations, whose identity is only its random uuid.
 */
package com.pierfrancescosoffritti.onecalculator.model;

import java.io.Serializable;
import java.util.UUID;

public final class Separator implements CalculatorEntry, Serializable {
    public String label;
    private UUID uuid = UUID.randomUUID();

    public Separator(String label) {
        this.label = label;
    }

    @Override
    public final boolean equals(Object o) {
        // label is ignored: two separators with the same label are unequal unless one is a
        // deserialized copy of the other.
        return this == o || (o instanceof Separator) && this.uuid.equals(((Separator) o).uuid);
    }

    @Override
    public final int hashCode() {
        return this.uuid.hashCode();
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
