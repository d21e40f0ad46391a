/*
 * A mutable String holder, so a callee can replace the text its caller still holds.
 */
package com.pierfrancescosoffritti.onecalculator;

public final class StringValue {
    public String text;

    public StringValue(String text) {
        this.text = text;
    }
}
