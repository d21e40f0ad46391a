/*
 * Cosecant computed as 1 divided by the sine of the right operand. SinOperator does the sine with
 * the same deg flag, then a complex sine is inverted as a Complex and a real one as a BigDecimal.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public final class Cosecant extends MathOperator {
    protected Cosecant() {}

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
        Value value = new SinOperator().evaluate(left, right, deg);
        if (!value.isReal()) return new ComplexNumber(Complex.ONE.divide(value.toComplex()));
        BigDecimal d = ((RealNumber) value).toBigDecimal();
        // A zero sine, for example sin 0, throws a divide-by-zero error instead of giving
        // infinity.
        if (d.signum() == 0) throw new MathException(R.string.MATH_ERROR_cant_divide_by_zero);
        // The context is needed: without it, BigDecimal.divide throws ArithmeticException on
        // non-terminating results such as 1/3.
        return new RealNumber(BigDecimal.ONE.divide(d, mathContext).toString());
    }

    @Override
    public String toString() {
        return "csc";
    }
}
