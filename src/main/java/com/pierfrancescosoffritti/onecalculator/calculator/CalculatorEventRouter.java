/*
 * Dispatches keypad events from the event bus either to a DisplayEditor that edits the main
 * display as text or, in RPN mode, to the OperatorController that applies input to its operation
 * stack. Most handlers first clear the shared resultShown flag in CalculatorSettings, so later
 * input is added to the display rather than treated as replacing a shown result. onNumber also
 * reads and then resets resultAwaitingPush, a flag that OperatorController sets after it applies
 * an operator.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

import com.squareup.otto.Subscribe;

import com.pierfrancescosoffritti.onecalculator.CancEvent;
import com.pierfrancescosoffritti.onecalculator.CloseAllBracketsEvent;
import com.pierfrancescosoffritti.onecalculator.DisplayEditor;
import com.pierfrancescosoffritti.onecalculator.FunctionEvent;
import com.pierfrancescosoffritti.onecalculator.NumberEvent;
import com.pierfrancescosoffritti.onecalculator.OpenBracketToStartEvent;
import com.pierfrancescosoffritti.onecalculator.OperatorEvent;
import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;
import com.pierfrancescosoffritti.onecalculator.EventBus;
import com.pierfrancescosoffritti.onecalculator.PlusMinusEvent;
import com.pierfrancescosoffritti.onecalculator.SecondaryOperatorEvent;
import com.pierfrancescosoffritti.onecalculator.StringValue;
import com.pierfrancescosoffritti.onecalculator.expression.MathException;
import com.pierfrancescosoffritti.onecalculator.expression.ParseException;
import com.pierfrancescosoffritti.onecalculator.customViews.MainDisplay;
import com.pierfrancescosoffritti.onecalculator.utils.CalculatorFormatter;

/**
 * Handlers only run while an instance is registered on the bus. It reads OperatorController's
 * display, calculator and context fields directly, which works only because those fields are
 * package-private and both classes share this package.
 */
public final class CalculatorEventRouter {

    private DisplayEditor inputHandler;
    private MainDisplay mainDisplay;
    private OperatorController op;

    public CalculatorEventRouter(MainDisplay mainDisplay, OperatorController op) {
        // This editor is separate from OperatorController's own DisplayEditor, though both write
        // to the same MainDisplay.
        inputHandler = new DisplayEditor(mainDisplay);
        this.mainDisplay = mainDisplay;
        this.op = op;
    }

    @Subscribe
    public final void onCanc(CancEvent event) {
        CalculatorSettings.getInstance().resultShown = false;
        inputHandler.onCanc(event);
    }

    /**
     * Unlike most handlers here, this one leaves resultShown as it is, so a digit typed afterwards
     * still wipes a shown result.
     */
    @Subscribe
    public final void onCloseAllBrackets(CloseAllBracketsEvent event) {
        inputHandler.onCloseAllBrackets(event);
    }

    @Subscribe
    public final void onFunction(FunctionEvent event) {
        CalculatorSettings.getInstance().resultShown = false;
        // In RPN mode a function key is wrapped as an OperatorEvent with the same id, so it is
        // applied to the stack instead of typed.
        if(CalculatorSettings.getInstance().rpnMode)
            op.handleOperator(new OperatorEvent(event.getValue()));
        else
            inputHandler.onFunction(event);
    }

    @Subscribe
    public final void onNumber(NumberEvent event) {
        if(CalculatorSettings.getInstance().rpnMode) {
            // evaluate the pending input before the new number is typed
            String text = op.display.getTextNoSeparator().toString();
            // Only a value left on the display after an operator is pushed. For example, with "5"
            // shown and the flag set, "5" goes on the stack and the display is emptied, so the new
            // digit starts a fresh entry.
            if (!text.isEmpty() && CalculatorSettings.getInstance().resultAwaitingPush) {
                try {
                    op.calculator.applyInput(CalculatorFormatter.replaceSymbols(text, op.context),
                            CalculatorSettings.getInstance().radMode);
                    op.display.setText("");
                } catch (ParseException e) {
                    // The exception message carries a string resource id, and the resolved text is
                    // posted as a StringValue.
                    EventBus.getInstance().post(new StringValue(op.context.getString(Integer.parseInt(e.getMessage()))));
                    e.printStackTrace();
                } catch (MathException e) {
                    e.printStackTrace();
                }
            }
        }

        // This runs in both modes: a shown result is wiped so the typed digit starts a new number
        // instead of extending it.
        if(CalculatorSettings.getInstance().resultShown){
            mainDisplay.setText("");
            CalculatorSettings.getInstance().resultShown = false;
        }
        CalculatorSettings.getInstance().resultAwaitingPush = false;
        inputHandler.onNumber(event);
    }

    @Subscribe
    public final void onOpenBracketToStart(OpenBracketToStartEvent event) {
        CalculatorSettings.getInstance().resultShown = false;
        inputHandler.onOpenBracketToStart(event);
    }

    @Subscribe
    public final void onOperator(OperatorEvent event) {
        // In RPN mode resultShown is left to handleOperator, which clears it itself.
        if( CalculatorSettings.getInstance().rpnMode)
            op.handleOperator(event);
        else {
            CalculatorSettings.getInstance().resultShown = false;
            inputHandler.onOperator(event);
        }
    }

    @Subscribe
    public final void onPlusMinus(PlusMinusEvent event) {
        CalculatorSettings.getInstance().resultShown = false;
        inputHandler.onPlusMinus(event);
    }

    @Subscribe
    public final void onSecondaryOperator(SecondaryOperatorEvent event) {
        CalculatorSettings.getInstance().resultShown = false;
        inputHandler.onSecondaryOperator(event);
    }
}
