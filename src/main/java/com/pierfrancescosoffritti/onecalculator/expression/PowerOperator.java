/*
 * Raises the left operand to the power of the right one. When both operands are real,
 * BigDecimal.pow is used if the exponent's text is a plain integer, and a double Math.pow
 * otherwise. If either operand is complex, both go through Apache Commons Math as
 * exp(exponent·log(base)). The result is a RealNumber or a ComplexNumber.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;
import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.util.FastMath;
import org.apache.commons.math3.util.MathUtils;

import java.math.BigDecimal;

public final class PowerOperator extends MathOperator
{
	protected PowerOperator ()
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
		if (left == null || right == null)
			throw new MathException (R.string.MATH_ERROR_argomento_mancante);
		
		NumberBase result = null;
		
		if (left.isReal() && right.isReal())
		{
			BigDecimal base = ((RealNumber) left).toBigDecimal();
			BigDecimal exponent = ((RealNumber) right).toBigDecimal();

			// Precision minus scale is the number of digits before the point: 12345678 gives 8 and
			// is rejected, while 1.5 gives 1.
			if ( (exponent.precision() - exponent.scale()) > 7)
				throw new MathException (R.string.MATH_ERROR_fattoriale_numero_troppo_grande);

			// Integer.parseInt accepts only integer text, so "3" stays exact while "3.0" or "0.5"
			// throw and fall through to the double path. Negative integers also work, for example
			// 2^-2 gives 0.25.
			try
			{
				// exact value for base^x where x is an integer

				String s = base.pow (Integer.parseInt (exponent.toString()), this.mathContext).toString();
				result = new RealNumber(s);
			}
			catch (NumberFormatException nfe)
			{
				// approximate value for base^x where x is a real number

				double d = Math.pow (base.doubleValue(), Double.parseDouble (exponent.toString()));

				// A negative base with a fractional exponent, such as (-8)^0.5, gives NaN and is
				// reported as an error instead of being stored.
				if (Double.isNaN (d))
					throw new MathException (R.string.MATH_ERROR_no_nth_root_for_decimal_root_and_negative_number);

				String s = new BigDecimal (Double.valueOf (d), this.mathContext).toString();
				result = new RealNumber(s);
			}
		}
		else
		{
			Complex base = left.toComplex();
			Complex exponent = right.toComplex();

			MathUtils.checkNotNull (exponent);

			// Writes log(base)·exponent as a+bi, then forms e^a·(cos b + i sin b), which is
			// base^exponent on the principal branch of the logarithm.
			Complex temp = base.log().multiply (exponent);

			// A NaN product becomes Complex.NaN directly instead of passing through exp, cos and
			// sin.
			if (temp.isNaN())
				temp = Complex.NaN;
			else
			{
				double a = temp.getReal();
				double b = temp.getImaginary();
				double expA = FastMath.exp (a);
				temp = Complex.valueOf (FastMath.cos (b) * expA, expA * FastMath.sin (b));
			}

			result = new ComplexNumber (temp);
		}

		return result;
	}
	@Override
	public String toString()
	{
		return "^";
	}
}
