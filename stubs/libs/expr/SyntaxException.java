package libs.expr;

public class SyntaxException extends Exception {
	public SyntaxException(String message) { super(message); }
}
