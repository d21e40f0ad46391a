/*
 * Checked exception carrying only the message text passed by its caller.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

public class NotAnElementException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	public NotAnElementException(String string) {
		super(string);
	}
}
