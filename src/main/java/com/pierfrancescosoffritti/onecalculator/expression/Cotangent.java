/*
 * Computes the cotangent of a real operand as a function-style operator in degrees or radians, and
 * reports its kind to the evaluator through flag methods; evaluation reads only the right operand
 * and ignores the left.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class Cotangent extends MathOperator {
    protected Cotangent() {
    }

    @Override
    public int precedence() {
        return 3;
    }

    @Override
    public Value evaluate(Value left, Value right, boolean deg) throws MathException {
        if (right == null) throw new MathException(R.string.MATH_ERROR_argomento_mancante);

        if (!right.isReal()) {
            throw new MathException(R.string.MATH_ERROR_no_cot_for_complex);
        }

        RealNumber result = null;
        BigDecimal bigDecimal = ((RealNumber) right).toBigDecimal();

        if (deg) {
            // Reducing modulo 180 uses cotangent's period. Adding 1 before rounding pushes tiny
            // residues below the 15-digit cut: at 90 the raw cotangent is about 6e-17, shifted
            // becomes 1, and subtracting 1 later gives exactly 0.
            Double shifted = 1 / Math.tan(Math.toRadians(bigDecimal.doubleValue() % 180)) + 1;
            // A tangent of zero, as at 0 or any multiple of 180 after the modulo, makes the
            // reciprocal infinite.
            if (shifted.isInfinite()) throw new MathException(R.string.MATH_ERROR_cant_divide_by_zero);
            // cut the number to 15 significant digits
            DecimalFormat df = new DecimalFormat("0.##############E0");    // 14 #'s after the decimal point
            String formatted = df.format(shifted);
            // DecimalFormat follows the default locale, which may emit a comma decimal separator
            // that parseDouble would reject.
            String dotted = formatted.replace(",",".");

            Double rounded = Double.parseDouble(dotted);
            Double unshifted = rounded - 1;

            result = new RealNumber(new BigDecimal(unshifted, mathContext).toString());
        } else if (!deg) {
            // Radians get no reduction or rounding, so multiples of pi give huge finite values
            // because pi is inexact in double; only an exact zero tangent, as at input 0, is
            // caught below.
            Double d = (1 / (Math.tan(bigDecimal.doubleValue())));
            if (d.isInfinite()) throw new MathException(R.string.MATH_ERROR_cant_divide_by_zero);
            result = new RealNumber(new BigDecimal(d, mathContext).toString());
        }

        return result;
    }

    @Override
    public String toString() {
        return "cot";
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
