/*
 * Natural logarithm of one real operand: the value comes from secondoArg, is converted to double
 * and checked to be positive, then goes through Math.log and is wrapped back into a NumeroReale
 * string using the inherited context mc.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;

public class LogaritmoNaturale extends Operatore{
	
	protected LogaritmoNaturale() {
		// empty
	}
	
	@Override 
	public String toString() {
		return "log";
	}
	
	@Override 
	public int getPrecedence() {
		return 3;
	}

	@Override
	public Numero calcola(Numero primoArg, Numero secondoArg,boolean DEG) throws MathErrorException {
		
		if(secondoArg == null) throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
		
		if(!secondoArg.isReal()) throw new MathErrorException(R.string.MATH_ERROR_no_logaritmo_naturale_for_complex); // non ho scritto come fare il log complex

		BigDecimal secondoArgomento = ((NumeroReale) secondoArg).getBigDecimalValue();
		// A positive value too small for a double becomes 0.0 here and is then rejected as not
		// positive.
		Double secondoArgomentoDobule = secondoArgomento.doubleValue();
		
		if(secondoArgomentoDobule<=0) throw new MathErrorException(R.string.MATH_ERROR_logaritmo_naturale_minore_di_zero);
		
		Double x = Math.log(secondoArgomentoDobule);
		
		// Example: argument 1 gives Math.log(1.0) = 0.0, which becomes the string "0" passed to
		// NumeroReale.
		return new NumeroReale(new BigDecimal(x, mc).toString());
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
