/*
 * Computes the arctangent of the right-hand argument and ignores the left one. Real values take
 * the Math.atan path with an optional conversion to degrees. Complex values are evaluated with
 * Commons Math complex arithmetic.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public final class ArcTangent extends MathOperator {
    protected ArcTangent() {
    }

    @Override
    public int precedence() {
        return 3;
    }

    @Override
    public Value evaluate(Value left, Value right, boolean deg) throws MathException {
        if (right == null) throw new MathException(R.string.MATH_ERROR_argomento_mancante);

        Value result = null;

        // Unlike arcsine, no domain check is needed, because every real has an arctangent and
        // Math.atan returns a value in (-π/2, π/2). For example, 1 gives π/4, which becomes 45
        // when deg is set.
        if (right.isReal()) {
            BigDecimal bigDecimal = ((RealNumber) right).toBigDecimal();

            Double d = Math.atan(bigDecimal.doubleValue()); // arctangent in radians

            if (deg) {
                result = new RealNumber(new BigDecimal(Math.toDegrees(d), mathContext).toString());
            } else if (!deg) {
                result = new RealNumber(new BigDecimal(d, mathContext).toString());
            }
        } else {
            // The complex path computes atan(z) = (i/2)·ln((z + i)/(i − z)). The deg flag is not
            // applied, and a NaN input maps straight to Complex.NaN.
            Complex number = right.toComplex();

            if (number.isNaN()) {
                result = new ComplexNumber(Complex.NaN);
            } else {
                result = new ComplexNumber(number.add(Complex.I).divide(Complex.I.subtract(number)).log().multiply(Complex.I.divide(Complex.valueOf(2, 0))));
            }
        }

        return result;
    }

    @Override
    public String toString() {
        return "atan";
    }

    @Override
    public boolean isInfix() {
        return false;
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

    /**
     * Declares atan a function; it shares precedence 3 with the other function operators shown
     * here.
     */
    @Override
    public boolean isFunction() {
        return true;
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
