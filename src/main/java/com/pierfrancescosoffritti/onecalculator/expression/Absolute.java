/*
 * Function that returns the absolute value of its right operand. A real keeps its BigDecimal value
 * unrounded, while a complex becomes its modulus as a real rounded to 16 significant digits.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public final class Absolute extends MathOperator {
    protected Absolute() {}

    @Override
    public int precedence() {
        return 3;
    }

    @Override
    public boolean isFunction() {
        return true;
    }

    @Override
    public Value evaluate(Value left, Value right, boolean deg) throws MathException {
        // As a function it needs only the right operand; left is ignored.
        if (right == null) throw new MathException(R.string.MATH_ERROR_argomento_mancante);
        if (right.isReal()) return new RealNumber(((RealNumber) right).toBigDecimal().abs().toString());
        // For example, 3+4i gives a modulus of 5, computed in double and then converted to
        // BigDecimal.
        return new RealNumber(new BigDecimal(right.toComplex().abs(), mathContext).toString());
    }

    @Override
    public String toString() {
        return "abs";
    }
}
