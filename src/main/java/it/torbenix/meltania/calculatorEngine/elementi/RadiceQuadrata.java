/*
 * Takes the square root of the operand in secondoArg and ignores primoArgomento, matching
 * isSingoloArgomento returning true. A real operand must be non-negative and is rooted in double
 * arithmetic, then rounded to mc. An operand that is not real goes to Commons Math Complex.sqrt
 * and comes back as a NumeroComplesso. A negative real therefore raises an error instead of
 * becoming complex.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public class RadiceQuadrata extends Operatore
{

    protected RadiceQuadrata()
    {
        super();
    }

    @Override
    public String toString()
    {
        return "sqrt";
    }

    @Override
    public int getPrecedence()
    {
        return 3;
    }

    @Override
    public Numero calcola(Numero primoArgomento, Numero secondoArg, boolean DEG) throws MathErrorException
    {
        NumeroAbstract na;

        // Only secondoArg is checked for null, since primoArgomento is never read.
        if (secondoArg == null) {
            throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
        }

        // isReal decides the branch and makes the cast to NumeroReale valid.
        if (secondoArg.isReal()) {
            BigDecimal secondoArgomento = ((NumeroReale) secondoArg).getBigDecimalValue();

            // The sign is tested on the double form. A negative real is refused here rather than
            // handed to the complex branch.
            if (secondoArgomento.doubleValue() < 0) {
                throw new MathErrorException(R.string.MATH_ERROR_radice_quadrata_con_negativo);
            }
            // Precision is limited to double before rounding; for example, sqrt(2) yields
            // 1.4142135623730951, which is then rounded to mc's precision.
            Double result = Math.sqrt(secondoArgomento.doubleValue());
            na = new NumeroReale(new BigDecimal(result.doubleValue(), mc).toString());
        } else {
            Complex secondoArgomento = secondoArg.getComplexValue();
            // Complex.sqrt returns the principal root, and the result stays complex even when its
            // imaginary part is zero.
            na = new NumeroComplesso(secondoArgomento.sqrt());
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
        return false;
    }

    @Override
    public boolean isSqrt()
    {
        return true;
    }

    @Override
    public boolean isSingoloArgomento()
    {
        return true;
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
