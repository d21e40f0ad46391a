/*
 * Computes the hyperbolic sine as a function-style operator with precedence 3; evaluate reads only
 * the right operand and ignores deg. Real input within [-710, 710] gives a RealNumber, and complex
 * input gives a ComplexNumber from the sinh(a+bi) expansion.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;
import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.util.FastMath;

import java.math.BigDecimal;

public final class SinhOperator extends MathOperator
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
		return true;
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
		if (right == null)
			throw new MathException (R.string.MATH_ERROR_argomento_mancante);

		Value answer;

		if (right.isReal())
		{
			final BigDecimal b = ((RealNumber) right).toBigDecimal();

			// sinh(710) is about 1.1e308, just under the largest double, while sinh(711) overflows
			// to infinity, which the BigDecimal constructor below cannot take.
			if (b.doubleValue() > 710.0 || b.doubleValue() < -710.0)
				throw new MathException (R.string.MATH_ERROR_valori_ammessi_solo_tra_710);

			Double d = Math.sinh (b.doubleValue());

			// The double is rounded to the shared mathContext precision before it becomes text for
			// the RealNumber.
			answer = new RealNumber (new BigDecimal (d, mathContext).toString());
		}
		else
		{
			Complex val = right.toComplex();

			// sinh(a+bi) = sinh a cos b + i cosh a sin b; a NaN input gives Complex.NaN.
			answer = new ComplexNumber (val.isNaN()
					? Complex.NaN
					: Complex.valueOf (FastMath.sinh (val.getReal()) * FastMath.cos (val.getImaginary()),
										FastMath.cosh (val.getReal()) * FastMath.sin (val.getImaginary())));
		}

		return answer;
	}
	@Override
	public String toString()
	{
		return "sinh";
	}
}
