/*
 * Computes the hyperbolic tangent of the right-hand argument and ignores deg. Real inputs within
 * ±710 go to Math.tanh. Complex inputs are built from the doubled real and imaginary parts; large
 * real parts saturate to ±1, and NaN or infinite imaginary input gives NaN.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.util.FastMath;

public final class Tanh extends MathOperator {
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

            // This is the same ±710 window as cosh, although Math.tanh itself stays within [-1,
            // 1]; at 710 it already returns 1.0.
            if(bigDecimal.doubleValue() > 710 || bigDecimal.doubleValue() < -710) {
                throw  new MathException(R.string.MATH_ERROR_tanh_valori_ammessi_solo_tra_710);
            }

            Double tanh = Math.tanh(bigDecimal.doubleValue());
            result = new RealNumber(new BigDecimal(tanh, mathContext).toString());
        } else {
            Complex value = right.toComplex();
            Complex complexTanh;

            // A NaN or an infinite imaginary part yields Complex.NaN. An infinite real part passes
            // this test and is handled by the saturation checks that follow.
            if(!value.isNaN() && !Double.isInfinite(value.getImaginary())) {
                // for large real parts tanh is already 1 or -1
                if(value.getReal() > 20) {
                    // Beyond 20, 1 − tanh(x) is about 8.5e-18, below the double spacing near 1, so
                    // exact ±1 is used. This also keeps cosh(2x) and sinh(2x) from overflowing,
                    // which past roughly x = 355 would give Infinity/Infinity = NaN.
                    complexTanh = Complex.valueOf(1, 0);
                } else if(value.getReal() < -20) {
                    complexTanh = Complex.valueOf(-1, 0);
                } else {
                    // Uses tanh(x + iy) = (sinh 2x + i·sin 2y)/(cosh 2x + cos 2y) with one shared
                    // denominator. For 1 + 0i the real part is sinh 2 / (cosh 2 + 1) ≈ 3.627 /
                    // 4.762 ≈ 0.7616, and the imaginary part is 0.
                    double real2 = value.getReal() * 2;
                    double imaginary2 = value.getImaginary() * 2;
                    double denominator = FastMath.cosh(real2) + FastMath.cos(imaginary2);

                    complexTanh = Complex.valueOf(FastMath.sinh(real2) / denominator, FastMath.sin(imaginary2) / denominator);
                }
            } else {
                complexTanh = Complex.NaN;
            }

            result = new ComplexNumber(complexTanh);
        }

        return result;
    }

    @Override
    public String toString() {
        return "tanh";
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
