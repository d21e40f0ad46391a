/*
 * Computes definite integrals written as intgral(from, to, f(x)). Both bounds are evaluated to
 * doubles by ExpressionParser, and the integrand gets explicit '*' signs inserted before the
 * libs.expr Parser reads it. The trapezoidal rule then sums the integrand over 20000 equal slices.
 * The parsed integrand and the x variable live in fields that integrate sets and evaluateAt reads,
 * so evaluateAt only works after integrate has parsed an expression. The result is rounded to two
 * decimals before it becomes a RealNumber.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import libs.expr.Expr;
import libs.expr.Parser;
import libs.expr.SyntaxException;
import libs.expr.Variable;
import com.pierfrancescosoffritti.onecalculator.parser.ExpressionParser;

import it.meltania.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public final class Integral extends Function {
    private Expr integrand = null;
    private Variable variable = Variable.make("x");

    /**
     * Assigns val to the shared x variable and evaluates the stored integrand at that point.
     */
    private double evaluateAt(double val) {
        this.variable.setValue(val);
        return this.integrand.value();
    }

    // trapezoidal rule over 20000 steps
    private double integrate(double start, double end, String expr) {
        try {
            this.integrand = Parser.parse(expr);
        } catch (SyntaxException e) {
            e.printStackTrace();
        }
        // Each slice adds the average of its two end values times its width. For f(x)=x from 0 to
        // 1, the width is 0.00005 and the slices add up to 0.5. Reversed bounds give a negative
        // step and therefore a negated result.
        double step = (end - start) / 20000.0d;
        double sum = 0.0d;
        for (int i = 0; i < 20000; i++) {
            sum += (evaluateAt((i * step) + start) + evaluateAt(((i + 1) * step) + start)) * step * 0.5d;
        }
        return sum;
    }

    /**
     * Makes implicit products explicit for the libs.expr parser: "3(x+1)x" becomes "3*(x+1)*x" and
     * "2sin(x)" becomes "2*sin(x)". Each insertion lengthens the string, and the loop rereads its
     * length, so the scan continues past each inserted '*'.
     */
    private static String insertImplicitMultiplication(String expression) {
        String result = expression;
        for (int i = 0; i < result.length(); i++) {
            if (i < result.length() - 1 && isDigit(result.charAt(i)) && result.charAt(i + 1) == 'x') {
                result = result.substring(0, i + 1) + "*" + result.substring(i + 1, result.length());
            }
            if (i < result.length() - 1 && result.charAt(i) == 'x' && isDigit(result.charAt(i + 1))) {
                result = result.substring(0, i + 1) + "*" + result.substring(i + 1, result.length());
            }
        }
        for (int i = 0; i < result.length(); i++) {
            if (i < result.length() - 1 && result.charAt(i) == ')' && (isDigit(result.charAt(i + 1)) || isVariableLetter(result.charAt(i + 1)) || result.charAt(i + 1) == '(' || result.charAt(i + 1) == 'x')) {
                result = result.substring(0, i + 1) + "*" + result.substring(i + 1);
            }
            if (i < result.length() - 1 && isDigit(result.charAt(i)) && (isVariableLetter(result.charAt(i + 1)) || result.charAt(i + 1) == '(')) {
                result = result.substring(0, i + 1) + "*" + result.substring(i + 1);
            }
            if (i < result.length() - 1 && result.charAt(i) == 'x' && (result.charAt(i + 1) == '(' || result.charAt(i + 1) == 'x')) {
                result = result.substring(0, i + 1) + "*" + result.substring(i + 1);
            }
            if (i < result.length() - 1 && isDigit(result.charAt(i)) && (result.charAt(i + 1) == '(' || result.charAt(i + 1) == 'x' || isVariableLetter(result.charAt(i + 1)))) {
                result = result.substring(0, i + 1) + "*" + result.substring(i + 1);
            }
        }
        // The chained replacements also rename aCos, aSin and aTan to lower-case names, and the
        // last replacement removes every space.
        return result.replace("\ufffd", " *").replace("\ufffd", " /").replace("aCos", " acos ").replace("aSin", " asin").replace("aTan", " atan").replace(" ", "");
    }

    /**
     * Any letter except x counts, so function names and other letters get a '*' inserted before
     * them when they follow a digit or ')'.
     */
    private static boolean isVariableLetter(char c) {
        if (c == 'x') {
            return false;
        }
        return Character.isLetter(c);
    }

    private static boolean isDigit(char c) {
        switch (c) {
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                return true;
            default:
                return false;
        }
    }

    @Override
    public Value evaluate(Value nextToLast, Value last, boolean angleInDegrees) throws MathException {
        Value calculus = null;
        if (this.arguments == null || this.arguments.isEmpty()) {
            throw new MathException(Integer.valueOf(R.string.MATH_ERROR_argomento_mancante));
        }
        // The pattern keeps at most two decimals, and the symbols force '.' as the decimal
        // separator whatever the default locale; for example, 1/3 formats as "0.33".
        DecimalFormat df = new DecimalFormat("###.##");
        DecimalFormatSymbols custom = df.getDecimalFormatSymbols();
        custom.setGroupingSeparator(' ');
        custom.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(custom);
        ArrayList<String> args = this.arguments.items;
        // Exactly three arguments are required: lower bound, upper bound and integrand.
        if (args.size() != 3) {
            throw new MathException(Integer.valueOf(R.string.MATH_ERROR_definite_integral_wrong_num_parameters));
        }
        String fromString = args.get(0);
        // The bounds are evaluated as constants, so they may not mention x; only the third
        // argument is a function of x.
        if (fromString.contains("x")) {
            throw new MathException(Integer.valueOf(R.string.MATH_ERROR_definite_integral_1st_arg_cant_contain_x));
        }
        double A = Double.parseDouble(new ExpressionParser(fromString, true).evaluate().toString());
        String toString = args.get(1);
        if (toString.contains("x")) {
            throw new MathException(Integer.valueOf(R.string.MATH_ERROR_definite_integral_2nd_arg_cant_contain_x));
        }
        double B = Double.parseDouble(new ExpressionParser(toString, true).evaluate().toString());
        String eqString = insertImplicitMultiplication(args.get(2));
        try {
            String res = df.format(integrate(A, B, eqString));
            System.out.println("\n\tRES FORMATTED: " + res + "\n");
            calculus = new RealNumber(res);
        } catch (Exception e) {
            System.out.println("ERRORE CALCOLO INTEGRALE");
            throw new MathException();
        }
        return calculus;
    }

    @Override
    public String toString() {
        return "intgral";
    }
}
