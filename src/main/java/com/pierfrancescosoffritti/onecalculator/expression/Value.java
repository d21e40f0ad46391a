/*
 * Common contract for operand values: formatting, a real check, in-place negation and conversion
 * to a Commons Math Complex.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import org.apache.commons.math3.complex.Complex;

public interface Value extends Element {
    String format();

    boolean isReal();

    void negate();

    Complex toComplex();

    @Override
    String toString();
}
