package com.pierfrancescosoffritti.onecalculator;

/**
 * Simple mutable integer wrapper.
 * Holds a single int value that can be updated after construction.
 */
public final class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
