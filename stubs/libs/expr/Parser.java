package libs.expr;

public class Parser {
	public static Expr parse(String input) throws SyntaxException { throw new SyntaxException(input); }
}
