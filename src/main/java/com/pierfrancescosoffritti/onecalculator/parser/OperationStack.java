/*
 * Applies one RPN input at a time. A number becomes a new entry, a function consumes the top
 * entry, and a binary operator consumes the top two, with the result added as a new entry.
 * Operands are read from the stack list, while removals and additions go through the History
 * singleton. lastWasOperation records whether the latest input applied an operator.
 */
package com.pierfrancescosoffritti.onecalculator.parser;

import com.pierfrancescosoffritti.onecalculator.model.CalculatorEntry;
import com.pierfrancescosoffritti.onecalculator.model.History;
import com.pierfrancescosoffritti.onecalculator.model.RPNStackEntry;
import com.pierfrancescosoffritti.onecalculator.expression.Element;
import com.pierfrancescosoffritti.onecalculator.expression.ElementParser;
import com.pierfrancescosoffritti.onecalculator.expression.MathException;
import com.pierfrancescosoffritti.onecalculator.expression.MathOperator;
import com.pierfrancescosoffritti.onecalculator.expression.ParseException;
import com.pierfrancescosoffritti.onecalculator.expression.Value;

import it.meltania.R;

import java.math.BigDecimal;
import java.util.List;

//stack per il calcolo in notazione polacca inversa (RPN)
public final class OperationStack
{
    /**
     * Entries are cast to RPNStackEntry and their value strings are reparsed on each use; the last
     * element is the top.
     */
    public List stack;
    /**
     * True after an operator was applied, false after a number was added, and unchanged for input
     * that is neither.
     */
    public boolean lastWasOperation = false;

    public OperationStack (List stack)
    {
        this.stack = stack;
        lastWasOperation = false;
    }

    public final void applyInput (String string, boolean rad) throws MathException, ParseException
    {
        // Decimal commas become dots and × and ÷ become * and /. Every p and e is replaced by the
        // digits of Math.PI and Math.E, and spaces are removed, so the whole input must parse as
        // one Element.
        String input = string.trim()
                .replace (",", ".")
                .replace ("\u00d7", "*")
                .replace ("\u00f7", "/")
                .replace (" h", "h")
                .replace ("p", Double.valueOf (Math.PI).toString())
                .replace ("e", Double.valueOf (Math.E).toString())
                .replace (" ", "");

        boolean deg = (! rad);
        try
        {
            Object element = ElementParser.parseElement (input);
            Value result;
            if (((Element) element).isOperator())
            {
                if (((Element) element).isFunction())
                {
                    if (stack.size() > 0)
                    {
                        String operandText = ((RPNStackEntry)stack.get (stack.size () - 1)).value;

                        Value value = (Value) ElementParser.parseElement (operandText);
                        result = ((MathOperator) element).evaluate (null, value, deg);
                        History.getInstance().remove((CalculatorEntry)stack.get(stack.size()-1));
                    }
                    else
                    {
                        throw new MathException (R.string.MATH_ERROR_argomento_mancante);
                    }
                }
                else
                {
                    // The second entry from the top is the left operand, so entries 8 then 2 with
                    // / give 8 / 2. Both are then removed from History through their index range.
                    if (stack.size() >= 2)
                    {
                        RPNStackEntry entry1 = (RPNStackEntry)stack.get(stack.size() - 1);
                        RPNStackEntry entry2 = (RPNStackEntry)stack.get(stack.size() - 2);
                        Value value1 = (Value)ElementParser.parseElement(entry1.value);
                        Value value2 = (Value)ElementParser.parseElement(entry2.value);
                        result = ((MathOperator) element).evaluate(value2, value1, deg);
                        History.getInstance().removeRange(stack.size() - 2, stack.size());
                    }
                    else
                    {
                        throw new MathException (R.string.MATH_ERROR_argomento_mancante);
                    }
                }

                // A real result is stored in BigDecimal engineering notation using
                // Element.mathContext, where any exponent is a multiple of three. Other values
                // keep the text from format().
                if(result.isReal())
                    History.getInstance().add(new RPNStackEntry(new BigDecimal(result.format(), Element.mathContext).toEngineeringString()));
                else
                    History.getInstance().add(new RPNStackEntry(result.format()));

                lastWasOperation = true;
            }
            else if (((Element) element).isOperand())
            {
                if(((Value) element).isReal())
                    History.getInstance().add(new RPNStackEntry(new BigDecimal(((Value) element).format(), Element.mathContext).toEngineeringString()));
                else
                    History.getInstance().add(new RPNStackEntry(((Value) element).format()));

                lastWasOperation = false;
            }
        }
        catch (ParseException e)
        {
            // A ParseException from the input or from a stored entry becomes a MathException with
            // the generic message.
            throw new MathException (R.string.MATH_ERROR);
        }
    }

    @Override
    public final String toString()
    {
        // Produces text such as 'Stack: 1, 2, ' with a separator after each entry.
        String string = "Stack: ";
        for (int i = 0 ; i < stack.size(); i++)
        {
            string = string + stack.get(i) + ", ";
        }
        return string;
    }
}
