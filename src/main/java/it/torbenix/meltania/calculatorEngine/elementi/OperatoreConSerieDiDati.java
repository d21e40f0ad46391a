/*
 * Base for operators that work on a SerieDiDati. setSerie stores the series in innerSerie, where a
 * subclass's calcola can read it. Every such operator is a single-argument operator with
 * precedence 100, and isOperatoreConSerieDiDati is the only type query that answers true.
 * Subclasses provide the symbol and the calculation.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

public abstract class OperatoreConSerieDiDati extends Operatore implements OperatoreConSerie
{

    protected SerieDiDati innerSerie;

    @Override
    public void setSerie(Serie serieDiDati)
    {
        // The cast throws ClassCastException if a Serie of another implementation is passed. A
        // later call replaces the stored series.
        innerSerie = (SerieDiDati) serieDiDati;
    }

    @Override
    public int getPrecedence()
    {
        // 100 is above every other precedence shown here: parentheses use 0, and sqrt, nthRoot and
        // sin use 3.
        return 100;
    }

    @Override
    public abstract String toString();

    @Override
    public boolean isOperatoreConSerieDiDati()
    {
        return true;
    }

    @Override
    public boolean isSingoloArgomento()
    {
        // Reports a single operand even though calcola still takes two parameters.
        return true;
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
    public boolean isFattoriale()
    {
        return false;
    }

    @Override
    public boolean isPercentuale()
    {
        return false;
    }

    @Override
    public boolean isSingoloOperatoreInverted()
    {
        return false;
    }

    @Override
    public boolean isOperatoreConSerieNumerica()
    {
        return false;
    }

    @Override
    public boolean isSerie()
    {
        return false;
    }

    @Override
    public abstract Numero calcola(Numero primoArg, Numero secondoArg, boolean DEG) throws MathErrorException;

}
