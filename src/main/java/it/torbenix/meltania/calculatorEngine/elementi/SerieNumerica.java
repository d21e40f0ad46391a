/*
 * Turns bar-separated text such as "1|2|4" into a list of real numbers. Each piece between bars is
 * evaluated as its own expression with Calculator2, the result text is parsed again by Factory,
 * and only numeric results are kept. The list can then be read back as BigDecimal values, sized,
 * or printed as a bracketed, bar-joined string. Among its type flags only isSerieNumerica answers
 * true.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;
import it.torbenix.meltania.calculatorEngine.finalCalculator.Calculator2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class SerieNumerica extends SerieAbstract {

	private List<NumeroReale> serieNumerica = new ArrayList<NumeroReale>();

	public SerieNumerica(final String serieNumerica) throws MathErrorException {

		// Text with no bar is rejected outright, so a lone value is never a series;
		// StringTokenizer skips empty pieces, so "1||2" gives two values and "|" alone gives an
		// empty list.
		if (!serieNumerica.contains("|")) {

			throw new MathErrorException(
					R.string.MATH_ERROR_argomento_non_e_serie_numerica);
		}

		StringTokenizer tok = new StringTokenizer(serieNumerica, "|");

		while (tok.hasMoreTokens()) {

			String sNum = tok.nextToken().trim();

			final Calculator2 calc = new Calculator2(sNum, true);

			final String res = calc.calculate().toString();

			Elemento numero;
			try {
				numero = Factory.getInstanceOf(res);

				if (!numero.isNumero()) {

					throw new MathErrorException();
				}

				this.serieNumerica.add((NumeroReale) numero);

			} catch (NotAnElementException e) {
				// A result that Factory cannot parse surfaces as a MathErrorException, the same as
				// a non-numeric one.
				throw new MathErrorException();
			}
		}
	}

	public boolean isEmpty() {

		return serieNumerica.isEmpty();
	}

	/**
	 * Builds a fresh list on every call, so changing the returned list leaves the series
	 * untouched.
	 */
	public ArrayList<BigDecimal> getSerie() {

		ArrayList<BigDecimal> res = new ArrayList<BigDecimal>();

		for (int i = 0; i < serieNumerica.size(); i++) {

			res.add(serieNumerica.get(i).getBigDecimalValue());
		}
		return res;
	}

	public int getSize() {
		return serieNumerica.size();
	}

	@Override
	public String toString() {

		String res = "";

		res += "(";

		// Bars go only between values: three values printing as 1, 2 and 3 give "(1|2|3)", and an
		// empty series gives "()".
		for (int i = 0; i < serieNumerica.size(); i++) {

			res += serieNumerica.get(i).toString();

			if (i < serieNumerica.size() - 1) {

				res += "|";
			}
		}

		res += ")";

		return res;
	}

	@Override
	public boolean isOperatoreConSerieNumerica() {

		return false;
	}

	@Override
	public boolean isNumero() {

		return false;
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
	public boolean isSerieNumerica() {

		return true;
	}

	@Override
	public boolean isSerieDiDati() {

		return false;
	}

}
