/*
 * Base-10 logarithm operator that takes only its second argument. A real argument must be positive
 * and is computed in double precision, then stored as a BigDecimal rounded with mc. A complex
 * argument uses the complex natural logarithm divided by ln 10. Every type flag returns false
 * except isSingoloArgomento, which returns true.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public class Logaritmo extends Operatore{
	
	@Override
	public String toString() {
		return "log";
	}
	
	@Override 
	public int getPrecedence(){
		return 3;
	}

	@Override
	public Numero calcola(Numero primoArgomento, Numero secondoArg,
			boolean DEG) throws MathErrorException{
		
		// The operand is the second argument; the first is ignored.
		if(secondoArg == null) throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
		
		BigDecimal secondoArgomento;
		Double secondoArgomentoDobule;
		NumeroAbstract na;
		
		if(secondoArg.isReal()){
			secondoArgomento = ((NumeroReale) secondoArg).getBigDecimalValue();
			secondoArgomentoDobule = secondoArgomento.doubleValue();
			
			// Zero and negative values are rejected, since log10 would give -Infinity or NaN
			// there.
			if(secondoArgomentoDobule<=0) throw new MathErrorException(R.string.MATH_ERROR_logaritmo_minore_di_zero);
			
			// For example, 100 gives 2.0, which becomes the BigDecimal "2" after rounding with mc.
			Double x = Math.log10(secondoArgomentoDobule);
			na = new NumeroReale(new BigDecimal(x, mc).toString());
		}else{
			Complex secondoArgomento2 = secondoArg.getComplexValue();
			// log(z)/ln(10) gives the base-10 logarithm for complex input, e.g. log of -1 is about
			// 1.364i.
			na = new NumeroComplesso(secondoArgomento2.log().divide(Math.log(10)));
		}
		
		return na;
	}

	@Override
	public boolean isDivisione() {
		return false;
	}

	@Override
	public boolean isMoltiplicazione() {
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
		return true;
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
