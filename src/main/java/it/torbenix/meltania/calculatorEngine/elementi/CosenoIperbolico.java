/*
 * Computes the hyperbolic cosine as a single-argument operator with precedence 3. calcola reads
 * its operand from the second argument. A real operand goes through Math.cosh on a double after a
 * range check, and any other operand goes through the Apache Commons Math complex cosh. The flag
 * methods mark it as single-argument and nothing else.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

/**
 * Coseno iperbolico.
 *
 */
public class CosenoIperbolico extends Operatore  {

    public CosenoIperbolico() {
        super();
    }
    @Override
    public String toString() {
        return "cosh";
    }

    /**
     * coseno iperbolico ha precedenza 3
     */
    @Override
    public int getPrecedence() {
        return 3;
    }

    /**
     * {@inheritDoc}
     */
    public Numero calcola(Numero primoArgomento, Numero secondoArgomentoNumero, boolean degree) throws MathErrorException {

        // The operand always arrives in the second parameter and the first is never read, so a
        // null second argument means the operand is missing.
        if(secondoArgomentoNumero == null) {
            throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
        }

        NumeroAbstract result;

        // A real operand is computed in double precision; anything else is treated as complex and
        // skips the range check.
        if(secondoArgomentoNumero.isReal()) {
            BigDecimal secondoArgomento = ((NumeroReale)secondoArgomentoNumero).getBigDecimalValue();

            // controllo dominio funzione
            if(secondoArgomento.doubleValue() > 710 || secondoArgomento.doubleValue() < -710) {
                // Outside ±710 Math.cosh nears or exceeds the double maximum; cosh(711), for
                // instance, overflows to Infinity, which new BigDecimal cannot accept.
                throw new MathErrorException(R.string.MATH_ERROR_cosh_valori_ammessi_solo_tra_710);
            }

            Double result1 = Math.cosh(secondoArgomento.doubleValue());

            // The double is converted with mc and stored via toString, which may use exponent
            // notation for large results such as cosh(700).
            result = new NumeroReale(new BigDecimal(result1, mc).toString());
        }
        else {
            Complex secondoArgomento = secondoArgomentoNumero.getComplexValue();

            // No range limit applies on this path, so large real parts are handled entirely by
            // Complex.cosh.
            result = new NumeroComplesso(secondoArgomento.cosh());
        }

        return result;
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
        // Marks cosh as taking one operand, matching calcola reading only the second argument.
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
