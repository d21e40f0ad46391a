package com.pierfrancescosoffritti.onecalculator.expression;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

//numero reale o complesso: operando di un'espressione
public abstract class NumberBase implements Value
{
	protected static final DecimalFormat decimalFormat = new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(Locale.US));
	// exact results wanted; the calculator widget turns it off
	public static boolean exactMode = true;

	@Override
	public final boolean isOperator()
	{
		return false;
	}
	@Override
	public final boolean isOperand()
	{
		return true;
	}
}
