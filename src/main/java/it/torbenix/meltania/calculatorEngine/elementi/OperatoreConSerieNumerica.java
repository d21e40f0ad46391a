/*
 * Abstract base for operators that work on a numeric series instead of two operands. It keeps the
 * series passed to setSerieNumerica, reports itself as a single-argument operator with precedence
 * 100, and among the type flags it overrides answers true only to isSingoloArgomento and
 * isOperatoreConSerieNumerica. Subclasses supply the text form and the calcola step.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

public abstract class OperatoreConSerieNumerica extends Operatore {

	/**
	 * Stays null until setSerieNumerica is called; the setter replaces it without any check.
	 */
	protected SerieNumerica innerSerie = null;

	public void setSerieNumerica(SerieNumerica serieNumerica) {
		this.innerSerie = serieNumerica;
	}

	@Override
	public abstract String toString();

	@Override
	public boolean isSingoloArgomento() {

		return true;
	}

	@Override
	public int getPrecedence() {

		return 100;
	}

	@Override
	public boolean isOperatoreConSerieNumerica() {

		return true;
	}

	@Override
	public boolean isDivisione() {

		return false;
	}

	@Override
	public boolean isMoltiplicazione() {

		return false;
	}

	public boolean isSerieNumerica() {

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
	public boolean isFattoriale() {

		return false;
	}

	@Override
	public boolean isPercentuale() {

		return false;
	}

	@Override
	public boolean isSingoloOperatoreInverted() { // serve a distinguere un op a
													// dx da uno a sx

		return false;
	}

	@Override
	public abstract Numero calcola(Numero operatoreSinistra,
			Numero operatoreDestra, boolean approxRequired)
			throws MathErrorException;

}
