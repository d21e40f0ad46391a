/*
 * Implements the percent operator on real numbers, with a result that depends on the operator
 * written before it. calcola picks a formula for addition, subtraction, multiplication or division
 * from that operator and works in BigDecimal under the inherited mc context. addOperatore must
 * supply the operator before calcola runs with a first argument; otherwise calcola reports a
 * missing argument. With no first argument, the percent stands alone and only divides by 100.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;

public class Percentuale extends Operatore
{

    /**
     * Operator preceding the percent. It selects the formula in calcola and stays null until
     * addOperatore is called.
     */
    private Operatore op = null;

    protected Percentuale()
    {
        super();
    }

    @Override
    public String toString()
    {
        return "%";
    }

    @Override
    public int getPrecedence()
    {
        // Ranks above Potenza, which returns 3.
        return 4;
    }

    public void addOperatore(Elemento elemento)
    { // serve perchè percentuale può essere operatore singolo o un operatore con elementi

        // Any element that is not an Operatore fails this cast with ClassCastException.
        Operatore op = (Operatore) elemento;
        this.op = op;
    }

    @Override
    public Numero calcola(Numero primoArg, Numero secondoArg, boolean DEG) throws MathErrorException
    {
        NumeroReale reale;

        if (primoArg == null && secondoArg == null) {
            throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
        }

        // Percentages are real-only, so any complex operand is rejected before the casts to
        // NumeroReale below.
        if ((primoArg != null && !primoArg.isReal()) || (secondoArg != null && !secondoArg.isReal())) {
            throw new MathErrorException(R.string.MATH_ERROR_no_percentuale_for_complex);
        }


        if (primoArg == null) {
            //caso invertito:  (percentuale scritta prima)

            BigDecimal secondoArgomento = ((NumeroReale) secondoArg).getBigDecimalValue();

            // Example: with only 50 given, the result is 0.5.
            reale = new NumeroReale(secondoArgomento.divide(new BigDecimal(100), mc).toString());

        } else {

            BigDecimal primoArgomento = ((NumeroReale) primoArg).getBigDecimalValue();
            BigDecimal secondoArgomento = ((NumeroReale) secondoArg).getBigDecimalValue();

            if (op == null) {
                throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
            }

            if (op.isSomma()) {
                // Example: 200 + 10% computes the share 20 and returns 220.
                final BigDecimal nPerCentoDi = primoArgomento.multiply(secondoArgomento, mc).divide(new BigDecimal(100), mc);
                reale = new NumeroReale(primoArgomento.add(nPerCentoDi, mc).toString());

            } else if (op.isSottrazione()) {
                // Example: 200 - 10% returns 180.
                final BigDecimal nPerCentoDi = primoArgomento.multiply(secondoArgomento, mc).divide(new BigDecimal(100), mc);
                reale = new NumeroReale(primoArgomento.subtract(nPerCentoDi, mc).toString());

            } else if (op.isMoltiplicazione()) {
                // Example: 200 * 10% returns only the share, 20.
                final BigDecimal nPerCentoDi = primoArgomento.multiply(secondoArgomento, mc).divide(new BigDecimal(100), mc);
                reale = new NumeroReale(nPerCentoDi.toString());

            } else if (op.isDivisione()) {
                if (secondoArgomento.signum() == 0) {
                    throw new MathErrorException(R.string.MATH_ERROR_cant_divide_by_zero);
                }
                // The result is 100*a/b, so 50 / 25% returns 200. The zero check above keeps
                // divide from throwing ArithmeticException.
                final BigDecimal cento = new BigDecimal(100, mc);
                reale = new NumeroReale(cento.multiply(primoArgomento, mc).divide(secondoArgomento, mc).toString());

            } else {
                // Any other preceding operator leaves the result null rather than raising an
                // error.
                reale = null;
            }
        }

        return reale;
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
        return true;
    }

    @Override
    public boolean isPercentuale()
    {
        return true;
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
