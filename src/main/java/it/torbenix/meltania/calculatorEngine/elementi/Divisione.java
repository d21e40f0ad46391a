/*
 * Divides the first operand by the second as a two-argument operator with precedence 2. When both
 * operands are real, the quotient is computed with BigDecimal after an explicit zero check. If
 * either operand is complex, both are converted to Apache Commons Complex values and divided
 * there. isDivisione is the only flag this class sets to true.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

/**
 * Divisione.
 */
public class Divisione extends Operatore  {

    /**
     * costruttore
     */
    protected Divisione() {
        super();
    }
    @Override
    public String toString() {
        return "/";
    }

    /**
     * divisione ha precedenza 2
     */
    @Override
    public int getPrecedence() {
        return 2;
    }

    /**
     * {@inheritDoc}
     */
    public Numero calcola(Numero primoArgomentoNumero, Numero secondoArgomentoNumero, boolean degree)
            throws MathErrorException {

        // Both operands are required here, unlike the single-argument operators that read only the
        // second one.
        if(primoArgomentoNumero == null || secondoArgomentoNumero == null) {
            throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
        }

        NumeroAbstract result;

        if(primoArgomentoNumero.isReal() && secondoArgomentoNumero.isReal()) {
            BigDecimal secondoArgomento = ((NumeroReale)secondoArgomentoNumero).getBigDecimalValue();
            BigDecimal primoArgomento = ((NumeroReale)primoArgomentoNumero).getBigDecimalValue();

            // signum catches zeros with any scale, such as 0.00, which equals(BigDecimal.ZERO)
            // would miss because BigDecimal.equals also compares scale.
            if (secondoArgomento.signum()==0) {
                throw new MathErrorException(R.string.MATH_ERROR_cant_divide_by_zero);
            }

            // The MathContext overload rounds the quotient, so 1/3 gives a finite decimal instead
            // of the ArithmeticException the exact divide throws for non-terminating results;
            // toPlainString keeps the text free of exponent notation.
            result = new NumeroReale(primoArgomento.divide(secondoArgomento, mc).toPlainString());
        }
        else {
            // A mixed pair such as 2 and 1+i is promoted, so the real side is also read through
            // getComplexValue.
            Complex primoArgomento = primoArgomentoNumero.getComplexValue();
            Complex secondoArgomento = secondoArgomentoNumero.getComplexValue();

            result = new NumeroComplesso(primoArgomento.divide(secondoArgomento));
        }

        return result;
    }

    @Override
    public boolean isDivisione() {
        return true;
    }

    @Override
    public boolean isMoltiplicazione() {
        return false;
    }

    @Override
    public boolean isParentesi() {
        return false;
    }

    @Override
    public boolean isApertaParentesi() {
        return false;
    }

    @Override
    public boolean isChiusaParentesi() {
        return false;
    }

    @Override
    public boolean isSomma() {
        return false;
    }

    @Override
    public boolean isSottrazione() {
        return false;
    }

    @Override
    public boolean isPotenza() {
        return false;
    }

    @Override
    public boolean isSqrt() {
        return false;
    }

    @Override
    public boolean isSingoloArgomento() {
        return false;
    }

    @Override
    public boolean isFattoriale() {
        return false;
    }

    @Override
    public boolean isSingoloOperatoreInverted() {
        return false;
    }

    @Override
    public boolean isPercentuale() {
        return false;
    }

    @Override
    public boolean isOperatoreConSerieNumerica() {
        return false;
    }

    @Override
    public boolean isOperatoreConSerieDiDati() {
        return false;
    }

    @Override
    public boolean isSerie() {
        return false;
    }
}
