/*
 * Subtracts the right operand from the left one. Two real operands are subtracted in BigDecimal
 * rounded by the inherited mathContext; otherwise the subtraction uses Apache Commons Math complex
 * numbers and the result is wrapped in a ComplexNumber.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;
import org.apache.commons.math3.complex.Complex;

import java.math.BigDecimal;

public final class SubtractOperator extends MathOperator
{
	protected SubtractOperator ()
	{
		super ();
	}
	@Override
	public boolean isPrefix ()
	{
		return false;
	}
	@Override
	public boolean isInfix ()
	{
		return false;
	}
	@Override
	public boolean isPostfix ()
	{
		return false;
	}
	@Override
	public boolean isDivision ()
	{
		return false;
	}
	@Override
	public boolean isMultiplication ()
	{
		return false;
	}
	@Override
	public boolean isCommutative ()
	{
		return false;
	}
	@Override
	public boolean isAssociative ()
	{
		return false;
	}
	@Override
	public boolean isRightAssociative ()
	{
		return false;
	}
	@Override
	public boolean isAddition ()
	{
		return false;
	}
	@Override
	public boolean isSubtraction ()
	{
		return true;
	}
	@Override
	public boolean isFunction ()
	{
		return false;
	}
	@Override
	public int precedence ()
	{
		// Precedence 1 is lower than the 3 of power, nth root and tangent and the 4 of percentage.
		return 1;
	}
	@Override
	public boolean isInverse ()
	{
		return false;
	}
	@Override
	public boolean isPercentage ()
	{
		return false;
	}
	@Override
	public boolean isNegation ()
	{
		return false;
	}
	@Override
	public Value evaluate (Value left, Value right, boolean deg) throws MathException
	{
		Value answer = null;
		// A lone minus with no left operand ends here with a missing-argument error.
		if (left == null || right == null)
		{
			throw new MathException (R.string.MATH_ERROR_argomento_mancante);
		}
		// Operand order matters: the result is left minus right, so 7 and 2.5 give 4.5.
		if (right.isReal() && left.isReal())
		{
			BigDecimal minuend = ((RealNumber) left).toBigDecimal();
			BigDecimal subtrahend = ((RealNumber) right).toBigDecimal();

			answer = new RealNumber (minuend.subtract (subtrahend, mathContext).toString());
		}
		else
		{// we have (at least) one complex value
			// toComplex promotes the real side, if any, so 5 - (2+3i) gives 3-3i.
			Complex c = left.toComplex();
			Complex subtrahend = right.toComplex();

			c = c.subtract (subtrahend);

			answer = new ComplexNumber (c);
		}

		return answer;
	}
	@Override
	public String toString()
	{
		return "-";
	}
}
