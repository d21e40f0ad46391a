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
        return UnitRegistry.access$000((UnitGroup)obj, (UnitGroup)anotherObject);
    }


}
