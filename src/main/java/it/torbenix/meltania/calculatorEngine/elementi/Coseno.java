/*
 * Computes the cosine of one number for the expression engine. For a real value, calcola works on
 * its double form. In degrees, the angle is reduced modulo 360, then shifted by 1, rounded through
 * the private round helper and shifted back, so that tiny floating residues vanish. In radians,
 * Math.cos is used as it is. A complex value is passed to the Apache Commons Math cos. The flag
 * overrides mark this operator as taking one argument.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

	public class Coseno extends Operatore{
		
		protected Coseno() {}
		
		public String toString() {
			return "cos";
		}
		
		public int getPrecedence() {
			return 3;
		}
		
		public Numero calcola(Numero primoArg, Numero secondoArg, boolean DEG) throws MathErrorException {
			NumeroAbstract numero = null;
			if(secondoArg == null) {
				throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
			}
			if(secondoArg.isReal()) {
				BigDecimal secondoArgomento = ((NumeroReale)secondoArg).getBigDecimalValue();
				Double cos = secondoArgomento.doubleValue();
				if(DEG) {
					// The remainder keeps the sign of the angle, so -450 becomes -90. The cosine
					// of the reduced angle is unchanged.
					Double angolo = cos % 360;
					// Adding 1 before rounding to 15 significant digits, then subtracting it,
					// clears tiny residues. At 90 degrees Math.cos gives about 6.1e-17; 1 plus
					// that rounds to 1, and the result ends up exactly 0.
					Double result = round(Math.cos(Math.toRadians(angolo))+1);
					result = result - 1;
					numero = new NumeroReale(new BigDecimal(result, mc).toString());
				} else if(!DEG) {
					// Radian input skips the modulo reduction and the shift-and-round steps used
					// for degrees.
					Double result = Math.cos(secondoArgomento.doubleValue());
					numero = new NumeroReale(new BigDecimal(result, mc).toString());
				}
			} else {
				// A non-real argument must be a NumeroComplesso for this cast to succeed, and DEG
				// has no effect on it.
				numero = new NumeroComplesso(((NumeroComplesso)secondoArg).getComplexValue().cos());
			}
			return numero;
		}
		
		/**
		 * Rounds to at most 15 significant digits by formatting the value in scientific notation
		 * and parsing it back. Commas are replaced with dots because the default locale may write
		 * the decimal separator as a comma, which Double.parseDouble rejects.
		 */
		private double round(double value) {
			   DecimalFormat formato = new DecimalFormat("0.##############E0");
			   return Double.parseDouble(formato.format(value).replace(",", "."));
			}

		@Override
		public boolean isSingoloArgomento() {return true;}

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
