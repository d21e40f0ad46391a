/*
 * Stand-in for the "expr" expression library (libs.expr, not served by any registry): a named variable.
 * make() returns the one variable of that name, so a caller sets the value the parsed expressions read.
 */
package libs.expr;

import java.util.HashMap;
import java.util.Map;

public class Variable extends Expr {

	private static final Map<String, Variable> variables = new HashMap<String, Variable>();

	static {
		make("pi").setValue(Math.PI);
		make("e").setValue(Math.E);
	}

	private double val;

	private Variable() {
	}

	public static synchronized Variable make(String name) {
		Variable v = variables.get(name);
		if (v == null) {
			v = new Variable();
			variables.put(name, v);
		}
		return v;
	}

	public void setValue(double value) {
		val = value;
	}

	public double value() {
		return val;
	}
}
