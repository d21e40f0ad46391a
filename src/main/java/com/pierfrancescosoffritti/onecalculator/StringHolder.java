package com.pierfrancescosoffritti.onecalculator;

/**
 * Holder for a mutable string value.
 */
public final class StringHolder {
    public String text;

    public StringHolder(String text) {
        this.text = text;
    }
}
