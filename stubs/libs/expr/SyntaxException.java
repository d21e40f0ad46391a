/*
 * Stand-in for the "expr" expression library (libs.expr, not served by any registry): thrown by
 * Parser.parse for a string that is not a well-formed expression.
 */
package libs.expr;

public class SyntaxException extends Exception {
	public SyntaxException(String message) {
		super(message);
	}
}
