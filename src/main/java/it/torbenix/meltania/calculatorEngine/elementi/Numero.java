/*
 * Contract for numeric elements: string value, realness test, in-place negation and a complex
 * view.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import org.apache.commons.math3.complex.Complex;

public interface Numero extends Elemento{
	    public String getValore();
	    public boolean isReal();
	    public void negate();
	    public Complex getComplexValue();
	    public String toString();
}
