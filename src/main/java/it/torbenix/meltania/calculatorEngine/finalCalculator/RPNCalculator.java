/*
 * Evaluates reverse Polish input one token at a time over a stack of Numero values. push cleans
 * each token with elaboraStringaRPN and lets Factory parse it. A number is stacked as is, while an
 * operator has processOperatore swap its operands for the result. The lastPushWasOperator flag
 * links push to getLastElement, which pops a fresh result but only peeks at a plain number.
 * getStackList and setStack turn the stack into display strings and back, showing i on screen and
 * j inside.
 */
package it.torbenix.meltania.calculatorEngine.finalCalculator;

import it.meltania.R;
import it.torbenix.meltania.calculator.CalculatorFragment;
import it.torbenix.meltania.calculatorEngine.elementi.Elemento;
import it.torbenix.meltania.calculatorEngine.elementi.Factory;
import it.torbenix.meltania.calculatorEngine.elementi.MathErrorException;
import it.torbenix.meltania.calculatorEngine.elementi.NotAnElementException;
import it.torbenix.meltania.calculatorEngine.elementi.Numero;
import it.torbenix.meltania.calculatorEngine.elementi.NumeroReale;
import it.torbenix.meltania.calculatorEngine.elementi.Operatore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Stack;

public class RPNCalculator {
	
	/**
	 * Index 0 is the bottom; getStackList, toString and removeValue use these indices, while
	 * operators take from the top.
	 */
	private Stack<Numero> stack = new Stack<Numero>();
	/**
	 * True only right after an operator result has been pushed; getLastElement clears it.
	 */
	private boolean lastPushWasOperator=false;

	public RPNCalculator(){
		
	}

	public void push(String valore, boolean DEG) throws MathErrorException{
		String formatted = elaboraStringaRPN(valore.trim());
		Elemento eValore;
		try {
			eValore = Factory.getInstanceOf(formatted);
		} catch (NotAnElementException e) {
			System.out.println(formatted);
			// Any token Factory cannot parse becomes the generic math error, and the stack is left
			// untouched.
			throw new MathErrorException(R.string.MATH_ERROR);
		}
		if (eValore.isOperatore()) {
			Numero result = this.processOperatore(eValore, DEG);
			stack.push(result);
			lastPushWasOperator=true;
		} else if (eValore.isNumero()) {
			stack.push((Numero) eValore);
			lastPushWasOperator=false;
		}
	}

	//applico qualche replace
	private String elaboraStringaRPN(String stringa){
			// Commas become dots before spaces are stripped, and each p or e is replaced by the
			// decimal text of pi or Euler's number.
			return stringa.replace(",", ".")
					.replace("\u00d7", "*")
					.replace("\u00f7", "/")
					.replace(" h", "h")
					.replace("p", Double.valueOf(Math.PI).toString())
					.replace("e", Double.valueOf(Math.E).toString())
					.replace(" ", "");
	}

	//recupera gli elementi nello stack
	private Numero processOperatore(Elemento operator, boolean DEG) throws MathErrorException {
		Numero result;
		if (operator.isSingoloArgomento()) {
			if (stack.size() < 1)
				throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);

			// Operands are read before popping, so if calcola throws the stack still holds them.
			Numero value = stack.lastElement();

			result = ((Operatore) operator).calcola(null, value, DEG);

			stack.pop();

		} else {
			if (stack.size() < 2)
				throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);

			Numero value1 = stack.lastElement();
			Numero value2 = stack.get(stack.size() - 2);

			// The deeper value is the left operand: pushing 8, then 2, then / calls calcola(8, 2).
			result = ((Operatore) operator).calcola(value2, value1, DEG);

			stack.pop();
			stack.pop();
		}
		return result;
	}

	public Numero getLastElement(){
		Numero numero;
		// After an operator the result is popped and handed to the caller; after a number it is
		// only peeked, so repeated calls return the same value.
		if(this.lastPushWasOperator){
			lastPushWasOperator=false;
			numero = stack.pop();
		}else{
			numero = stack.lastElement();
		}
		return numero;
	}

	@Override
	public String toString() {
		String res = "Stack: ";
		for (int i = 0; i < stack.size(); i++) {
			res += stack.get(i) + ", ";
		}
		return res;
	}

	public ArrayList<String> getStackList(){
		ArrayList<String> sStack = new ArrayList<String>();
		String result;

		NumeroReale num;
		if(stack.size()!=0){
			for(int i=0; i<stack.size(); i++){
				if(stack.get(i).getValore().contains("j") || stack.get(i).getValore().contains("i"))
				{
					result=stack.get(i).getValore();
				}
				else
				{
					if(!stack.get(i).isReal())
					{
						num = new NumeroReale(stack.get(i).getValore());
					}
					else
					{
						num = (NumeroReale)stack.get(i);
					}


					BigDecimal resultBigD = num.getBigDecimalValue();

					// An E in the engineering form means an exponent is needed, so the scientific
					// formatter is used; otherwise the value is rounded half up to the shared
					// precision first.
					if(resultBigD.toEngineeringString().contains("E"))
					{
						result=CalculatorFragment.scientificFormatter.format(resultBigD);

					}
					else
					{
						resultBigD = resultBigD.setScale(CalculatorFragment.precision, RoundingMode.HALF_UP);
						result = CalculatorFragment.normalFormatter.format(resultBigD);
					}
				}


				sStack.add(result.replace("j","i"));
			}
		}
		return sStack;
	}

	public void setStack(ArrayList<String> sStack){
		if(sStack==null || sStack.isEmpty())
			return ;

		this.stack = new Stack<Numero>();
		Elemento eValore;
		for(int i=0; i<sStack.size(); i++){
			try {
				// Reverses getStackList's display form: spaces are stripped and i is turned back
				// into j.
				eValore = Factory.getInstanceOf(elaboraStringaRPN(sStack.get(i)).replace("i", "j")); //lo stack è salvato formattato (spazi, i)
			} catch (NotAnElementException e) {
				//in teoria non dovrebbe mai arrivarci...
				return;
			}
			this.stack.add((Numero) eValore);
		}

		this.lastPushWasOperator=false;
	}

	public void clearStack(){
		this.stack=new Stack<Numero>();
	}

	public void removeValue(int position){
		// Positions outside the stack are ignored rather than throwing.
		if(position<stack.size() && position >= 0){
			stack.remove(position);
		}
	}

}
