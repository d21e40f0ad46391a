/*
 * Shared base for number elements: it answers true to isNumero and false to each other kind test
 * it defines. It leaves value access, realness and negation to subclasses, and builds three
 * DecimalFormat instances for each object.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import org.apache.commons.math3.complex.Complex;

public abstract class NumeroAbstract implements Numero, Elemento{
	
	/**
	 * Field initializers run before this body, so the formatters declared below already exist
	 * here. The static enableThousandSeparator is read only at construction, so changing it later
	 * does not affect existing instances.
	 */
	protected NumeroAbstract() {
		if(!enableThousandSeparator){
			normalFormatter.setGroupingUsed(false);
			complexFormatter.setGroupingUsed(false);
		}
		// One symbols object from normalFormatter is applied to all three formatters, setting a
		// space as grouping separator and a dot as decimal separator. With grouping on, 1234567.5
		// prints as 1 234 567.5.
		DecimalFormatSymbols symbols = normalFormatter.getDecimalFormatSymbols();
		symbols.setGroupingSeparator(' ');
		symbols.setDecimalSeparator('.');
		normalFormatter.setDecimalFormatSymbols(symbols);
		scientificFormatter.setDecimalFormatSymbols(symbols);
		complexFormatter.setDecimalFormatSymbols(symbols);
	}
	
	public static boolean enableThousandSeparator = true;
	
	@Override
	public boolean isNumero() {
		return true;
	}
	
    /**
     * Picks the getValore of NumeroComplesso or NumeroReale according to isReal, so num must be
     * one of those two classes and not null.
     */
    public static String toString(Numero num) { // da verificare
    	return (!num.isReal()) ? ((NumeroComplesso) num).getValore() : ((NumeroReale) num).getValore();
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

	@Override
	public boolean isSerie() {
		return false;
	}
	
	@Override
	abstract public Complex getComplexValue();
	@Override
	abstract public String getValore();
	@Override
	abstract public boolean isReal();
	@Override
	abstract public void negate();
	
	/**
	 * The normal and scientific patterns keep up to 12 fraction digits, the complex one up to 2.
	 */
	protected DecimalFormat normalFormatter = new DecimalFormat("#,###,###.############");
	protected DecimalFormat scientificFormatter = new DecimalFormat("#.############E0");
	protected DecimalFormat complexFormatter = new DecimalFormat("#,###,###.##");
}
