/*
 * Applies a postfix percentage whose meaning depends on the operator stored in baseOperator. On
 * its own, x% is x/100; after +, -, × or ÷ it rescales the left value by the percentage. All
 * arithmetic is done in BigDecimal, rounded by the inherited mathContext, and complex operands are
 * rejected.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;

public final class PercentOperator extends MathOperator
{
	protected PercentOperator () {}
	/**
	 * The operator that precedes the percentage, such as the + in 200+10%. It must be set before
	 * evaluate whenever a left operand is present, otherwise that call fails with a
	 * missing-argument error.
	 */
	public MathOperator baseOperator = null;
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
		return true;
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
		return false;
	}
	@Override
	public boolean isFunction ()
	{
		return false;
	}
	@Override
	public int precedence ()
	{
		return 4;
	}
	@Override
	public boolean isInverse ()
	{
		return false;
	}
	@Override
	public boolean isPercentage ()
	{
		return true;
	}
	@Override
	public boolean isNegation ()
	{
		return false;
	}
	@Override
	public Value evaluate (Value left, Value right, boolean deg) throws MathException
	{
		RealNumber result = null;

		if (left == null && right == null)
			throw new MathException (R.string.MATH_ERROR_argomento_mancante);

		if ( (left != null && !left.isReal()) || (right != null && !right.isReal()))
			throw new MathException (R.string.MATH_ERROR_no_percentuale_for_complex);

		// With no left operand the percentage stands alone, so 50% becomes 0.5.
		if (left == null)
		{
			BigDecimal b = ((RealNumber) right).toBigDecimal();
			result = new RealNumber (b.divide (new BigDecimal (100), mathContext).toString());

		}
		else
		{
			BigDecimal b = ((RealNumber) left).toBigDecimal();
			BigDecimal p = ((RealNumber) right).toBigDecimal();
			BigDecimal temp = null;

			if (baseOperator == null)
			{
				throw new MathException (R.string.MATH_ERROR_argomento_mancante);
			}
			else if (baseOperator.isAddition())
			{
				// Addition: for 200+10%, 10 percent of 200 is 20, so the result is 220. The same
				// steps with subtract give 180.
				temp = b.multiply (p, mathContext).divide (new BigDecimal (100), mathContext);
				result = new RealNumber ((b.add (temp, mathContext)).toString());
			}
			else if (baseOperator.isSubtraction())
			{
				temp = b.multiply (p, mathContext).divide (new BigDecimal (100), mathContext);
				result = new RealNumber ((b.subtract (temp, mathContext)).toString());
			}
			else if (baseOperator.isMultiplication())
			{
				// Multiplication yields only the share, so 200×10% gives 20.
				temp = b.multiply (p, mathContext).divide (new BigDecimal (100), mathContext);
				result = new RealNumber (temp.toString());
			}
			else if (baseOperator.isDivision())
			{
				if (p.signum() == 0)
					throw new MathException (R.string.MATH_ERROR_cant_divide_by_zero);
				BigDecimal hundred = new BigDecimal (100, mathContext);
				// Division computes 100·b/p, so 200÷10% gives 2000, the same as dividing by 0.1.
				// The zero check above keeps p from being zero here.
				temp = hundred.multiply (b, mathContext).divide (p, mathContext);
				result = new RealNumber (temp.toString());
			}
		}

		return result;
	}
	@Override
	public String toString ()
	{
		return "%";
	}
}
