/*
 * Describes an element holding a list of values, which reports its size, emptiness, whether it is
 * a data or numeric series, and its text form.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import java.util.ArrayList;

public interface Serie extends Elemento {


    public ArrayList<?> getSerie();


    public boolean isEmpty();


    public int getSize();


    public boolean isSerieDiDati();


    public boolean isSerieNumerica();


    public String toString();
}
