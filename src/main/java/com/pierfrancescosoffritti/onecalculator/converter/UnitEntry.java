/*
 * Holds one selectable unit: its display name, the measure Unit it stands for, a mutable numeric
 * value, and a position that starts at 1.
 */
package com.pierfrancescosoffritti.onecalculator.converter;

import javax.measure.unit.Unit;


public final class UnitEntry {
    public final String name;
    public double value;
    final Unit unit;
    public int position;

    public UnitEntry(String name, Unit unit) {
        this.name = name;
        this.unit = unit;
        position = 1;
    }

    @Override public String toString() { return name; }
}
