/*
 * Computes the absolute value of the second argument. A real input gives its BigDecimal absolute
 * value, and a complex input gives its modulus. Precedence 3 and isSingoloArgomento returning true
 * match the other unary functions.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public class ValoreAssoluto extends Operatore {


    @Override
    public String toString() {
        return "abs";
    }


    @Override
    public int getPrecedence() {
        return 3;
    }


    @Override
    public Numero calcola(Numero primoArgomento, Numero secondoArg, boolean DEG) throws MathErrorException {

        // Only the second argument is required; the first is ignored.
        if (secondoArg == null) {
            throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
        }


        NumeroAbstract na;
        if (secondoArg.isReal()) {
            // The cast assumes that isReal() is true only for a NumeroReale.
            BigDecimal secondoArgomento = ((NumeroReale) secondoArg).getBigDecimalValue();

            // BigDecimal.abs() is called without a MathContext, so the digits and scale stay
            // unchanged; for example, -2.50 gives 2.50.
            na = new NumeroReale(secondoArgomento.abs().toString());

        } else {
            Complex secondoArgomento = secondoArg.getComplexValue();
            // The modulus is stored as a complex number with a zero imaginary part, so the result
            // stays a NumeroComplesso; for example, 3+4i gives 5+0i.
            na = new NumeroComplesso(new Complex(secondoArgomento.abs(), 0));
        }


        return na;
    }


    @Override
    public boolean isSingoloArgomento() {
        return true;
    }


    @Override
    public boolean isDivisione() {
        return false;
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
