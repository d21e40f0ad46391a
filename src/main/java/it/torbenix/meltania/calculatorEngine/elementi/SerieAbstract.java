/*
 * Abstract base for series elements. It leaves the list, size, emptiness, series kind and text
 * form to subclasses such as SerieDiDati. Every operator, number and parenthesis query is fixed to
 * false, so a series never reports itself as an operand or operator. isSerie is the one query
 * fixed to true.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import java.util.ArrayList;

/**
 * Elemento is listed again even though Serie already extends it; the set of methods to implement
 * is the same either way.
 */
public abstract class SerieAbstract implements Serie, Elemento {


    @Override
    public abstract ArrayList<?> getSerie();


    @Override
    public abstract boolean isEmpty();


    @Override
    public abstract int getSize();


    /* **************|=================|************************* */
    /* **************IS TIPO DI SERIE |************************* */
    /* **************|=================|************************* */
    @Override
    public abstract boolean isSerieDiDati();


    @Override
    public abstract boolean isSerieNumerica();


    @Override
    public abstract String toString();


    /**
     * All the kind predicates from here on answer false. A subclass only overrides them if it
     * should also count as that element kind.
     */
    @Override
    public boolean isDivisione() {
        return false;
    }

    @Override
    public boolean isMoltiplicazione() {
        return false;
    }

    @Override
    public boolean isNumero() {
        return false;
    }


    @Override
    public boolean isOperatore() {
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
        return false;
    }

    @Override
    public boolean isFattoriale() {
        return false;
    }


    @Override
    public boolean isPercentuale() {
        return false;
    }


    @Override
    public boolean isSingoloOperatoreInverted() {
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


    /**
     * This is the only predicate this class fixes to true. Callers use isSerieDiDati or
     * isSerieNumerica to tell the two kinds of series apart.
     */
    @Override
    public boolean isSerie() {
        return true;
    }


}
