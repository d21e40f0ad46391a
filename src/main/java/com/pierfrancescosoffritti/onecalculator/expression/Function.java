package com.pierfrancescosoffritti.onecalculator.expression;

//funzione che lavora su una serie di valori (sum, avg, max, min, intgral)
public abstract class Function extends MathOperator
{
	protected Series arguments = null;

	public void setSeries(Series series)
	{
		this.arguments = series;
	}
	@Override
	public int precedence()
	{
		return 100;
	}
	@Override
	public final boolean isSeriesFunction()
	{
		return true;
	}
}
