/*
 * Stand-in for the "expr" expression library (libs.expr, not served by any registry): a small recursive-descent
 * parser for the strings the calculator's integral and the grapher hand it, e.g. "x^2", "2*sin(x)", "-x/(1+x)".
 * Numbers (also 1.5E-3), + - * / ^ (right-associative, above unary minus), brackets, variables (any other name,
 * made with Variable.make as expr does) and the constants pi and e, and the functions sin cos tan cot asin acos
 * atan sinh cosh tanh sqrt abs exp ln (natural) log (base 10) floor ceil round.
 */
package libs.expr;

import java.util.Arrays;
import java.util.List;

public class Parser {

	private static final List<String> FUNCTIONS = Arrays.asList("sin", "cos", "tan", "cot", "asin", "acos", "atan",
			"sinh", "cosh", "tanh", "sqrt", "abs", "exp", "ln", "log", "floor", "ceil", "round");

	private final String text;
	private int pos;

	private Parser(String text) {
		this.text = text.replace(" ", "");
	}

	public static Expr parse(String input) throws SyntaxException {
		Parser parser = new Parser(input);
		Expr expr = parser.sum();
		if (parser.pos < parser.text.length()) {
			throw parser.error();
		}
		return expr;
	}

	private SyntaxException error() {
		return new SyntaxException("syntax error at " + pos + " in \"" + text + "\"");
	}

	private boolean eat(char c) {
		if (pos < text.length() && text.charAt(pos) == c) {
			pos++;
			return true;
		}
		return false;
	}

	private Expr sum() throws SyntaxException {
		Expr left = product();
		while (true) {
			if (eat('+')) {
				left = binary('+', left, product());
			} else if (eat('-')) {
				left = binary('-', left, product());
			} else {
				return left;
			}
		}
	}

	private Expr product() throws SyntaxException {
		Expr left = unary();
		while (true) {
			if (eat('*')) {
				left = binary('*', left, unary());
			} else if (eat('/')) {
				left = binary('/', left, unary());
			} else {
				return left;
			}
		}
	}

	private Expr unary() throws SyntaxException {
		if (eat('-')) {
			return binary('-', new Constant(0), unary());
		}
		if (eat('+')) {
			return unary();
		}
		Expr base = primary();
		if (eat('^')) {
			return binary('^', base, unary());
		}
		return base;
	}

	private Expr primary() throws SyntaxException {
		if (eat('(')) {
			Expr inner = sum();
			if (!eat(')')) {
				throw error();
			}
			return inner;
		}
		int start = pos;
		if (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
			while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
				pos++;
			}
			if (pos < text.length() && text.charAt(pos) == 'E') {
				pos++;
				if (pos < text.length() && (text.charAt(pos) == '-' || text.charAt(pos) == '+')) {
					pos++;
				}
				while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
					pos++;
				}
			}
			try {
				return new Constant(Double.parseDouble(text.substring(start, pos)));
			} catch (NumberFormatException e) {
				pos = start;
				throw error();
			}
		}
		while (pos < text.length() && Character.isLetter(text.charAt(pos))) {
			pos++;
		}
		if (start == pos) {
			throw error();
		}
		String name = text.substring(start, pos);
		if (eat('(')) {
			Expr argument = sum();
			if (!eat(')')) {
				throw error();
			}
			return function(name, argument, start);
		}
		return Variable.make(name);
	}

	private Expr function(final String name, final Expr argument, int start) throws SyntaxException {
		if (!FUNCTIONS.contains(name)) {
			pos = start;
			throw error();
		}
		return new Expr() {
			public double value() {
				return apply(name, argument.value());
			}
		};
	}

	private static double apply(String name, double x) {
		switch (name) {
		case "sin": return Math.sin(x);
		case "cos": return Math.cos(x);
		case "tan": return Math.tan(x);
		case "cot": return 1 / Math.tan(x);
		case "asin": return Math.asin(x);
		case "acos": return Math.acos(x);
		case "atan": return Math.atan(x);
		case "sinh": return Math.sinh(x);
		case "cosh": return Math.cosh(x);
		case "tanh": return Math.tanh(x);
		case "sqrt": return Math.sqrt(x);
		case "abs": return Math.abs(x);
		case "exp": return Math.exp(x);
		case "ln": return Math.log(x);
		case "log": return Math.log10(x);
		case "floor": return Math.floor(x);
		case "ceil": return Math.ceil(x);
		default: return Math.round(x);
		}
	}

	private static Expr binary(final char op, final Expr left, final Expr right) {
		return new Expr() {
			public double value() {
				double a = left.value();
				double b = right.value();
				switch (op) {
				case '+': return a + b;
				case '-': return a - b;
				case '*': return a * b;
				case '/': return a / b;
				default: return Math.pow(a, b);
				}
			}
		};
	}

	private static class Constant extends Expr {
		private final double val;

		Constant(double val) {
			this.val = val;
		}

		public double value() {
			return val;
		}
	}
}
