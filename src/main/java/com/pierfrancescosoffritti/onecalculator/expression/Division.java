/*
 * Divides the left operand by the right. Two reals are divided as BigDecimals rounded to
 * mathContext. If either side is complex, both are converted with toComplex and divided by Commons
 * Math. Both paths reject a zero divisor before dividing.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public final class Division extends MathOperator {
    protected Division() {}

    /**
     * Precedence is 2, below the 3 returned by the function operators shown here, and isInfix
     * marks the operator as written between its operands.
     */
    @Override
    public int precedence() {
        return 2;
    }

    @Override
    public Value evaluate(Value left, Value right, boolean deg) throws MathException {
        if(left == null || right == null) throw new MathException(R.string.MATH_ERROR_argomento_mancante);

        Value result = null;

        if(left.isReal() && right.isReal()) {
            BigDecimal right_bigDecimal = ((RealNumber) right).toBigDecimal();
            BigDecimal left_bigDecimal = ((RealNumber) left).toBigDecimal();

            // signum is used instead of equals(BigDecimal.ZERO) because equals also compares
            // scale, so 0.00 would not match.
            if(right_bigDecimal.signum() == 0) throw new MathException(R.string.MATH_ERROR_cant_divide_by_zero);

            // Passing mathContext makes a non-terminating quotient such as 1/3 round to its
            // precision instead of throwing ArithmeticException. toPlainString keeps exponent
            // notation out of the string given to RealNumber.
            result = new RealNumber(left_bigDecimal.divide(right_bigDecimal, mathContext).toPlainString());
        } else {
            Complex number_left = left.toComplex();
            Complex number_right = right.toComplex();

            // On the complex path, any divisor equal to 0 + 0i is refused before the Commons Math
            // division runs.
            if(number_right.equals(Complex.ZERO))
                throw new MathException(R.string.MATH_ERROR_cant_divide_by_zero);

            result = new ComplexNumber(number_left.divide(number_right));
        }

        return result;
    }

    @Override
    public String toString() {
        return "/";
    }

    @Override
    public boolean isInfix() {
        return true;
    }

    @Override
    public boolean isPostfix() {
        return false;
    }

    @Override
    public boolean isPrefix() {
        return false;
    }

    @Override
    public boolean isConstant() {
        return false;
    }

    @Override
    public boolean isRightAssociative() {
        return false;
    }

    @Override
    public boolean isCommutative() {
        return false;
    }

    @Override
    public boolean isSymbolic() {
        return false;
    }

    @Override
    public boolean isFunction() {
        return false;
    }

    @Override
    public boolean isUnary() {
        return false;
    }

    @Override
    public boolean isBracketed() {
        return false;
    }

    @Override
    public boolean isVariadic() {
        return false;
    }

    @Override
    public boolean isPlaceholder() {
        return false;
    }

    @Override
    public boolean isComplexOnly() {
        return false;
    }

    @Override
    public boolean isTerminal() {
        return false;
    }
}
