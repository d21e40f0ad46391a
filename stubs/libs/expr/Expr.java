/*
 * Stand-in for the "expr" expression library (libs.expr, not served by any registry): a parsed expression
 * that can be evaluated; its variables are read when value() is called.
 */
package libs.expr;

public abstract class Expr {
	public abstract double value();
}
