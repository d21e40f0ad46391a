/*
 * Computes n! for a non-negative whole real operand of at most four digits, reading that operand
 * from the second argument. calcola rejects complex, fractional, negative and too-long inputs in
 * that order, each with its own error message. It then converts the value to BigInteger and hands
 * it to calcolaFattoriale for an exact product, which is rounded through mc into a NumeroReale.
 * The flags mark it as single-argument and inverted.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Fattoriale
 *
 */
public class Fattoriale extends Operatore {

    /**
     * costruttore
     */
    protected Fattoriale() {
        super();

    }

    @Override
    public String toString() {
        return "!";
    }

    /**
     * fattoriale ha precedenza 3
     */
    @Override
    public int getPrecedence() {
        return 3;
    }

    /**
     * {@inheritDoc}
     */
    public Numero calcola(Numero primoArgomento, Numero secondoArgomentoNumero, boolean degree) throws MathErrorException {

        // A missing operand is reported with the same error as a complex one.
        if(secondoArgomentoNumero == null || secondoArgomentoNumero.isReal() == false) {
            throw new MathErrorException(R.string.MATH_ERROR_no_fattoriale_for_complex);
        }

        BigDecimal secondoArgomento = ((NumeroReale)secondoArgomentoNumero).getBigDecimalValue();

        /*
        In secondo controllo per vedere se è un numero naturale: se può essere parsato, allora è sicuramente intero.
        C'è poi da vedere se il numero è negativo o no.
         */
        try {
            // Parsing the plain string rejects fractions, so 3.5 fails; it also rejects 5.0,
            // because toPlainString keeps the trailing zero.
            Long.parseLong(secondoArgomento.toPlainString());
        } catch (NumberFormatException e) {
            throw new MathErrorException(R.string.MATH_ERROR_fattoriale_esiste_solo_numeri_interi_positivi);
        }

        // Negative integers such as -3 parse as a long, so their sign must be checked separately.
        if(secondoArgomento.signum() == -1) {
            throw new MathErrorException(R.string.MATH_ERROR_fattoriale_esiste_solo_numeri_interi_positivi);
        }

        // precision counts digits of the unscaled value: 9999 has 4 and passes, while 10000 has 5
        // and is rejected.
        if(secondoArgomento.precision() > 4) {
            // limito il calcolo ai numeri con al massimo 4 cifre
            throw new MathErrorException(R.string.MATH_ERROR_fattoriale_numero_troppo_grande);
        }

        // converto BigDecimal in BigInteger per eseguire il calcolo
        BigInteger secondoArgomentoBigInteger = new BigInteger(secondoArgomento.toPlainString());
        // The earlier checks ensure a non-negative integer, so the countdown reaches zero; the
        // exact product is then rounded by mc when wrapped for return.
        BigInteger result = calcolaFattoriale(secondoArgomentoBigInteger);

        // converto BigInteger in BigDecimal secondo la precisione richiesta
        return new NumeroReale(new BigDecimal(result, mc).toString());
    }

    /**
     * Multiplies numero down to 1: for 5 this gives 5*4*3*2*1 = 120. For 0 the loop never runs and
     * the result stays 1, so 0! = 1. A negative input would never reach zero, and calcola rejects
     * those before calling.
     */
    private BigInteger calcolaFattoriale(BigInteger numero) throws MathErrorException {
        BigInteger result = BigInteger.ONE;

        while(!numero.equals(BigInteger.ZERO)) {
            result = result.multiply(numero);
            numero = numero.subtract(BigInteger.ONE);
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
        // Factorial takes a single operand, which calcola reads from the second argument.
        return true;
    }

    @Override
    public boolean isFattoriale() {
        return true;
    }

    @Override
    public boolean isSingoloOperatoreInverted() {
        return true;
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
