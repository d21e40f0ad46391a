package com.pierfrancescosoffritti.onecalculator;

/**
 * Simple mutable boolean wrapper.
 * Holds a single boolean value that can be updated after construction.
 */
public final class BooleanHolder {
    public boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }
}
