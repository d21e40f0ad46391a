/*
 * Computes the real nth root, with the left operand as the root index and the right operand as the
 * radicand, and returns a RealNumber. Both operands must be present and real, so complex input is
 * rejected. A negative radicand is handled by taking the root of its absolute value and negating
 * the result, which means only odd integer indexes accept it.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.math.BigDecimal;

public final class NthRootOperator extends MathOperator
{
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
		return 3;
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
		// Both operands are checked before the casts below, which would otherwise fail on a
		// missing operand.
		if (left == null || right == null)
			throw new MathException (R.string.MATH_ERROR_argomento_mancante);

		if ( !left.isReal() || !right.isReal())
			throw new MathException (R.string.MATH_ERROR_no_nth_root_for_complex);

		BigDecimal root = ((RealNumber) left).toBigDecimal();
		BigDecimal base = ((RealNumber) right).toBigDecimal();

		// Scale counts the digits after the point, so an index written as 2.0 is treated as
		// decimal here too.
		if (root.scale() > 0 && base.signum() < 0)
			throw new MathException (R.string.MATH_ERROR_no_nth_root_for_decimal_root_and_negative_number);

		if (root.doubleValue() % 2 == 0 && base.signum() < 0)
			throw new MathException (R.string.MATH_ERROR_radice_quadrata_con_negativo);

		// Example: index 3 and radicand -8 give -(8^(1/3)), about -2. The inherited mathContext
		// then rounds that value when it becomes a BigDecimal.
		Double b = base.signum() >= 0
				   ? Math.pow (base.doubleValue(), 1 / root.doubleValue())
				   : -Math.pow (base.negate() .doubleValue(), 1 / root.doubleValue());

		String s = new BigDecimal (b, this.mathContext).toString();
		return new RealNumber (s);
	}
	@Override
	public String toString()
	{
		return "nthRoot";
	}
}
