package libs.expr;

public abstract class Expr {
	public abstract double value();
}
