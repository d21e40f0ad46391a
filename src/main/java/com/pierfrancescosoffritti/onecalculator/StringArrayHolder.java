package com.pierfrancescosoffritti.onecalculator;

/**
 * <p>
 * Holds a list of string values; enabled by default.
 * </p>
 */
public final class StringArrayHolder {

    boolean enabled = true;
    String[] values;

    public StringArrayHolder(String... aValues) {
        values = aValues;
    }
}
