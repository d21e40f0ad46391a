/*
 * A mutable int holder, so a callee can update a value that its caller still holds.
 */
package com.pierfrancescosoffritti.onecalculator;

public final class IntValue {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }
}
