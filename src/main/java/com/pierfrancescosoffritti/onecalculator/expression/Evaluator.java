package com.pierfrancescosoffritti.onecalculator.expression;

public interface Evaluator
{
	/** Evaluates the two operands; {@code deg} selects degrees instead of radians. */
	Value evaluate (Value arg1, Value arg2, boolean deg) throws MathException;

	void setContext(ExtendedOperator fExpr);
}
