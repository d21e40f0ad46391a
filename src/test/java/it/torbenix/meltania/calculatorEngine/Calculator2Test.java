/*
 * Checks that Calculator2 turns expression strings into the expected display text. Each test goes
 * through calc, which builds a fresh Calculator2 with a degrees-or-radians flag and returns the
 * result's toString. Failing inputs go through fails, which expects a MathErrorException whose
 * message is the decimal id of a string resource.
 */
package it.torbenix.meltania.calculatorEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import it.meltania.R;
import it.torbenix.meltania.calculatorEngine.elementi.MathErrorException;
import it.torbenix.meltania.calculatorEngine.finalCalculator.Calculator2;

public class Calculator2Test {

	@Test
	public void precedenceBracketsAndImplicitProducts() throws MathErrorException {
		assertEquals("14", calc("2+3*4", true));
		assertEquals("20", calc("(2+3)×4", true));
		assertEquals("1", calc("8÷4/2", true));
		assertEquals("8", calc("2(3+1)", true));
		// The percentage is taken of the value before it, so 10% of 200 adds 20.
		assertEquals("220", calc("200+10%", true));
		// The number written before nthRoot is the root index, so the cube root of 8 gives 2.
		assertEquals("2", calc("3nthRoot(8)", true));
	}

	@Test
	public void anglesFollowDegOrRad() throws MathErrorException {
		// The flag true reads angles in degrees, so sin(30) is 0.5; the next line passes false, so
		// p÷2 is read in radians.
		assertEquals("0.5", calc("sin(30)", true));
		assertEquals("1", calc("sin(p÷2)", false));
		assertEquals("90", calc("aSin(1)", true));
		assertEquals("-1", calc("cos(3.141592654)", false));
	}

	@Test
	public void seriesAndIntegralTakeTheirList() throws MathErrorException {
		// Square brackets hold a list whose items are separated by |.
		assertEquals("6", calc("sum[1|2|3]", true));
		assertEquals("2.5", calc("avg[1|2|3|4]", true));
		assertEquals("5", calc("max[1|5|3]", true));
		assertEquals("2", calc("sum[1|2]+sum[3|-4]", true));
		// The integral takes the lower bound, the upper bound, then the integrand in x: x³/3 from
		// 0 to 3 gives 9.
		assertEquals("9", calc("intgral[0|3|x^2]", true));
		assertEquals("2", calc("intgral[0|p|sin(x)]", true));
	}

	@Test
	public void complexNumbers() throws MathErrorException {
		assertEquals("2", calc("(1+j)*(1-j)", true));
		assertEquals("-1", calc("j*j", true));
		// Since |j| is 1, the logarithm has a zero real part, so only the imaginary part is
		// printed.
		assertEquals("0.68j", calc("log(j)", true));
	}

	@Test
	public void wrongInputGivesItsMessage() {
		fails("5/0", R.string.MATH_ERROR_cant_divide_by_zero);
		fails("(2+3", R.string.MATH_ERROR_parentesi_sbilanciate);
		fails("2+3)", R.string.MATH_ERROR_parentesi_sbilanciate);
		fails("sum[1|2", R.string.MATH_ERROR_parentesi_quadre_sbilanciate);
		fails("sqrt(-4)", R.string.MATH_ERROR_radice_quadrata_con_negativo);
		fails("tan(-90)", R.string.MATH_ERROR_tangente_a_90_o_270);
		// The cotangent at 180 degrees reports division by zero rather than the tangent message.
		fails("cot(180)", R.string.MATH_ERROR_cant_divide_by_zero);
		fails("intgral[0|1]", R.string.MATH_ERROR_definite_integral_wrong_num_parameters);
		fails("intgral[x|1|x]", R.string.MATH_ERROR_definite_integral_1st_arg_cant_contain_x);
		fails("2+*3", R.string.MATH_ERROR_argomento_mancante);
	}

	private static String calc(String expression, boolean DEG) throws MathErrorException {
		return new Calculator2(expression, DEG).calculate().toString();
	}

	private static void fails(String expression, int message) {
		try {
			calc(expression, true);
			// This line is reached only when calc returns normally, so the test fails and names
			// the expression.
			fail(expression);
		} catch (MathErrorException e) {
			// The expression is the assertion message, so a wrong error names the input that
			// caused it.
			assertEquals(expression, Integer.toString(message), e.getMessage());
		}
	}
}
