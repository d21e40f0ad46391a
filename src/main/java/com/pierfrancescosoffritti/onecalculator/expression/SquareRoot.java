/*
 * Square root operator that reads only its right operand: a missing operand raises an error and a
 * complex operand gets a complex root. A negative real raises an error, and any other real has its
 * double root rounded by mathContext, so 2.25 gives 1.5.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public final class SquareRoot extends MathOperator {
    protected SquareRoot() {}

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
        if (!right.isReal()) return new ComplexNumber(right.toComplex().sqrt());
        // The value passes through a double, so the root carries at most double precision before
        // rounding.
        double d = ((RealNumber) right).toBigDecimal().doubleValue();
        if (d < 0) throw new MathException(R.string.MATH_ERROR_radice_quadrata_con_negativo);
        return new RealNumber(new BigDecimal(Math.sqrt(d), mathContext).toString());
    }

    @Override
    public String toString() {
        return "sqrt";
    }
}
