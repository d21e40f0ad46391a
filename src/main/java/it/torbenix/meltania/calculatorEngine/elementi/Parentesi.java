/*
 * Represents a parenthesis token by keeping its symbol text. The token counts as open only when
 * the text is exactly "(", and every other text counts as closing. It has the lowest precedence
 * and computes nothing, so callers recognise it through isParentesi, isApertaParentesi and
 * isChiusaParentesi rather than by evaluating it.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

public class Parentesi extends Operatore
{
    private String parentesi;

    /**
     * Protected, so only classes in this package or subclasses can create tokens. The symbol is
     * stored unchecked.
     */
    protected Parentesi(String elemento)
    {
        super();
        parentesi = elemento;
    }

    public boolean isAperta()
    {
        // Compares exactly with "(". A null symbol throws NullPointerException here and in both
        // bracket queries.
        return parentesi.equals("(");
    }

    @Override
    public String toString()
    {
        return parentesi;
    }

    @Override
    public int getPrecedence()
    {
        // Precedence 0 is below every other operator shown (3 and 100).
        return 0;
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
        return true;
    }

    @Override
    public boolean isApertaParentesi()
    {
        return isAperta();
    }

    @Override
    public boolean isChiusaParentesi()
    {
        // Defined as the negation of isAperta, so any text other than "(", not just ")", reports
        // as a closing parenthesis.
        return !isAperta();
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
    public Numero calcola(Numero primoArgomento, Numero secondoArgomento, boolean DEG)
    {

        // A parenthesis has no arithmetic meaning, so this returns null instead of a number.
        return null;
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
