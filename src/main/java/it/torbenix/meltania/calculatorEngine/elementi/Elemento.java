package it.torbenix.meltania.calculatorEngine.elementi;

import java.math.MathContext;
import java.math.RoundingMode;

public interface Elemento {
	public MathContext mathContext = new MathContext(10, RoundingMode.HALF_UP);

	public boolean isOperatore();

	public boolean isNumero();

	@Override
	public String toString();

	public boolean isDivisione();

	public boolean isMoltiplicazione();

	public boolean isParentesi();

	public boolean isApertaParentesi();

	public boolean isChiusaParentesi();

	public boolean isSomma();

	public boolean isSottrazione();

	public boolean isPotenza();

	public boolean isSqrt();

	/**
	 * Ad esempio sin(30)
	 */
	public boolean isSingoloArgomento();

	/**
	 * Operatore postfisso (a dx)
	 */
	public boolean isFattoriale();

	/**
	 * Operatore prefisso (a sx) ma che viene trasformato in postfisso attraverso l'aggiunta
	 * della parentesi al primoArgomento
	 */
	public boolean isSingoloOperatoreInverted();

	/**
	 * Operatore postfisso (a sx)
	 */
	public boolean isPercentuale();

	public boolean isOperatoreConSerieNumerica();

	public boolean isOperatoreConSerieDiDati();

	public boolean isSerie();
}
