package com.pierfrancescosoffritti.onecalculator.expression;

//sequenza di valori separati da "|", argomento delle funzioni sulle serie
public abstract class Sequence implements Element
{
	@Override
	public final boolean isOperator()
	{
		return false;
	}
	@Override
	public final boolean isOperand()
	{
		return false;
	}
	@Override
	public final boolean isSeries()
	{
		return true;
	}
}
