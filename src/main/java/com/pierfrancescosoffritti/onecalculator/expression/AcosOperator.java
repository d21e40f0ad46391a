/*
 * Computes the inverse cosine as a function-style operator: among the flags it overrides only
 * isFunction returns true, precedence is 3, and evaluate reads only its right operand. Real input
 * yields a RealNumber, in degrees or radians as deg selects, while non-real input goes through a
 * complex formula and yields a ComplexNumber.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;
import org.apache.commons.math3.complex.Complex;

import java.math.BigDecimal;

public final class AcosOperator extends MathOperator
{
	protected AcosOperator ()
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
	public boolean isCommutative()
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
		
		Value answer = null;
		if (right.isReal())
		{
			BigDecimal b = ((RealNumber) right).toBigDecimal();

			// Arguments outside [-1, 1] are rejected first, since Math.acos would return NaN and
			// the BigDecimal constructor below cannot take NaN.
			if (Math.abs (b.doubleValue()) > 1)
				throw new MathException (R.string.MATH_ERROR_arco_coseno_valori_ammessi);

			// Math.acos returns radians in [0, pi]; for 0.5 it gives about 1.0472, which the deg
			// branch turns into about 60.
			Double d = Math.acos (b.doubleValue());

			if (deg)
				answer = new RealNumber (new BigDecimal (Math.toDegrees (d), mathContext).toString());
			else if (!deg)
				answer = new RealNumber (new BigDecimal (d, mathContext).toString());
		}
		else
		{
			Complex c = right.toComplex();

			// Uses acos(z) = -i * log(z + i * sqrt(1 - z^2)), where sqrt1z supplies sqrt(1 - z^2);
			// a NaN input short-circuits to Complex.NaN.
			c = c.isNaN()
					? Complex.NaN
					: c.add(c.sqrt1z().multiply(Complex.I)).log().multiply(Complex.I.negate());

			answer = new ComplexNumber (c);
		}

		return answer;
	}
	@Override
	public String toString()
	{
		return "acos";
	}
}
