/*
 * Adds every item of its argument series, with precedence 100: each item is parsed and evaluated
 * as its own expression, the result's formatted text becomes a BigDecimal, and the values are
 * summed.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import com.pierfrancescosoffritti.onecalculator.parser.ExpressionParser;
import it.meltania.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class SumOperator extends Function
{
	@Override
	public int precedence()
	{
		return 100;
	}
	@Override
	public Value evaluate (Value left, Value right, boolean deg) throws MathException
	{
		if (arguments == null || arguments.isEmpty())
			throw new MathException (R.string.MATH_ERROR_argomento_mancante);

		ArrayList <String> items = arguments.items;
		ArrayList <BigDecimal> values = new ArrayList <BigDecimal> ();

		for (int i = 0; i < items.size(); i++)
		{
			ExpressionParser evaluator = new ExpressionParser (items.get (i), true);
			Value temp = evaluator.evaluate();
			values.add (new BigDecimal (temp.format()));
		}

		BigDecimal sum = new BigDecimal (0);

		for (int i = 0; i < values.size(); i++)
			sum = sum.add (values.get (i), this.mathContext);

		return new RealNumber (sum.toString());
	}
	@Override
	public String toString()
	{
		return "sum";
	}
}
