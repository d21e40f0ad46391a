/*
 * Infix addition, with precedence 1 below the functions' 3. Two reals are added as BigDecimals in
 * the 16-digit context. If either side is complex, both are converted and added as Complex
 * doubles.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public final class Addition extends MathOperator {
    protected Addition() {}

    @Override
    public int precedence() {
        return 1;
    }

    @Override
    public boolean isInfix() {
        return true;
    }

    @Override
    public Value evaluate(Value left, Value right, boolean deg) throws MathException {
        if (left == null || right == null) throw new MathException(R.string.MATH_ERROR_argomento_mancante);
        // BigDecimal keeps decimal input exact, so 0.1 + 0.2 gives 0.3 and not double's
        // 0.30000000000000004.
        if (left.isReal() && right.isReal())
            return new RealNumber(((RealNumber) left).toBigDecimal().add(((RealNumber) right).toBigDecimal(), mathContext).toString());
        return new ComplexNumber(left.toComplex().add(right.toComplex()));
    }

    @Override
    public String toString() {
        return "+";
    }
}
