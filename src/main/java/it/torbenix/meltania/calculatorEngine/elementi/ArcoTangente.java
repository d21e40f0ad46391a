/*
 * Computes the inverse tangent of one number for the expression engine. calcola reads only the
 * second argument. A real value goes through Math.atan as a double and is returned in degrees or
 * radians according to DEG, rounded with the inherited MathContext mc. A complex value uses the
 * Apache Commons Math atan. The flag overrides describe this operator as a single-argument
 * function.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

	public class ArcoTangente extends Operatore {
		
		protected ArcoTangente() {}
		
		public String toString() {
			return "aTan";
		}
		
		public int getPrecedence() {
			return 3;
		}

		/**
		 * Fails when the argument is null; otherwise it builds a new number for the result.
		 */
		public Numero calcola(Numero primoArg, Numero secondoArg, boolean DEG) throws MathErrorException {
			NumeroAbstract numero = null;
			if(secondoArg == null) {
				throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
			}
			// Unlike the arcsine and arccosine, there is no range check here, because Math.atan is
			// defined for every double a BigDecimal converts to. For 1 it returns π/4, which is
			// reported as 45 when DEG is set.
			if(secondoArg.isReal()) {
				BigDecimal secondoArgomento = ((NumeroReale)secondoArg).getBigDecimalValue();
				Double result = Math.atan(secondoArgomento.doubleValue());
				if(DEG) {
					numero = new NumeroReale(new BigDecimal(Math.toDegrees(result), mc).toString());
				} else if(!DEG) {
					numero = new NumeroReale(new BigDecimal(result, mc).toString());
				}
			} else {
				// Complex input is handed to Commons Math atan, and DEG does not change that
				// result.
				Complex secondoArgomento = secondoArg.getComplexValue();
				numero = new NumeroComplesso(secondoArgomento.atan());
			}
			return numero;
		}
		
		@Override
		public boolean isDivisione() {return false;}
		
		@Override
		public boolean isMoltiplicazione() {return false;}
		
		@Override
		public boolean isParentesi() {return false;}
		
		@Override
		public boolean isApertaParentesi() {return false;}
		
		@Override
		public boolean isChiusaParentesi() {return false;}
		
		@Override
		public boolean isSomma() {return false;}
		
		@Override
		public boolean isSottrazione() {return false;}
		
		@Override
		public boolean isPotenza() {return false;}
		
		@Override
		public boolean isSqrt() {return false;}
		
		/**
		 * Marks a one-argument operator; it is the only shape query in this class that answers
		 * true.
		 */
		@Override
		public boolean isSingoloArgomento() {return true;}
		
		@Override
		public boolean isFattoriale() {return false;}
		
		@Override
		public boolean isSingoloOperatoreInverted() {return false;}
		
		@Override
		public boolean isPercentuale() {return false;}
		
		@Override
		public boolean isOperatoreConSerieNumerica() {return false;}
		
		@Override
		public boolean isOperatoreConSerieDiDati() {return false;}
		
		@Override
		public boolean isSerie() {return false;}

	}
