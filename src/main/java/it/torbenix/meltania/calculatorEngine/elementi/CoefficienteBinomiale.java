/*
 * Binomial coefficient operator "c" for the expression engine. It works on two real arguments,
 * read as n and k. It checks that both are present, real, non-negative integers with n at least k
 * and at most four significant digits. It then computes n!/(k!(n-k)!) with BigInteger and returns
 * the result as a NumeroReale.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;
import java.math.BigInteger;

	public class CoefficienteBinomiale extends Operatore {

		public String toString() {
			return "c";
		}
		
		public int getPrecedence() {
			return 3;
		}

		public Numero calcola(Numero primoArg, Numero secondoArg, boolean DEG) throws MathErrorException {
			if(primoArg==null || secondoArg==null) {
				throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
			}
			if(!primoArg.isReal() || !secondoArg.isReal()) {
				throw new MathErrorException(R.string.MATH_ERROR_no_coeffBinomiale_per_complessi);
			}
			BigDecimal primoArgomento = ((NumeroReale)primoArg).getBigDecimalValue();
			BigDecimal secondoArgomento = ((NumeroReale)secondoArg).getBigDecimalValue();
			// Rejects n smaller than k, such as 3 c 5.
			if(primoArgomento.compareTo(secondoArgomento)<0)
				throw new MathErrorException(R.string.MATH_ERROR_coeffBinomiale_secondo_argomento_maggiore_del_primo);
				
			try {
				// parseLong fails on any plain string with a fractional part, such as "2.5" or
				// "5.0", and on values outside the long range, so only integers written without
				// decimals get past this point.
				Long.parseLong(primoArgomento.toPlainString());
				Long.parseLong(secondoArgomento.toPlainString());
			} catch(NumberFormatException nfe) {
				throw new MathErrorException(R.string.MATH_ERROR_coeffBinomiale_esiste_solo_numeri_interi_positivi);
			}
			if(secondoArgomento.signum()==-1 || primoArgomento.signum()==-1 )
				throw new MathErrorException(R.string.MATH_ERROR_coeffBinomiale_esiste_solo_numeri_interi_positivi);
			// Caps both arguments at four significant digits, so 12345 is rejected, which limits
			// the size of the factorials below.
			if(secondoArgomento.precision()>4 || primoArgomento.precision()>4)
				throw new MathErrorException(R.string.MATH_ERROR_coeffBinomiale_numero_troppo_grande);
			BigInteger primoArgomentoBigInteger = new BigInteger(primoArgomento.toPlainString());
			BigInteger secondoArgomentoBigInteger = new BigInteger(secondoArgomento.toPlainString());
			BigInteger differenzaArgomentiBigInteger = primoArgomentoBigInteger.subtract(secondoArgomentoBigInteger);
			if(differenzaArgomentiBigInteger.signum()==-1) {
				throw new MathErrorException(R.string.MATH_ERROR_coeffBinomiale_esiste_solo_numeri_interi_positivi);
			}
			BigInteger fattorialePrimoArgomento = calcolaFattoriale(primoArgomentoBigInteger);
			BigInteger fattorialeSecondoArgomento = calcolaFattoriale(secondoArgomentoBigInteger);
			BigInteger fattorialeDifferenzaArgomenti = calcolaFattoriale(differenzaArgomentiBigInteger);
			BigInteger denominatore = fattorialeSecondoArgomento.multiply(fattorialeDifferenzaArgomenti);
			// The division is exact because k!(n-k)! divides n!: for 5 c 2, 120 / (2 * 6) = 10.
			BigInteger result = fattorialePrimoArgomento.divide(denominatore);
			// The integer result is wrapped in a BigDecimal using the mc context, and its string
			// form builds the returned number.
			return new NumeroReale(new BigDecimal(result, mc).toString());
		}
		
		/**
		 * Multiplies n, n-1, ... down to 1, so an input of zero skips the loop and gives 1.
		 * Callers must pass a non-negative value, because a negative one never reaches zero.
		 */
		private BigInteger calcolaFattoriale(BigInteger numero) throws MathErrorException {
			BigInteger result = BigInteger.ONE;
			while(!numero.equals(BigInteger.ZERO)) {
				result = result.multiply(numero);
				numero = numero.subtract(BigInteger.ONE);
			}
			return result;
		}
		
		/**
		 * Every category flag from here on returns false.
		 */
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
		public boolean isSingoloArgomento() {return false;}
		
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
