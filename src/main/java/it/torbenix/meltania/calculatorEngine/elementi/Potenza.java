/*
 * Implements exponentiation. Two real operands are raised with BigDecimal when the exponent is a
 * plain integer and with double Math.pow otherwise. Any complex operand sends both through
 * Complex.pow. Results come back as NumeroReale or NumeroComplesso, and failures are reported as
 * MathErrorException.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public class Potenza extends Operatore
{

    protected Potenza()
    {
        super();
    }

    @Override
    public String toString()
    {
        return "^";
    }

    @Override
    public int getPrecedence()
    {
        // Ranks below Percentuale, which returns 4.
        return 3;
    }

    @Override
    public Numero calcola(Numero primoArg, Numero secondoArg, boolean DEG) throws MathErrorException
    {
        NumeroAbstract na;
        BigDecimal primoArgomento;
        BigDecimal secondoArgomento;
        Complex primoArgomentoComplesso, secondoArgomentoComplesso;

        if (primoArg == null || secondoArg == null) {
            throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
        }

        if (primoArg.isReal() && secondoArg.isReal()) {
            primoArgomento = ((NumeroReale) primoArg).getBigDecimalValue();
            secondoArgomento = ((NumeroReale) secondoArg).getBigDecimalValue();

            // precision minus scale counts the integer digits, so 12345678 (8) is rejected and
            // 1234567 (7) passes. This keeps any integer exponent inside the range
            // BigDecimal.pow(int, MathContext) accepts.
            if(secondoArgomento.precision() - secondoArgomento.scale()>7){   // esponente con troppe cifre intere
                throw new MathErrorException(R.string.MATH_ERROR_fattoriale_numero_troppo_grande);
            }
            try {
                // parseInt succeeds only for a plain integer string. An exponent of 3 takes the
                // exact BigDecimal path, while 0.5 or 2.0 throws and falls to the double path
                // below.
                int n = Integer.parseInt(secondoArgomento.toString());
                na = new NumeroReale(primoArgomento.pow(n, mc).toString());
            } catch (NumberFormatException e) {

                double n = Double.parseDouble(secondoArgomento.toString());
                // Math.pow gives NaN for a negative base with a non-integer exponent, for example
                // (-8)^0.5. That case is reported as an error rather than returned.
                Double result =  Math.pow(primoArgomento.doubleValue(), n);
                if (result.isNaN()) {
                    throw new MathErrorException(R.string.MATH_ERROR_no_nth_root_for_decimal_root_and_negative_number);
                }
                na = new NumeroReale(new BigDecimal(result.doubleValue(), mc).toString());
            }
        } else {
            primoArgomentoComplesso = primoArg.getComplexValue();
            secondoArgomentoComplesso = secondoArg.getComplexValue();
            // Both operands are converted even when only one is complex. The result is always a
            // NumeroComplesso, so its isReal reports false even when the value is real.
            na = new NumeroComplesso(primoArgomentoComplesso.pow(secondoArgomentoComplesso));
        }
        return na;
    }

    @Override
    public boolean isDivisione()
    {
        return false;
    }

    @Override
    public boolean isMoltiplicazione()
    {
        return false;
    }

    @Override
    public boolean isParentesi()
    {
        return false;
    }

    @Override
    public boolean isApertaParentesi()
    {
        return false;
    }

    @Override
    public boolean isChiusaParentesi()
    {
        return false;
    }

    @Override
    public boolean isSomma()
    {
        return false;
    }

    @Override
    public boolean isSottrazione()
    {
        return false;
    }

    @Override
    public boolean isPotenza()
    {
        return true;
    }

    @Override
    public boolean isSqrt()
    {
        return false;
    }

    @Override
    public boolean isSingoloArgomento()
    {
        return false;
    }

    @Override
    public boolean isFattoriale()
    {
        return false;
    }

    @Override
    public boolean isSingoloOperatoreInverted()
    {
        return false;
    }

    @Override
    public boolean isPercentuale()
    {
        return false;
    }

    @Override
    public boolean isOperatoreConSerieNumerica()
    {
        return false;
    }

    @Override
    public boolean isOperatoreConSerieDiDati()
    {
        return false;
    }

    @Override
    public boolean isSerie()
    {
        return false;
    }

}
