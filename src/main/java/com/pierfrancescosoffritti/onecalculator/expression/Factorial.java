/*
 * Implements the postfix factorial operator for the expression evaluator. It declares itself a
 * single-operand postfix operator with precedence 3, and evaluation reads only the last operand.
 * Evaluation accepts only real, non-negative whole numbers of at most four significant digits.
 * Every rejection is raised as a MathException carrying a string resource id. The exact product is
 * computed with BigInteger and returned as a new RealNumber.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class Factorial extends MathOperator {
    protected Factorial() {
    }

    /**
     * Multiplies n, n-1, and so on down to 1; for n = 0 the loop is skipped and 1 is returned.
     * Callers must pass a non-negative n, which evaluate checks before calling.
     */
    private static BigInteger factorial(BigInteger n) {
        BigInteger ris = BigInteger.ONE;
        while (!n.equals(BigInteger.ZERO)) {
            ris = ris.multiply(n);
            n = n.subtract(BigInteger.ONE);
        }
        return ris;
    }

    @Override
    public boolean isBinary() {
        return false;
    }

    @Override
    public boolean isTrigonometric() {
        return false;
    }

    @Override
    public boolean isHyperbolic() {
        return false;
    }

    @Override
    public boolean isInverseTrig() {
        return false;
    }

    @Override
    public boolean isLogarithmic() {
        return false;
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public int precedence() {
        return 3;
    }

    @Override
    public boolean isReciprocal() {
        return false;
    }

    @Override
    public boolean isPostfix() {
        return true;
    }

    @Override
    public boolean isSingleOperand() {
        return true;
    }

    @Override
    public boolean isCompound() {
        return true;
    }

    @Override
    public boolean isCalculus() {
        return false;
    }

    @Override
    public boolean isSummation() {
        return false;
    }

    @Override
    public boolean isAggregate() {
        return false;
    }

    @Override
    public boolean isMultiArgument() {
        return false;
    }

    @Override
    public Value evaluate(Value nextToLast, Value last, boolean angleInDegrees) throws MathException {
        // Complex or missing operands have no factorial here.
        if (last == null || !last.isReal()) {
            throw new MathException(Integer.valueOf(R.string.MATH_ERROR_no_fattoriale_for_complex));
        }
        BigDecimal rounded = ((RealNumber) last).toBigDecimal();
        try {
            // The parsed long is discarded; the call only makes fractional or out-of-long-range
            // text throw NumberFormatException, which is caught below as the non-integer error.
            Long.parseLong(rounded.toPlainString());
            if (rounded.signum() == -1) {
                throw new MathException(Integer.valueOf(R.string.MATH_ERROR_fattoriale_esiste_solo_numeri_interi_positivi));
            }
            // Precision counts significant digits, so 9999 passes while 10000 (precision 5) is
            // refused as too large.
            if (rounded.precision() > 4) {
                throw new MathException(Integer.valueOf(R.string.MATH_ERROR_fattoriale_numero_troppo_grande));
            }
            BigInteger op = new BigInteger(rounded.toPlainString());
            // Example: 5 gives 120; the exact product is rounded to mathContext before being
            // stored as text.
            return new RealNumber(new BigDecimal(factorial(op), mathContext).toString());
        } catch (NumberFormatException e) {
            throw new MathException(Integer.valueOf(R.string.MATH_ERROR_fattoriale_esiste_solo_numeri_interi_positivi));
        }
    }

    @Override
    public String toString() {
        return "!";
    }
}
