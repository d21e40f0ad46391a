package com.pierfrancescosoffritti.onecalculator;

/**
 * Simple mutable integer wrapper.
 * Holds a single int value that can be updated after construction.
 */
public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
