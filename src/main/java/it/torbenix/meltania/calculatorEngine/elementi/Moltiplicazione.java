/*
 * Multiplication operator: two real operands are multiplied as BigDecimal values rounded with the
 * inherited context mc. Any other pair is converted to Apache Commons Math Complex values and
 * multiplied there, and the product becomes a NumeroComplesso.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public class Moltiplicazione extends Operatore{

	protected Moltiplicazione() {
		// empty
	}
	
	@Override 
	public String toString() {
		return "*";
	}
	
	@Override 
	public int getPrecedence(){
		// Precedence 2, below the 3 returned by LogaritmoNaturale.
		return 2;
	}
	
	@Override
	public Numero calcola(Numero primoArg, Numero secondoArg, boolean DEG) throws MathErrorException{
		
		// Both operands are required, so a null on either side throws before any type check.
		if(primoArg == null || secondoArg == null) throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
		
		// The casts rely on every real Numero being a NumeroReale. Example: 2 and 3 give the
		// string "6", which is passed to NumeroReale.
		if(primoArg.isReal() && secondoArg.isReal()){
			BigDecimal primoArgomento = ((NumeroReale) primoArg).getBigDecimalValue();
			BigDecimal secondoArgomento = ((NumeroReale) secondoArg).getBigDecimalValue();
			return new NumeroReale(primoArgomento.multiply(secondoArgomento, mc).toString());
		}
		// This is reached when at least one operand is not real. The result stays a
		// NumeroComplesso even when its imaginary part is zero, as for (1+i)(1-i) = 2+0i.
		Complex primoArgomento = primoArg.getComplexValue();
		Complex secondoArgomento = secondoArg.getComplexValue();
		
		return new NumeroComplesso(primoArgomento.multiply(secondoArgomento));
	}

	@Override
	public boolean isSingoloArgomento() {
		return false;
	}

	@Override
	public boolean isDivisione() {
		return false;
	}

	@Override
	public boolean isMoltiplicazione() {
		return true;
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
	public boolean isFattoriale() {
		return false;
	}

	@Override
	public boolean isSingoloOperatoreInverted() {
		return false;
	}

	@Override
	public boolean isPercentuale() {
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

	@Override
	public boolean isSerie() {
		return false;
	}
	
}
