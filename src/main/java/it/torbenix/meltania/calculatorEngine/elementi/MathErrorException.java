/*
 * Checked calculation error whose message is a string resource id as decimal text, MATH_ERROR by
 * default.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

public class MathErrorException extends Exception {
	
	private static final long serialVersionUID = 1L;

	public MathErrorException() {
		super(Integer.valueOf(R.string.MATH_ERROR).toString());
	}
	
	public MathErrorException(Integer id) {
		super(id.toString());
	}
	
}
