/*
 * Drives RPN input: display text is passed through CalculatorFormatter.replaceSymbols into an
 * OperationStack seeded from the History items, and the top of that stack is formatted back onto
 * the display. handleOperator is called by the event router for operator keys; it pushes the
 * pending number and, for most keys, posts an EnterEvent so onEnter can show the result. Two flags
 * in the CalculatorSettings singleton coordinate with the router: resultShown marks a displayed
 * result that new input should replace, and resultAwaitingPush marks a result still on the display
 * that must be pushed before the next entry.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

import com.squareup.otto.Subscribe;

import android.content.Context;
import android.widget.TextView;

import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;
import com.pierfrancescosoffritti.onecalculator.EventBus;
import com.pierfrancescosoffritti.onecalculator.EnterEvent;
import com.pierfrancescosoffritti.onecalculator.OperatorEvent;
import com.pierfrancescosoffritti.onecalculator.StringValue;
import com.pierfrancescosoffritti.onecalculator.DisplayEditor;
import com.pierfrancescosoffritti.onecalculator.model.History;
import com.pierfrancescosoffritti.onecalculator.model.RPNStackEntry;
import com.pierfrancescosoffritti.onecalculator.expression.MathException;
import com.pierfrancescosoffritti.onecalculator.expression.ParseException;
import com.pierfrancescosoffritti.onecalculator.expression.RealNumber;
import com.pierfrancescosoffritti.onecalculator.expression.Value;
import com.pierfrancescosoffritti.onecalculator.expression.ElementParser;
import com.pierfrancescosoffritti.onecalculator.customViews.MainDisplay;
import com.pierfrancescosoffritti.onecalculator.parser.OperationStack;
import com.pierfrancescosoffritti.onecalculator.utils.CalculatorFormatter;

import it.meltania.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class OperatorController{

    /**
     * These fields are package-private so the event router can read the display, context and stack
     * directly.
     */
    MainDisplay display;
    Context context;
    OperationStack calculator;
    private TextView textView;
    private DisplayEditor inputHandler;

    public OperatorController(MainDisplay display, TextView textView){
        this.display = display;
        this.textView = textView;
        inputHandler = new DisplayEditor(display);

        context = display.getContext();
        calculator = new OperationStack(History.getInstance().getItems());
    }

    public final void handleOperator(OperatorEvent event) {
        String text = display.getTextNoSeparator().toString();

        if(event.getValue() != R.id.COMMA_ID) {
            CalculatorSettings.getInstance().resultShown = false;
        }
        else {
            // A comma starts a new entry. A result awaiting a push is pushed and the display
            // cleared, while a merely shown result is cleared without being pushed. The comma
            // itself is then passed to the editor.
            if (CalculatorSettings.getInstance().resultAwaitingPush) {
                try {
                    calculator.applyInput(CalculatorFormatter.replaceSymbols(text,
                            context), CalculatorSettings.getInstance().radMode);
                } catch (ParseException e) {
                    EventBus.getInstance().post(new StringValue(
                            context.getString(
                                    Integer.parseInt(e.getMessage())
                            )
                    ));
                    e.printStackTrace();
                } catch (MathException e) {
                    EventBus.getInstance().post(new StringValue(
                            context.getString(
                                    Integer.parseInt(e.getMessage())
                            )
                    ));
                    e.printStackTrace();
                }

                // The display is emptied even when applyInput threw, because both exceptions are
                // caught above.
                display.setFormattedText("", 0);

            } else if (CalculatorSettings.getInstance().resultShown) {
                display.setText("");
            }
            CalculatorSettings.getInstance().resultShown = false;
            CalculatorSettings.getInstance().resultAwaitingPush = false;
            inputHandler.onOperator(event);
            return;
        }

        boolean hasNumber = false;

        // Looks for anything that forms an operand: a digit, 'e', 'j' or the first character of
        // the R.string.p resource. For example, "3" matches at its first character, while "" or
        // "(" finds nothing.
        for (int i = 0; i < text.length(); i++) {

            char p = context.getString(R.string.p).charAt(0);

            if (text.charAt(i) == '0'
                    || text.charAt(i) == '1'
                    || text.charAt(i) == '2'
                    || text.charAt(i) == '3'
                    || text.charAt(i) == '4'
                    || text.charAt(i) == '5'
                    || text.charAt(i) == '6'
                    || text.charAt(i) == '7'
                    || text.charAt(i) == '8'
                    || text.charAt(i) == '9'
                    || text.charAt(i) == 'e'
                    || text.charAt(i) == p
                    || text.charAt(i) == 'j'){

                hasNumber = true;
                break;
            }
        }

        // With no operand on the display there is nothing to push, so the key only goes to the
        // editor.
        if (!hasNumber) {
            inputHandler.onOperator(event);
            return;
        }

        try {
            calculator.applyInput(CalculatorFormatter.replaceSymbols(text, context), CalculatorSettings.getInstance().radMode);
            display.setFormattedText("", 0);
            inputHandler.onOperator(event);

            // No Enter is posted for P_ID and EULER_ID, and resultAwaitingPush is left unchanged
            // for them. Every other key posts an Enter and marks the result as awaiting a push.
            if(event.getValue() != R.id.P_ID && event.getValue() != R.id.EULER_ID) {
                EventBus.getInstance().post(new EnterEvent(R.id.ENTER_ID));
                CalculatorSettings.getInstance().resultAwaitingPush = true;
            }
        }  catch (ParseException e) {
            EventBus.getInstance().post(new StringValue(context.getString(Integer.parseInt(e.getMessage()))));
            e.printStackTrace();
        } catch (MathException e) {
            // Unlike a ParseException, a MathException here posts no message, and the display is
            // not cleared because the throw skips that step.
            e.printStackTrace();
        }
    }

    /**
     * On Enter, the display text is pushed and then the top of the stack is shown; an empty
     * display does nothing.
     */
    @Subscribe
    public final void onEnter(EnterEvent event) {
        String text = display.getTextNoSeparator().toString();
        if (text.length() != 0) {
            try {
                calculator.applyInput(CalculatorFormatter.replaceSymbols(text, context),
                        CalculatorSettings.getInstance().radMode);

                Value result;
                // After an operation, the stack is saved through the history writer before its top
                // is read. The flag is cleared first, so each operation is saved once.
                if (calculator.lastWasOperation) {
                    // store the last operation in the history before reading it
                    calculator.lastWasOperation = false;
                    // The top of the stack is the last list element. On an empty stack the index
                    // is -1, and the resulting exception lands in the generic catch below.
                    RPNStackEntry lastEntry = (RPNStackEntry) calculator.stack.get(calculator.stack.size() - 1);
                    History.getInstance().writer.saveRpnStack(calculator.stack, context);
                    result = (Value) ElementParser.parseElement(lastEntry.value);
                } else {
                    result = (Value) ElementParser.parseElement(((RPNStackEntry) calculator.stack.get(calculator.stack.size() - 1)).value);
                }

                String formattedOutput;
                // A formatted value with no 'j' is handled as a real number; any other value is
                // shown in its own format.
                if (!result.format().contains("j")) {
                    RealNumber scientificResult = result.isReal() ? (RealNumber) result : new RealNumber(result.format());

                    BigDecimal bd = scientificResult.toBigDecimal();
                    // An engineering string has an exponent only for very large or very small
                    // magnitudes. For example, 0.0000001 gives 100E-9 and uses scientificFormat,
                    // while 2/3 with precision 4 is rounded HALF_UP to 0.6667 for decimalFormat.
                    if (bd.toEngineeringString().contains("E")) {
                        // use settings to format output
                        formattedOutput = CalculatorSettings.getInstance().scientificFormat.format(bd);
                    } else {
                        // adjust precision according to settings
                        bd = bd.setScale(CalculatorSettings.getInstance().precision, RoundingMode.HALF_UP);
                        // use settings to format output
                        formattedOutput = CalculatorSettings.getInstance().decimalFormat.format(bd);
                    }

                    // lastResult keeps the unrounded number, because setScale returned a new
                    // BigDecimal.
                    CalculatorSettings.getInstance().lastResult = scientificResult;
                } else {
                    formattedOutput = result.format();
                    CalculatorSettings.getInstance().lastResult = result;
                }

                // The cursor goes to the end of the output, and resultShown makes the next digit
                // replace it.
                display.setFormattedText(formattedOutput, formattedOutput.length());
                CalculatorSettings.getInstance().resultShown = true;
            } catch (ParseException e) {
                EventBus.getInstance().post(new StringValue(
                        context.getString(
                                Integer.parseInt(e.getMessage())
                        )
                ));
                e.printStackTrace();
            } catch (Exception e) {
                // Any other failure, including a MathException, is reported with the generic
                // MATH_ERROR string.
                EventBus.getInstance().post(new StringValue(
                        context.getString(
                                R.string.MATH_ERROR
                        )
                ));
                e.printStackTrace();
            }
        }
    }
}
