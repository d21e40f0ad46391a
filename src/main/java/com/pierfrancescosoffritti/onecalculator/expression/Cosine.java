/*
 * Computes the cosine of the right-hand argument. In degree mode, real inputs are reduced modulo
 * 360 and trimmed to 15 significant digits, so exact angles land on clean values. Radian inputs go
 * straight through Math.cos, and complex inputs are expanded into real and imaginary parts.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.util.FastMath;

public final class Cosine extends MathOperator {
    protected Cosine() {}

    @Override
    public int precedence() {
        return 3;
    }

    @Override
    public Value evaluate(Value left, Value right, boolean deg) throws MathException {
        if(right == null) throw new MathException(R.string.MATH_ERROR_argomento_mancante);

        Value result = null;

        if(right.isReal()) {
            BigDecimal bigDecimal = ((RealNumber) right).toBigDecimal();

            Double angle = Double.valueOf(bigDecimal.doubleValue());

            if (deg) {
                // For example, 90 % 360 = 90 and cos(π/2) comes out near 6.1e-17 instead of 0.
                // Adding 1 pushes that noise below the 15-digit cut, so the formatted value is 1
                // and subtracting 1 gives exactly 0. Negative angles keep their sign under %, so
                // -450 becomes -90.
                Double shifted = Math.cos(Math.toRadians(angle % 360)) + 1; // shifted by 1 so rounding noise around zero is cut away below
                // cut the number to 15 significant digits
                DecimalFormat df = new DecimalFormat("0.##############E0");    // 14 #'s after the decimal point
                String formatted = df.format(shifted);
                // DecimalFormat follows the default locale, which may print a comma as the decimal
                // separator, while Double.parseDouble accepts only a dot.
                String dotted = formatted.replace(",",".");

                Double rounded = Double.parseDouble(dotted);
                Double unshifted = rounded - 1;

                result = new RealNumber(new BigDecimal(unshifted, mathContext).toString());
            } else if (!deg) {
                // Radian inputs skip both the reduction and the rounding, so Math.cos noise near a
                // zero of cosine reaches the result unchanged.
                Double d = Math.cos((bigDecimal.doubleValue()));
                result = new RealNumber(new BigDecimal(d, mathContext).toString());
            }
        } else {
            // The complex case uses cos(x + iy) = cos x·cosh y − i·sin x·sinh y. This branch casts
            // to ComplexNumber instead of calling toComplex, so a non-real right value must be of
            // that class.
            Complex number = ((ComplexNumber)right).value;

            if(number.isNaN()) {
                result = new ComplexNumber(Complex.NaN);
            } else {
                double a = FastMath.cos(number.getReal()) * FastMath.cosh(number.getImaginary());
                double b = - FastMath.sin(number.getReal()) * FastMath.sinh(number.getImaginary());

                result = new ComplexNumber(Complex.valueOf(a, b));
            }

        }

        return result;
    }

    @Override
    public String toString() {
        return "cos";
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
