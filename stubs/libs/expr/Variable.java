package libs.expr;

public class Variable extends Expr {
	private double val;
	public static Variable make(String name) { return new Variable(); }
	public void setValue(double value) { val = value; }
	public double value() { return val; }
}
