/*
 * Base for every operator element: it marks the element as an operator rather than a number, and
 * copies the interface's mathContext into mc so subclasses round their results with it. Subclasses
 * supply the evaluation, the precedence and the printed symbol.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import java.math.MathContext;

public abstract class Operatore implements Elemento
{
    protected MathContext mc = mathContext;

    protected Operatore()
    {
    }

    public boolean isOperatore()
    {
        return true;
    }

    public boolean isNumero()
    {
        return false;
    }

    public abstract Numero calcola(Numero primoArg, Numero secondoArg, boolean DEG) throws MathErrorException;

    public abstract int getPrecedence();

    public abstract String toString();
}
