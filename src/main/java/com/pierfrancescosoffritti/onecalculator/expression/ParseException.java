/*
 * Checked exception signalling a parse failure, carrying the caller's message.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

public final class ParseException extends Exception {
    public ParseException(String what) {
        super(what);
    }
}
