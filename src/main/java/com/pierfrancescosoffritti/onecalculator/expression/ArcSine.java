/*
 * Computes the arcsine of the right-hand argument and ignores the left one. Real inputs go through
 * Math.asin on their double value and come back in degrees or radians according to the deg flag.
 * Complex inputs use a logarithmic formula built from Commons Math complex arithmetic.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public final class ArcSine extends MathOperator {
    protected ArcSine() {
    }

    @Override
    public int precedence() {
        return 3;
    }

    @Override
    public Value evaluate(Value left, Value right, boolean deg) throws MathException {
        if (right == null) throw new MathException(R.string.MATH_ERROR_argomento_mancante);

        Value result = null;

        if (right.isReal()) {
            BigDecimal bigDecimal = ((RealNumber) right).toBigDecimal();

            // The real arcsine exists only on [-1, 1], so an input such as 1.5 is refused here
            // instead of letting Math.asin return NaN.
            if (bigDecimal.doubleValue() > 1 || bigDecimal.doubleValue() < -1) {
                throw new MathException(R.string.MATH_ERROR_arco_coseno_valori_ammessi);
            }

            Double d = Math.asin(bigDecimal.doubleValue());

            // Math.asin returns radians in [-π/2, π/2]. With deg set, 0.5 gives about 0.5236 rad,
            // which converts to about 30 degrees. In both modes the double is rounded to the
            // inherited mathContext and passed to RealNumber as a string.
            if (deg) {
                result = new RealNumber(new BigDecimal(Math.toDegrees(d), mathContext).toString());
            } else if (!deg) {
                result = new RealNumber(new BigDecimal(d, mathContext).toString());
            }
        } else {
            // The complex path uses asin(z) = -i·ln(iz + sqrt(1 − z²)), with sqrt1z supplying
            // sqrt(1 − z²). The deg flag is never applied here, and a NaN input short-circuits to
            // Complex.NaN.
            Complex number = right.toComplex();

            if (number.isNaN()) {
                result = new ComplexNumber(Complex.NaN);
            } else {
                result = new ComplexNumber(number.sqrt1z().add(number.multiply(Complex.I)).log().multiply(Complex.I.negate()));
            }
        }

        return result;
    }

    @Override
    public String toString() {
        return "asin";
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
     * Marks asin as a function; every other shape flag in this class returns false.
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
