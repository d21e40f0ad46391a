/*
 * Computes the sine as a function-style operator with precedence 3, reading only the right
 * operand. Real input goes through Math.sin, with degrees converted first when deg is set and
 * extra steps that force near-zero results to exactly 0. Complex input is expanded into real sin,
 * cos, sinh and cosh parts.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;
import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.util.FastMath;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class SinOperator extends MathOperator
{
	protected SinOperator ()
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
		{
			throw new MathException (R.string.MATH_ERROR_argomento_mancante);
		}
		
		Value answer = null;

		if (right.isReal())
		{
			BigDecimal b = ((RealNumber) right).toBigDecimal();
			Double d = b.doubleValue();

			if (deg)
			{
				// The angle is reduced modulo 360 and 1 is added, so a tiny residue, such as sin
				// of 180 degrees coming out near 1.2e-16, sits beside 1 and vanishes in the
				// rounding below.
				Double doubleCurr = Math.sin (Math.toRadians (d % 360)) + 1;

				// The pattern keeps 15 significant digits; the comma swap handles locales where
				// DecimalFormat writes a comma as the decimal separator, so parseDouble accepts
				// the text.
				DecimalFormat formatter = new DecimalFormat ("0.##############E0");
				String formatted = formatter.format (doubleCurr).replace (",", ".");
				doubleCurr = Double.parseDouble (formatted);

				d = doubleCurr - 1;

				answer = new RealNumber (new BigDecimal (d, mathContext).toString());
			}
			else if (!deg)
			{
				// multiples of the rounded pi give exactly 0
				if (d % 6.283185308 == 0 || d % 3.141592654 == 0)
					return new RealNumber (new BigDecimal (0, mathContext).toString());

				d = Math.sin (d);
				answer = new RealNumber (new BigDecimal (d, mathContext).toString());
			}
		}
		else
		{
			Complex c = right.toComplex();

			// sin(a+bi) = sin a cosh b + i cos a sinh b; a NaN input gives Complex.NaN.
			c = c.isNaN()
				? Complex.NaN
				: Complex.valueOf (FastMath.sin (c.getReal()) * FastMath.cosh (c.getImaginary()),
									FastMath.cos (c.getReal()) * FastMath.sinh (c.getImaginary()));

			answer = new ComplexNumber (c);
		}

		return answer;
	}
	@Override
	public String toString()
	{
		return "sin";
	}
}
