package com.pierfrancescosoffritti.onecalculator.converter;

import javax.measure.b.n;

public final class UnitEntry {
    public final String name;
    public double value;
    final n unit;
    public int position;

    public UnitEntry(String name, n unit) {
        this.name = name;
        this.unit = unit;
        position = 1;
    }

    @Override public String toString() { return name; }
}
