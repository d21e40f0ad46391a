/*
 * Returns the largest value of a data series. Each string is evaluated with Calculator2 into a
 * BigDecimal, and the values are then scanned for the maximum. For 3, 7, 2 the result is 7.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;
import it.torbenix.meltania.calculatorEngine.finalCalculator.Calculator2;

import java.math.BigDecimal;
import java.util.ArrayList;

public class Massimo extends OperatoreConSerieDiDati {

	@Override
	public String toString() {
		return "max";
	}
	
	@Override 
	public int getPrecedence(){
		return 100;
	}

	@Override
	public Numero calcola(Numero primoArgomento, Numero secondoArgomento,boolean DEG) throws MathErrorException {
		if(innerSerie == null || innerSerie.isEmpty()) throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
		
		ArrayList<String> serieDiStringhe = innerSerie.getSerie();
		ArrayList<BigDecimal> serie = new ArrayList<BigDecimal>();
		for(int i=0; i<serieDiStringhe.size(); i++){
			Calculator2 calc = new Calculator2(serieDiStringhe.get(i), true);
			serie.add(new BigDecimal(calc.calculate().getValore()));
		}
		BigDecimal max = serie.get(0);
		
		for(int i=0; i<serie.size(); i++){
			// BigDecimal.compareTo returns -1, 0 or 1, so only a strictly greater value replaces
			// max. Equal values such as 2.0 and 2.00 keep the first one.
			if(serie.get(i).compareTo(max) == 1){
				max = serie.get(i);
			}
		}
		
		return new NumeroReale(max.toString());
	}

}
