/*
 * Hyperbolic tangent as a single-argument operator. calcola reads only the second argument and
 * ignores the first argument and the DEG flag. A real input is checked against the range -710 to
 * 710, evaluated with Math.tanh in double precision, and wrapped back into a NumeroReale rounded
 * to mc. A complex input goes through Complex.tanh and returns a NumeroComplesso.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public class TangenteIperbolica extends Operatore {


    @Override
    public String toString() {
        return "tanh";
    }


    @Override
    public int getPrecedence() {
        // Higher than Somma's precedence of 1.
        return 3;
    }


    @Override
    public Numero calcola(Numero primoArgomento, Numero secondoArg, boolean DEG) throws MathErrorException {

        // Only the right operand is needed; a null first argument is accepted because it is never
        // read.
        if (secondoArg == null) {
            throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
        }

        NumeroAbstract na;

        // The cast below depends on isReal meaning the argument is a NumeroReale.
        if (secondoArg.isReal()) {
            BigDecimal secondoArgomento = ((NumeroReale) secondoArg).getBigDecimalValue();

            /** valori ammessi solo tra -710 e 710 */
            if (secondoArgomento.doubleValue() > 710 || secondoArgomento.doubleValue() < -710) {
                // The bounds are inclusive: 710 passes, while 710.5 or -711 throws.
                throw new MathErrorException(R.string.MATH_ERROR_tanh_valori_ammessi_solo_tra_710);
            }

            // Precision is limited to double here. For example, an input of 1 yields about
            // 0.7615941559557649.
            Double result = Math.tanh(secondoArgomento.doubleValue());
            // new BigDecimal(double, mc) takes the exact binary value of the double and rounds it
            // to mc before converting to text.
            na = new NumeroReale((new BigDecimal(result, mc)).toString());

        } else {

            // Complex inputs skip the range check and use Complex.tanh directly.
            Complex secondoArgomento = secondoArg.getComplexValue();
            na = new NumeroComplesso(secondoArgomento.tanh());

        }

        return na;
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
    public boolean isSingoloArgomento() {
        // Marks tanh as taking one argument, which is why calcola reads only secondoArg.
        return true;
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
