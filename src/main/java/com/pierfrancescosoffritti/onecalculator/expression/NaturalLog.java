/*
 * Natural logarithm of the right operand, for positive reals only, computed in double and rounded
 * to 16 significant digits.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public final class NaturalLog extends MathOperator {
    protected NaturalLog() {}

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
        if (right == null) throw new MathException(R.string.MATH_ERROR_argomento_mancante);
        // Complex operands are rejected outright, unlike in CommonLog, which handles them.
        if (!right.isReal()) throw new MathException(R.string.MATH_ERROR_no_logaritmo_naturale_for_complex);
        double d = ((RealNumber) right).toBigDecimal().doubleValue();
        // Zero and negatives throw before Math.log could return -Infinity or NaN, which new
        // BigDecimal cannot accept.
        if (d <= 0) throw new MathException(R.string.MATH_ERROR_logaritmo_naturale_minore_di_zero);
        return new RealNumber(new BigDecimal(Math.log(d), mathContext).toString());
    }

    @Override
    public String toString() {
        return "ln";
    }
}
