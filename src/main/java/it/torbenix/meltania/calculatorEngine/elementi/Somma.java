/*
 * Binary addition operator. calcola adds two Numero values. If both are real it uses BigDecimal
 * arithmetic rounded with MathContext mc and returns a NumeroReale. Otherwise it converts both to
 * Apache Commons Complex and returns a NumeroComplesso. The remaining overrides identify the
 * element as a two-argument sum.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public class Somma extends Operatore {


    /**
     * The protected constructor limits creation to this package and subclasses.
     */
    protected Somma() {
    }


    @Override
    public String toString() {
        return "+";
    }


    @Override
    public int getPrecedence() {
        // Lowest precedence among the operators shown, below TangenteIperbolica's 3.
        return 1;
    }


    @Override
    public Numero calcola(Numero primoArg, Numero secondoArg, boolean DEG) throws MathErrorException {

        // Both operands are required. A missing left or right side is reported as a math error
        // rather than a NullPointerException.
        if (primoArg == null || secondoArg == null) {
            throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
        }


        NumeroAbstract na;

        // The real path runs only when both operands report isReal. The casts below depend on
        // isReal meaning the argument is a NumeroReale.
        if (primoArg.isReal() && secondoArg.isReal()) {

            BigDecimal primoArgomento = ((NumeroReale) primoArg).getBigDecimalValue();
            BigDecimal secondoArgomento = ((NumeroReale) secondoArg).getBigDecimalValue();


            // The sum is rounded to mc and passed as a string, so 0.1 + 0.2 gives "0.3" exactly,
            // unlike double arithmetic.
            na = new NumeroReale(primoArgomento.add(secondoArgomento, mc).toString());

        } else {

            // When either side is complex, both are widened to Complex. For example, 2 + (1+3i)
            // becomes (2+0i) + (1+3i) = 3+3i.
            Complex primoArgomento = primoArg.getComplexValue();
            Complex secondoArgomento = secondoArg.getComplexValue();

            na = new NumeroComplesso(primoArgomento.add(secondoArgomento));
        }

        return na;
    }


    @Override
    public boolean isSingoloArgomento() {
        return false;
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
        return true;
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
