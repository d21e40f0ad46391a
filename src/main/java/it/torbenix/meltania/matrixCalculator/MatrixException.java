/*
 * Carries a string resource id as its message, in decimal text, which callers parse back to look
 * up the text.
 */
package it.torbenix.meltania.matrixCalculator;

import it.meltania.R;

public class MatrixException extends Exception {

	private static final long serialVersionUID = 1L;

	public MatrixException() {
		super(Integer.valueOf(R.string.my_matrix_ERROR).toString());
	}
	
	public MatrixException(Integer messageId) {
		super(messageId.toString());
	}
}
