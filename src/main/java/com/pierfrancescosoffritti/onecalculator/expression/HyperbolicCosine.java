/*
 * Computes the hyperbolic cosine of the right-hand argument and never reads the deg flag, since
 * cosh takes no angle. Real inputs are range-checked and passed to Math.cosh. Complex inputs are
 * expanded into real and imaginary parts.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.util.FastMath;

public final class HyperbolicCosine extends MathOperator {
    /**
     * No constructor is declared, so this operator relies on the implicit public default
     * constructor rather than a protected one.
     */
    @Override
    public int precedence() {
        return 3;
    }

    @Override
    public Value evaluate(Value left, Value right, boolean deg) throws MathException {
        if(right == null) throw new MathException(R.string.MATH_ERROR_argomento_mancante);

        Value result;

        if(right.isReal()) {
            BigDecimal bigDecimal = ((RealNumber) right).toBigDecimal();

            // beyond about 710 cosh overflows a double
            if(bigDecimal.doubleValue() > 710 || bigDecimal.doubleValue() < -710) {
                throw new MathException(R.string.MATH_ERROR_cosh_valori_ammessi_solo_tra_710);
            }

            // cosh(710) is about 1.1e308, just under the double maximum of about 1.8e308, so every
            // accepted value stays finite, whereas 711 would overflow to Infinity.
            Double d = Math.cosh(bigDecimal.doubleValue());
            result = new RealNumber(new BigDecimal(d, mathContext).toString());
        } else {
            // The complex case uses cosh(x + iy) = cosh x·cos y + i·sinh x·sin y. The 710 limit is
            // not applied here, so a very large real part gives an infinite or NaN component
            // rather than an error.
            Complex number = right.toComplex();

            // A NaN input short-circuits to Complex.NaN without evaluating the formula.
            if(number.isNaN()) {
                result = new ComplexNumber(Complex.NaN);
            } else {
                double a = FastMath.cosh(number.getReal()) * FastMath.cos(number.getImaginary());
                double b = FastMath.sinh(number.getReal()) * FastMath.sin(number.getImaginary());

                result = new ComplexNumber(Complex.valueOf(a, b));
            }
        }

        return result;
    }


    @Override
    public String toString() {
        return "cosh";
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
