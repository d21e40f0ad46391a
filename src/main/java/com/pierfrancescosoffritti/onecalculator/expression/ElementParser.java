/*
 * Turns one token of an expression into an Element. Numeric text becomes a RealNumber or
 * ComplexNumber, text containing '|' bars becomes a Series, a known operator or function name
 * becomes its operator instance, and "(" or ")" becomes a Bracket. operatorNames is the single
 * list of accepted names, used both to validate a token and by isOperator, and anything else
 * raises a ParseException. Matching is exact and case-sensitive.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ElementParser {
    /**
     * A fresh list is built on each call. A new name needs both an entry here and a branch in
     * parseElement, or parseElement will reject it.
     */
    private static List<String> operatorNames() {
        List<String> all = new ArrayList();
        all.add("^");
        all.add("/");
        all.add("*");
        all.add("+");
        all.add("-");
        all.add("sqrt");
        all.add("sin");
        all.add("cos");
        all.add("tan");
        all.add("ln");
        all.add("log");
        all.add("%");
        all.add("asin");
        all.add("acos");
        all.add("atan");
        all.add("!");
        all.add("c");
        all.add("abs");
        all.add("cot");
        all.add("nthRoot");
        all.add("sinh");
        all.add("cosh");
        all.add("tanh");
        all.add("csc");
        all.add("sec");
        all.add("nlog");
        all.add("sum");
        all.add("avg");
        all.add("max");
        all.add("min");
        all.add("intgral");
        return all;
    }

    /**
     * Real literals are whatever Double.parseDouble accepts, so "1E5" and "-2.5" pass. Text
     * containing 'j' after an optional sign is checked by hand for the shapes "aj" or "a±bj",
     * where a and b use only digits, '.' and 'E'.
     */
    private static boolean isNumber(String s) {
        String numberChars = "0123456789.E";
        String unsigned;
        if (s.charAt(0) == '-' || s.charAt(0) == '+') {
            unsigned = s.substring(1);
        } else {
            unsigned = s;
        }
        if (!unsigned.contains("j")) {
            try {
                // The original signed string is parsed, so a sign in front of a real number is
                // accepted.
                Double.parseDouble(s);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        } else {
            boolean acc = false;
            int i = 0;
            // skip the digits of the first part
            while (numberChars.contains("" + unsigned.charAt(i))) {
                i++;
            }
            // Example "2j": the scan stops at index 1 on a 'j' that is the last character, so the
            // token is a pure imaginary number. A bare "j" also passes, with an empty coefficient.
            if (unsigned.charAt(i) == 'j' && unsigned.length() == i + 1) {
                acc = true;
            } else if (unsigned.charAt(i) == '+' || unsigned.charAt(i) == '-') {
                // skip the sign and the digits of the second part
                do {
                    i++;
                } while (numberChars.contains("" + unsigned.charAt(i)));
                if (unsigned.charAt(i) == 'j') {
                    acc = true;
                }
            }
            return acc;
        }
    }

    private static boolean isOperator(String s) {
        for (String next : operatorNames()) {
            if (s.equals(next)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasAbsBars(String s) {
        return s.contains("|");
    }

    public static Element parseElement(String unparsedElement) throws ParseException {
        // The brackets plus every operator name form the set of non-numeric tokens that are
        // accepted outright.
        List all = new ArrayList();
        all.add("(");
        all.add(")");
        all.addAll(operatorNames());
        boolean isElement = isNumber(unparsedElement);
        if (!isElement) {
            Iterator it = all.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (((String) it.next()).equals(unparsedElement)) {
                    isElement = true;
                    break;
                }
            }
        }
        // Tokens that are neither accepted elements nor contain '|' are rejected here. The
        // branches below are tried in a fixed order, so a numeric token is never treated as a bar
        // expression or as an operator.
        if (!isElement && !hasAbsBars(unparsedElement)) {
            throw new ParseException("'" + unparsedElement + "' non \u00e8 un elemento valido");
        } else if (isNumber(unparsedElement)) {
            // Any 'j' in a token that passed isNumber marks it as complex; purely real literals
            // become a RealNumber.
            if (unparsedElement.contains("j")) {
                return new ComplexNumber(unparsedElement);
            }
            return new RealNumber(unparsedElement);
        } else if (hasAbsBars(unparsedElement)) {
            // A failure to build the Series is reported as a ParseException, with the same message
            // as any other invalid token.
            try {
                return new Series(unparsedElement);
            } catch (MathException e) {
                throw new ParseException(unparsedElement + " non \u00e8 un elemento valido");
            }
        } else if (isOperator(unparsedElement)) {
            if (unparsedElement.equals("+")) {
                return new Addition();
            }
            if (unparsedElement.equals("-")) {
                return new SubtractOperator();
            }
            if (unparsedElement.equals("*")) {
                return new Multiplication();
            }
            if (unparsedElement.equals("/")) {
                return new Division();
            }
            if (unparsedElement.equals("^") || unparsedElement.equals("times")) {
                return new PowerOperator();
            }
            if (unparsedElement.equals("sqrt")) {
                return new SquareRoot();
            }
            if (unparsedElement.equals("sin")) {
                return new SinOperator();
            }
            if (unparsedElement.equals("cos")) {
                return new Cosine();
            }
            if (unparsedElement.equals("tan")) {
                return new TangentOperator();
            }
            if (unparsedElement.equals("ln")) {
                return new NaturalLog();
            }
            if (unparsedElement.equals("log")) {
                return new CommonLog();
            }
            if (unparsedElement.equals("%")) {
                return new PercentOperator();
            }
            if (unparsedElement.equals("asin")) {
                return new ArcSine();
            }
            if (unparsedElement.equals("acos")) {
                return new AcosOperator();
            }
            if (unparsedElement.equals("atan")) {
                return new ArcTangent();
            }
            if (unparsedElement.equals("!")) {
                return new Factorial();
            }
            if (unparsedElement.equals("c")) {
                return new Binomial();
            }
            if (unparsedElement.equals("abs")) {
                return new Absolute();
            }
            if (unparsedElement.equals("cot")) {
                return new Cotangent();
            }
            if (unparsedElement.equals("sum")) {
                return new SumOperator();
            }
            if (unparsedElement.equals("avg")) {
                return new Average();
            }
            if (unparsedElement.equals("max")) {
                return new Max();
            }
            if (unparsedElement.equals("min")) {
                return new Min();
            }
            if (unparsedElement.equals("nthRoot")) {
                return new NthRootOperator();
            }
            if (unparsedElement.equals("sinh")) {
                return new SinhOperator();
            }
            if (unparsedElement.equals("cosh")) {
                return new HyperbolicCosine();
            }
            if (unparsedElement.equals("tanh")) {
                return new Tanh();
            }
            if (unparsedElement.equals("intgral")) {
                return new Integral();
            }
            if (unparsedElement.equals("sec")) {
                return new Secant();
            }
            if (unparsedElement.equals("csc")) {
                return new Cosecant();
            }
            if (unparsedElement.equals("nlog")) {
                return new LogBaseN();
            }
            throw new ParseException("'" + unparsedElement + "' non \u00e8 un elemento valido");
        } else {
            // A token that reaches this branch matched the accepted set without being a number or
            // an operator, so it is one of the two brackets.
            boolean isBracket = unparsedElement.equals("(") || unparsedElement.equals(")");
            if (isBracket) {
                return new Bracket(unparsedElement);
            }
            throw new ParseException("'" + unparsedElement + "' non \u00e8 un elemento valido");
        }
    }
}
