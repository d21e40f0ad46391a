/*
 * Common base for operators: it fixes isOperator to true and isOperand to false, and gives
 * subclasses the shared MathContext that rounds their BigDecimal results.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import java.math.MathContext;

public abstract class MathOperator
					implements Element
{
	protected MathContext mathContext = Element.MATH_CONTEXT;
	protected boolean inverted = false;

	protected MathOperator()
	{
		super();
	}
	public abstract int precedence();
	public abstract Value evaluate(Value arg1, Value arg2, boolean deg) throws MathException;
	@Override
	public final boolean isOperator()
	{
		return true;
	}
	@Override
	public final boolean isOperand()
	{
		return false;
	}
}
