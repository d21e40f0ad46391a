/*
 * Converts a single token string into an Elemento. The token can become a real or complex number,
 * a data series, an operator or a parenthesis, and anything else raises NotAnElementException.
 * Validation compares the token against whitelists that are rebuilt on every call. getInstanceOf
 * maps each operator key to its class, so loadOperators and the branch chain must stay in step.
 * The class also gives a display list of operator forms and substring tests for periodic and
 * series operators.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Factory {

	/**
	 * Restituisce l'istanza di {@link Numero} attraverso la stringa, oppure
	 * l'istanza di {@link Operatore}. Lancia una eccezione se la stringa
	 * passata come parametro non è una istanza valida.
	 */
	public static Elemento getInstanceOf(String elemento)
			throws NotAnElementException {
		// elemento è un numero, operatore, parentesi o serie
		if (isAValidElement(elemento) || isSerie(elemento)) {
			// A series token fails isAValidElement but gets past the outer guard through isSerie.
			Elemento elementoCreato;

			// The number test runs first, so a numeric token is never treated as a series or
			// operator.
			if (isANumber(elemento)) {
				// The 'j' suffix marks the imaginary part, for example "3+4j".
				if (elemento.contains("j")) {
					elementoCreato = new NumeroComplesso(elemento);
				} else {
					elementoCreato = new NumeroReale(elemento);
				}
			} else if (isSerie(elemento)) {
				try {
					elementoCreato = new SerieDiDati(elemento);
				} catch (MathErrorException e) {
					// A series whose contents the SerieDiDati constructor rejects is reported as
					// an invalid element rather than as a math error.
					throw new NotAnElementException(elemento + " non è un elemento valido");
				}
			} else if (isAOperator(elemento)) {
				// Operator branches return at once. The equals chain must contain every key listed
				// in loadOperators.
				if (elemento.equals("+")) {
					return new Somma();
				} else if (elemento.equals("-")) {
					return new Sottrazione();
				} else if (elemento.equals("*")) {
					return new Moltiplicazione();
				} else if (elemento.equals("/")) {
					return new Divisione();
				} else if (elemento.equals("^") || elemento.equals("times")) {
					return new Potenza();
				} else if (elemento.equals("sqrt")) {
					return new RadiceQuadrata();
				} else if (elemento.equals("sin")) {
					return new Seno();
				} else if (elemento.equals("cos")) {
					return new Coseno();
				} else if (elemento.equals("tan")) {
					return new Tangente();
				} else if (elemento.equals("ln")) {
					return new LogaritmoNaturale();
				} else if (elemento.equals("log")) {
					return new Logaritmo();
				} else if (elemento.equals("%")) {
					return new Percentuale();
				} else if (elemento.equals("aSin")) {
					return new ArcoSeno();
				} else if (elemento.equals("aCos")) {
					return new ArcoCoseno();
				} else if (elemento.equals("aTan")) {
					return new ArcoTangente();
				} else if (elemento.equals("!")) {
					return new Fattoriale();
				} else if (elemento.equals("c")) {
					return new CoefficienteBinomiale();
				} else if (elemento.equals("abs")) {
					return new ValoreAssoluto();
				} else if (elemento.equals("cot")) {
					return new Cotangente();
				} else if (elemento.equals("sum")) {
					return new Sommatoria();
				} else if (elemento.equals("avg")) {
					return new MediaAritmetica();
				} else if (elemento.equals("max")) {
					return new Massimo();
				} else if (elemento.equals("min")) {
					return new Minimo();
				} else if (elemento.equals("nthRoot")) {
					return new RadiceNEsima();
				} else if (elemento.equals("sinh")) {
					return new SenoIperbolico();
				} else if (elemento.equals("cosh")) {
					return new CosenoIperbolico();
				} else if (elemento.equals("tanh")) {
					return new TangenteIperbolica();
				} else if (elemento.equals("intgral")) {
					return new IntegraleDefinito();
				} else {
					throw new NotAnElementException(elemento + " non è un elemento valido");
				}
			} else if (isAParenthesis(elemento)) {
				elementoCreato = new Parentesi(elemento);
			}
			else {
				throw new NotAnElementException(elemento + " non è un elemento valido");
			}
			return elementoCreato;
		} else {
			throw new NotAnElementException(elemento + " non è un elemento valido");
		}
	}

	/**
	 * Any token containing '|' counts as a series, with no further check here.
	 */
	private static boolean isSerie(String elemento) {
		return elemento.contains("|");
	}

	/**
	 * Verifica se l'elemento passato come parametro sia un elemento valido
	 * nell'expression.
	 */
	private static boolean isAValidElement(String element) {
		// Numbers pass straight away. Other tokens are matched exactly and case-sensitively
		// against parentheses plus operators, by a linear scan.
		boolean valid = true;

		List<String> validElements = loadValidElements();

		if (isANumber(element) == false) {
			Iterator<String> iterator = validElements.iterator();
			while (iterator.hasNext()) {
				String s = iterator.next();
				if (s.equals(element)) {
					// elemento valido
					return valid;
				}
			}
		} else {
			return valid;
		}
		return false;
	}

	private static boolean isANumber(String elemento) {
		boolean valid = true;

		// numero che può essere sia positivo sia negativo
		String test = elemento;

		// Expects a non-empty string, because charAt(0) throws on an empty one. One leading sign
		// is stripped before scanning.
		if (test.charAt(0) == '-' || test.charAt(0) == '+') {
			test = test.substring(1);
		}

		// Mantissa characters are digits, the dot and the exponent marker E.
		String NUMBERS = "0123456789.";
		NUMBERS = NUMBERS + "E";

		// numero complesso
		if (test.contains("j")) {
			// Trace of "3+4j": the scan stops at '+' (i=1), skips it and scans "4", then finds
			// 'j', so the token is valid. For "5j", 'j' is the last character, which is valid.
			int i = 0;
			while (NUMBERS.contains(test.charAt(i) + "") == true) {
				i++;
			}

			if (test.charAt(i) == 'j' && test.length() == i + 1) {
				// siamo alla fine della stringa
				return valid;
			} else if (test.charAt(i) == '+' || test.charAt(i) == '-') {
				i++;
				while (NUMBERS.contains(test.charAt(i) + "") == true) {
					i++;
				}
				if (test.charAt(i) != 'j') {
					valid = false;
				}
				return valid;
			}

			return false;
		} else {
			// Non-complex tokens are judged by Double.parseDouble on the original string, sign
			// included. It also accepts forms like "1E5" or "NaN".
			try {
				/*
				 * Double.parseDouble() riesce solo se la stringa parsata è
				 * effettivamente un numero
				 */
				Double.parseDouble(elemento);
			} catch (NumberFormatException e) {
				/* la stringa non è un numero valido */
				valid = false;
			}
			return valid;
		}
	}

	/**
	 * The match is exact and case-sensitive, so "Sin" is not an operator.
	 */
	private static boolean isAOperator(String elemento) {
		List<String> operators = loadOperators();
		for (String operator : operators) {
			if (elemento.equals(operator)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isAParenthesis(String elemento) {
		return elemento.equals("(") || elemento.equals(")");
	}

	/**
	 * Gives parentheses plus every operator, as a new list on each call.
	 */
	private static List<String> loadValidElements() {
		List<String> elements = new ArrayList<String>();

		elements.add("(");
		elements.add(")");
		elements.addAll(loadOperators());

		return elements;
	}

	/**
	 * These keys are the only operator tokens getInstanceOf accepts.
	 */
	private static List<String> loadOperators() {
		List<String> operators = new ArrayList<String>();

		operators.add("^");
		operators.add("/");
		operators.add("*");
		operators.add("+");
		operators.add("-");
		operators.add("sqrt");
		operators.add("sin");
		operators.add("cos");
		operators.add("tan");
		operators.add("ln");
		operators.add("log");
		operators.add("%");
		operators.add("aSin");
		operators.add("aCos");
		operators.add("aTan");
		operators.add("!");
		operators.add("c");
		operators.add("abs");
		operators.add("cot");
		operators.add("nthRoot");
		operators.add("sinh");
		operators.add("cosh");
		operators.add("tanh");
		operators.add("sum");
		operators.add("avg");
		operators.add("max");
		operators.add("min");
		operators.add("intgral");

		return operators;
	}

	/**
	 * Display forms for input, where function names carry their opening bracket: '(' for scalar
	 * functions and '[' for series functions. "intgral" is not included.
	 */
	public static List<String> getFormattedOperators() {
		List<String> operators = new ArrayList<String>();

		operators.add("(");
		operators.add(")");
		operators.add("^");
		operators.add("/");
		operators.add("*");
		operators.add("+");
		operators.add("-");
		operators.add("%");
		operators.add("c");
		operators.add("!");
		operators.add("ln(");
		operators.add("sin(");
		operators.add("cos(");
		operators.add("tan(");
		operators.add("abs(");
		operators.add("cot(");
		operators.add("log(");
		operators.add("sqrt(");
		operators.add("sum[");
		operators.add("avg[");
		operators.add("max[");
		operators.add("min[");
		operators.add("aSin(");
		operators.add("aCos(");
		operators.add("aTan(");
		operators.add("sinh(");
		operators.add("cosh(");
		operators.add("tanh(");
		operators.add("nthRoot");

		return operators;
	}

	/**
	 * This is a substring test, not an exact match. "sinh(2)" counts as periodic because it
	 * contains "sin", but "aSin(1)" does not, since the match is case-sensitive.
	 */
	public static boolean isPeriodic(String s) {
		List<String> operators = new ArrayList<String>();

		operators.add("sin");
		operators.add("cos");
		operators.add("tan");
		operators.add("cot");

		for (int i = 0; i < operators.size(); i++) {
			if (s.contains(operators.get(i))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Also a substring test, so any string containing these names matches, for example "sum[1|2]".
	 */
	public static boolean isOperatoreSpeciale(String s) {
		List<String> operators = new ArrayList<String>();

		operators.add("sum");
		operators.add("avg");
		operators.add("max");
		operators.add("min");

		for (int i = 0; i < operators.size(); i++) {
			if (s.contains(operators.get(i))) {
				return true;
			}
		}

		return false;
	}

}
