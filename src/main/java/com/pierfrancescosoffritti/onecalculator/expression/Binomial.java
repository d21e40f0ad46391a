/*
 * Computes the binomial coefficient n choose k, taking the left operand as n and the right as k,
 * with exact BigInteger factorials. Before any arithmetic, a chain of checks requires both
 * operands to be present and real, n to be at least k, and both to be whole, non-negative and at
 * most four significant digits long. Each failed check throws a MathException carrying its own
 * message resource.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class Binomial extends MathOperator {
    /**
     * Computes n! iteratively by counting down to zero, so an input of 0 returns 1. The input must
     * be non-negative, which is why evaluate checks signs before calling it.
     */
    private static BigInteger factorial(BigInteger bigNumber) {
        BigInteger bigInteger = BigInteger.ONE;

        while (!bigNumber.equals(BigInteger.ZERO)) {
            bigInteger = bigInteger.multiply(bigNumber);
            bigNumber = bigNumber.subtract(BigInteger.ONE);
        }

        return bigInteger;
    }

    @Override
    public int precedence() {
        return 3;
    }

    @Override
    public Value evaluate(Value left, Value right, boolean deg) throws MathException {
        if (left == null || right == null) {
            throw new MathException(R.string.MATH_ERROR_argomento_mancante);
        }

        if (!left.isReal() || !right.isReal()) {
            throw new MathException(R.string.MATH_ERROR_no_coeffBinomiale_per_complessi);
        }

        BigDecimal bigDecimal_n = ((RealNumber) left).toBigDecimal();
        BigDecimal bigDecimal_k = ((RealNumber) right).toBigDecimal();

        if (bigDecimal_n.compareTo(bigDecimal_k) < 0) {
            throw new MathException(R.string.MATH_ERROR_coeffBinomiale_secondo_argomento_maggiore_del_primo);
        }

        // only whole numbers are accepted
        try {
            // Parsing the plain string as a long is the whole-number test: 2.5 throws
            // NumberFormatException and is reported as not a non-negative integer. The parsed
            // values themselves are discarded.
            long n = Long.parseLong(bigDecimal_n.toPlainString());
            long k = Long.parseLong(bigDecimal_k.toPlainString());
        } catch (NumberFormatException e) {
            throw new MathException(R.string.MATH_ERROR_coeffBinomiale_esiste_solo_numeri_interi_positivi);
        }

        if (bigDecimal_k.signum() == -1 || bigDecimal_n.signum() == -1) {
            throw new MathException(R.string.MATH_ERROR_coeffBinomiale_esiste_solo_numeri_interi_positivi);
        }

        // Caps operand size so the factorials stay affordable. For example, 9999 has precision 4
        // and passes, while 12345 has precision 5 and is refused.
        if (bigDecimal_k.precision() > 4 || bigDecimal_n.precision() > 4) {
            throw new MathException(R.string.MATH_ERROR_coeffBinomiale_numero_troppo_grande);
        }

        BigInteger bigInteger_n = new BigInteger(bigDecimal_n.toPlainString());
        BigInteger bigInteger_k = new BigInteger(bigDecimal_k.toPlainString());
        BigInteger bigInteger_nMINUSk = bigInteger_n.subtract(bigInteger_k);


        if (bigInteger_nMINUSk.signum() == -1) {
            throw new MathException(R.string.MATH_ERROR_coeffBinomiale_esiste_solo_numeri_interi_positivi);
        }

        // The division n! / (k!·(n − k)!) is exact. For n = 5 and k = 2 it is 120 / (2·6) = 10.
        BigInteger bigInteger = factorial(bigInteger_n).divide(factorial(bigInteger_k).multiply(factorial(bigInteger_nMINUSk)));

        // The exact integer is still rounded to mathContext, so a very long coefficient can lose
        // its trailing digits.
        return new RealNumber(new BigDecimal(bigInteger, mathContext).toString());
    }

    @Override
    public String toString() {
        return "c";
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
