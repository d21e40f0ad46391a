/*
 * Infix logarithm where the left operand is the base and the right is the argument. It is computed
 * as ln(right) / ln(left) in double and rounded to 16 digits. Both operands must be real.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public final class LogBaseN extends MathOperator {
    protected LogBaseN() {}

    @Override
    public int precedence() {
        return 3;
    }

    @Override
    public boolean isInfix() {
        return true;
    }

    @Override
    public Value evaluate(Value left, Value right, boolean deg) throws MathException {
        if (left == null || right == null) throw new MathException(R.string.MATH_ERROR_argomento_mancante);
        if (!left.isReal() || !right.isReal()) throw new MathException(R.string.MATH_ERROR_no_logaritmo_naturale_for_complex);
        double base = ((RealNumber) left).toBigDecimal().doubleValue();
        double d = ((RealNumber) right).toBigDecimal().doubleValue();
        // A base of 1 would make the divisor ln 1 = 0 and give infinity or NaN, which BigDecimal
        // rejects. For example, base 2 and argument 8 give ln 8 / ln 2, about 3.
        if (base <= 0 || base == 1 || d <= 0) throw new MathException(R.string.MATH_ERROR_logaritmo_minore_di_zero);
        return new RealNumber(new BigDecimal(Math.log(d) / Math.log(base), mathContext).toString());
    }

    @Override
    public String toString() {
        return "nlog";
    }
}
