/*
 * Computes the nth root, where the first argument is the index n and the second is the radicand.
 * Both must be present and real. Negative radicands are accepted only with an odd integer index
 * written without decimals, and are rooted by taking the root of the absolute value and negating
 * it. The result is computed in double and rounded to mc.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;

public class RadiceNEsima extends Operatore
{

    @Override
    public String toString()
    {
        return "nthRoot";
    }

    @Override
    public int getPrecedence()
    {
        return 3;
    }

    @Override
    public Numero calcola(Numero primoArg, Numero secondoArg, boolean DEG) throws MathErrorException
    {
        NumeroReale nr;
        Double result;
        BigDecimal primoArgomento;
        BigDecimal secondoArgomento;

        // Both operands are required, because this operator takes two operands (isSingoloArgomento
        // is false).
        if (primoArg == null || secondoArg == null) {
            throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
        }

        // The casts below are valid only because complex operands have already been rejected here.
        if( !primoArg.isReal() || !secondoArg.isReal() )
            throw new MathErrorException(R.string.MATH_ERROR_no_nth_root_for_complex);
        else{
            primoArgomento = ((NumeroReale) primoArg).getBigDecimalValue();
            secondoArgomento = ((NumeroReale) secondoArg).getBigDecimalValue();
        }

        // Checks scale rather than integrality, so an index written "3.0" (scale 1) is also
        // rejected with a negative radicand, while "3" passes.
        if( primoArgomento.scale()>0 && secondoArgomento.signum()<0 ) {
            throw new MathErrorException(R.string.MATH_ERROR_no_nth_root_for_decimal_root_and_negative_number);
        }

        // Rejects even indices with a negative radicand; for example n=2, x=-4 gives 2.0 % 2 == 0.
        if(primoArgomento.doubleValue() % 2 == 0 && secondoArgomento.signum()<0){
            throw new MathErrorException(R.string.MATH_ERROR_radice_quadrata_con_negativo);
        }

        // Math.pow returns NaN for a negative base with a fractional exponent, so a negative
        // radicand is rooted through its absolute value. For example, n=3, x=-8 gives -pow(8,
        // 1/3), which is about -2.
        if (secondoArgomento.signum() >= 0)
            result = Math.pow(secondoArgomento.doubleValue(), (1.0 / primoArgomento.doubleValue()));
        else
            result = -Math.pow(secondoArgomento.negate().doubleValue(), (1.0 / primoArgomento.doubleValue()));
        // The double is rounded to mc. toString may produce exponent notation, which NumeroReale
        // parses back on read.
        nr = new NumeroReale(new BigDecimal(result.doubleValue(), mc).toString());

        return nr;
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
