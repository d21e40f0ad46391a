/*
 * Computes a definite integral numerically. calcola expects a series of exactly three strings:
 * lower bound, upper bound, then a function of x. The two bounds are evaluated separately by
 * Calculator2. The function text goes through sistemaStringa, which inserts the implicit
 * multiplications, and is then integrated with the trapezoid rule over 20000 slices.
 * numericIntegral parses the text into the shared expr1 field. function then evaluates expr1 with
 * x set through xVariable, so parsing must happen before any evaluation.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;
import it.torbenix.meltania.calculatorEngine.finalCalculator.Calculator2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

import libs.expr.Expr;
import libs.expr.Parser;
import libs.expr.SyntaxException;
import libs.expr.Variable;

public class  IntegraleDefinito extends OperatoreConSerieDiDati{
	
	@Override
	public String toString() {
		return "intgral";
	}
	
	/**
	 * Holds the last parsed integrand; set by the parse step and read by function, so it is shared
	 * state between calls.
	 */
	private Expr expr1 = null;
	/**
	 * The variable the integrand's x is bound to; function sets its value before each evaluation.
	 */
	private Variable xVariable = Variable.make("x");
	
	public Numero calcola(Numero primoArgomento, Numero secondoArgomento, boolean DEG) throws MathErrorException {
		if(innerSerie == null || innerSerie.isEmpty()) throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
		
		// The pattern keeps at most two decimals, e.g. 0.33333 becomes "0.33", and the '.'
		// separator keeps the text parseable by NumeroReale.
		DecimalFormat formatter = new DecimalFormat("###.##");
	    DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
	    symbols.setGroupingSeparator(' ');
	    symbols.setDecimalSeparator('.');
	    formatter.setDecimalFormatSymbols(symbols);
		
		ArrayList<String> serie = innerSerie.getSerie(); // serie da 3 elementi
		
		// The order is fixed: from, to, function.
		if(serie.size() != 3) throw new MathErrorException(R.string.MATH_ERROR_definite_integral_wrong_num_parameters);
		
		String fromS = serie.get(0); // from
		// Bounds must be constants, since they are evaluated with no value for x.
		if(fromS.contains("x")) throw new MathErrorException(R.string.MATH_ERROR_definite_integral_1st_arg_cant_contain_x);
		Calculator2 calc = new Calculator2(fromS, true);
		// The bound is evaluated as a full expression, so something like "2*3" is accepted and
		// becomes 6.0.
		double From = Double.parseDouble(calc.calculate().toString());
		
		String toS = serie.get(1);
		if(toS.contains("x")) throw new MathErrorException(R.string.MATH_ERROR_definite_integral_2nd_arg_cant_contain_x);
		Calculator2 calc1 = new Calculator2(toS, true);
		double To = Double.parseDouble(calc1.calculate().toString());
		
		String funzione = serie.get(2);
		
		funzione = sistemaStringa(funzione);
		
		NumeroReale reale = null;
		try {
			// 20000 trapezoids; for f(x)=x on [0,1] each slice adds (x1+x2)*dx/2 and the total is
			// 0.5.
			double res = numericIntegral(From, To, funzione, 20000);
			String result = formatter.format(res);
			System.out.println("\n\tRES FORMATTED: " + result + "\n");
			reale = new NumeroReale (result);
		} catch(Exception e){
			System.out.println("ERRORE CALCOLO INTEGRALE");
			throw new MathErrorException();
		}
		
		return reale;
	}
	
	/**
	 * Trapezoid rule with n equal slices. If b < a, dx is negative and the result changes sign. If
	 * a == b, the result is 0.
	 */
	private double numericIntegral(double a, double b, String function, int n) {
		try {
			expr1 = Parser.parse(function);
		} catch (SyntaxException e1) {
			e1.printStackTrace();
		}
		
	    double dx = (b-a)/n;
	    double result = 0;
	    for (int i = 0; i < n; i++) {
	        double x1 = a + i*dx;
	        double x2 = a + (i+1)*dx;
	        double fx1 = function(x1);
	        double fx2 = function(x2);
	        // Each slice area is the mean of the two endpoint values times the slice width.
	        result += (fx1+fx2)*dx/2;
	    }
	    return result;
	}
	
	private double integrateSimpsons(double from, double to,String function,int N) {
		try {
			expr1 = Parser.parse(function);
		} catch (SyntaxException e1) {
			e1.printStackTrace();
		}
		
	    double numIntervals = 3;
	    double totalLenght = to - from;
	    double subrangeLength = totalLenght/numIntervals; 
	    //Now do the integraton:
	    double sum = 0;
	    double currentStart = from;
	    for (int i=0; i < numIntervals; i++) {
	        sum += subIntegrateSimpsons(currentStart, currentStart + subrangeLength, N);
	        currentStart += subrangeLength;
	    }
	    return sum;
	}
	
	private double subIntegrateSimpsons(double from, double to,int N) {
		
	    final double a = from;
	    final double b = to;
	    double h = (b - a) / (N - 1);           // step size

	    double sum = (1.0/3.0) * (function(a) + function(b));  // first and last terms

	    for (int i = 1; i < N - 1; i += 2) {
	      double x = a + i * h;
	      sum += (4.0/3.0) * function(x);
	    }

	    for (int i = 2; i < N - 1; i += 2) {
	      double x = a + i * h;
	      sum += (2.0/3.0) * function(x);
	    }

	    return sum * h;
	}
	
	private double simpsonsRule(double from, double to, int N) {
		double result = ((to - from) / N) * ((function(from) / 2) + sum(from, to, N) + (function(to) / 2));  
		 return result;  	
	}
	  
	private double sum(double from, double to, int N) {
		double sum = 0;
		
		for(int k=0; k < N - 1; k++  ) {  
			double res = function(( k * ((to - from) / N)) + from);
			
			sum += res;
		}
		return sum;
	}
	
	/**
	 * Binds x and evaluates the currently parsed expr1.
	 */
	private double function(double x) {
		xVariable.setValue(x);
		return expr1.value();
	}
	
	/**
	 * Makes implicit multiplication explicit so the parser can read it. For example, "2x" becomes
	 * "2*x", "3(x+1)" becomes "3*(x+1)", ")(" becomes ")*(" and "2sin(x)" becomes "2*sin(x)". The
	 * first pass handles digit-x and x-digit pairs. The second pass handles closing parentheses,
	 * digits before letters or '(' and x before '(' or x.
	 */
	private String sistemaStringa(String text) {
		for(int i=0; i<text.length(); i++) {
			// aggiungere l'operatore * in questi casi:
			
			// n x -> n*x
			if(i < text.length() -1 && isNumber(text.charAt(i)) && text.charAt(i+1) == 'x'){
				String primaParte = text.substring(0, i+1);
				String secondaParte = text.substring(i+1, text.length());
				text = primaParte + "*" + secondaParte;
			}
			
			// x n -> x *n
			if(i < text.length() -1 && text.charAt(i) == 'x' && isNumber(text.charAt(i+1))){
				String primaParte = text.substring(0, i+1);
				String secondaParte = text.substring(i+1, text.length());
				text = primaParte +"*"+ secondaParte;
			}
		}		
		
		for(int i=0; i<text.length(); i++){
			
			// ) n -> ) * n
			if(i < text.length() -1 && text.charAt(i) == ')' && (isNumber(text.charAt(i+1)) || isLetter(text.charAt(i+1)) || text.charAt(i+1) == '(' || text.charAt(i+1) == 'x')) {
				text = text.substring(0, i+1) + "*" + text.substring(i+1);
			}
			
			// n sin cos tan SQRT -> n * sin cos tan SQRT
			// n ( -> n * (
			if(i < text.length() -1 && isNumber(text.charAt(i)) && (isLetter(text.charAt(i+1)) || text.charAt(i+1) == '(')){
				text = text.substring(0, i+1) + "*" + text.substring(i+1);
			}
			
			// x ( -> x * (
			// x x
			if(i < text.length() -1 && text.charAt(i) == 'x' && (text.charAt(i+1) == '(' || text.charAt(i+1) == 'x')){
				text = text.substring(0, i+1) + "*" + text.substring(i+1);
			}
			
			// n ( -> n * (
			// n x -> n * x
			// n sin cos tan -> n * sin cos ....
			if(i < text.length() -1 && (isNumber(text.charAt(i))) && (text.charAt(i+1) == '(' || text.charAt(i+1) == 'x' || isLetter(text.charAt(i+1)))){
				text = text.substring(0, i+1) + "*" + text.substring(i+1);																  
			}
		}
		
		
		// Maps the display symbols × and ÷ to * and /, lowercases the inverse trig names and
		// removes every space, including the ones just added.
		return text.replace("×", " *").replace("÷", " /").replace("aCos", " acos ").replace("aSin", " asin").replace("aTan", " atan").replace(" ", "");
	}
	
	/**
	 * x is excluded so the rules can treat the variable apart from function names.
	 */
	static private boolean isLetter(char c) {
		if(c == 'x') return false;
		return Character.isLetter(c);
	}
	
	/**
	 * Only ASCII digits count; '.' does not, so in "2.5x" the '*' goes between '5' and 'x'.
	 */
	static private boolean isNumber(char c) {
		if(c == '1' || c == '2' || c == '3' || c == '4' || c == '5' || c == '6' || c == '7' || c == '8' || c == '9' || c== '0') return true;
		return false;
	}
	
}
