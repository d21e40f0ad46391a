/*
 * Computes the tangent of the right operand and does not use the left one. For a real angle, deg
 * selects a degree branch or a radian branch; the degree branch reduces the angle and rounds away
 * floating-point noise. A complex angle uses a closed formula, with cut-offs for large imaginary
 * parts. The result is a RealNumber or a ComplexNumber.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;
import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.util.FastMath;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class TangentOperator extends MathOperator
{
	protected TangentOperator ()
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
		Value result = null;

		if (right == null)
		{
			throw new MathException (R.string.MATH_ERROR_argomento_mancante);
		}

		if (right.isReal())
		{
			BigDecimal b = ((RealNumber) right).toBigDecimal();
			Double d = b.doubleValue();

			if (deg)
			{
				double angle = 0.0;
				Double doubleCurr = d;

				if (doubleCurr > 0.0)
				{
					// keeps the positive remainder of the angle modulo 180, in (0, 180]
					angle = doubleCurr % 180.0;
					if (angle == 0.0)
						angle = 180.0;
				}
				else if (doubleCurr < 0.0)
				{
					// Negative angles also land in (0, 180]: -30 becomes 150 and -180 becomes 180.
					// An angle of zero stays 0.
					angle = doubleCurr % 180.0 + 180.0;
				}

				// Any angle congruent to 90 modulo 180, such as 450 or -90, arrives here as 90,
				// which has no tangent.
				if (angle == 270.0 || angle == 90.0)
					throw new MathException (R.string.MATH_ERROR_tangente_a_90_o_270);

				// Adding 1 before rounding to 15 significant digits and subtracting it afterwards
				// clears tiny residues. The double tangent of 45° is 0.9999999999999999, so
				// 1.9999999999999998 formats as 2E0 and the result is exactly 1. At 180° the
				// residue of about 1.2E-16 becomes 0.
				doubleCurr = Math.tan (Math.toRadians (angle)) + 1;

				DecimalFormat formatter = new DecimalFormat ("0.##############E0");
				// DecimalFormat follows the default locale, so a comma decimal separator is
				// swapped for a point before Double.parseDouble reads the text.
				String formatted = formatter.format (doubleCurr).replace (",", ".");
				doubleCurr = Double.parseDouble (formatted);

				d = doubleCurr - 1;
			}
			else if (!deg)
			{
				d = Math.tan (d);
			}

			String s = new BigDecimal (d, this.mathContext).toString();
			result = new RealNumber (s);
		}
		else
		{
			Complex c = right.toComplex();

			// A NaN or an infinite real part yields NaN.
			if (c.isNaN() || Double.isInfinite (c.getReal()))
			{
				c = Complex.NaN;
			}
			else if (c.getImaginary() > 20)
			{
				c = Complex.valueOf (0, 1);
			}
			else if (c.getImaginary() < -20)
			{
				c = Complex.valueOf (0, -1);
			}
			else
			{
				// Uses tan(x+iy) = (sin 2x + i sinh 2y) / (cos 2x + cosh 2y), computing the
				// doubled parts first.
				double re = c.getReal();
				double im = c.getImaginary();
				re = 2 * re;
				im = 2 * im;
				double divisor = FastMath.cos (re) + FastMath.cosh (im);
				c = Complex.valueOf (FastMath.sin (re) / divisor, FastMath.sinh (im) / divisor);
			}

			result = new ComplexNumber (c);
		}

		return result;
	}
	@Override
	public String toString()
	{
		return "tan";
	}
}
