/*
 * Base-10 logarithm of the right operand. A real is computed in double and rounded to 16
 * significant digits, while a complex operand goes through the complex natural log.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public final class CommonLog extends MathOperator {
    protected CommonLog() {}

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
        // A complex operand gives its natural complex log divided by ln 10. A negative real
        // doesn't take this path and is rejected below.
        if (!right.isReal()) return new ComplexNumber(right.toComplex().log().divide(Math.log(10)));
        double d = ((RealNumber) right).toBigDecimal().doubleValue();
        // Zero or a negative real throws; Math.log10 would give -Infinity or NaN, which new
        // BigDecimal cannot hold.
        if (d <= 0) throw new MathException(R.string.MATH_ERROR_logaritmo_minore_di_zero);
        return new RealNumber(new BigDecimal(Math.log10(d), mathContext).toString());
    }

    @Override
    public String toString() {
        return "log";
    }
}
