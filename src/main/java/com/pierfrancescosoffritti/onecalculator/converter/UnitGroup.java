/*
 * Pairs a group name with the list of UnitEntry objects it contains; the list is kept as passed
 * in, and toString yields the name.
 */
package com.pierfrancescosoffritti.onecalculator.converter;

import java.util.List;

public final class UnitGroup {
    final List<UnitEntry> units;
    final String name;


    public UnitGroup(String name, List<UnitEntry> units) {
        this.name = name;
        this.units = units;
    }

    @Override public String toString() { return name; }
}
