/*
 * Orders UnitGroup objects by name through one shared instance, which is reachable only via
 * getInstance.
 */
package com.pierfrancescosoffritti.onecalculator.converter;

import java.util.Comparator;

final class UnitGroupComparator implements Comparator {

    private static final UnitGroupComparator INSTANCE = new UnitGroupComparator();

    private UnitGroupComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object obj, Object anotherObject) {
        // Both arguments are cast to UnitGroup, so any other type throws ClassCastException;
        // String.compareTo is case-sensitive, so "Area" sorts before "area".
        return ((UnitGroup) obj).name.compareTo(((UnitGroup) anotherObject).name);
    }


}
