/*
 * Receives calculator events from the Otto bus and applies them to the main displays. It evaluates
 * the expression on equals, inserts the last answer, and runs the memory keys. Each handler works
 * on the display returned by getActiveDisplay. Evaluation parses the display text with
 * ExpressionParser, writes the formatted result back, stores it in CalculatorSettings.lastResult,
 * records a History entry and sets resultShown. The memory keys read and write the PendingValue
 * shared with CalculatorSettings.calculatorState, and errors or notices go back out on the bus as
 * StringValue, MathException or BooleanHolder posts.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

import com.squareup.otto.Subscribe;

import android.content.Context;
import android.widget.TextView;

import com.pierfrancescosoffritti.onecalculator.AnsEvent;
import com.pierfrancescosoffritti.onecalculator.BooleanHolder;
import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;
import com.pierfrancescosoffritti.onecalculator.DisplayEditor;
import com.pierfrancescosoffritti.onecalculator.EqualsEvent;
import com.pierfrancescosoffritti.onecalculator.EqualsIntEvent;
import com.pierfrancescosoffritti.onecalculator.EventBus;
import com.pierfrancescosoffritti.onecalculator.MemoryEvent;
import com.pierfrancescosoffritti.onecalculator.StringValue;
import com.pierfrancescosoffritti.onecalculator.customViews.MainDisplay;
import com.pierfrancescosoffritti.onecalculator.model.History;
import com.pierfrancescosoffritti.onecalculator.model.PastOperation;
import com.pierfrancescosoffritti.onecalculator.parser.ExpressionParser;
import com.pierfrancescosoffritti.onecalculator.expression.MathException;
import com.pierfrancescosoffritti.onecalculator.expression.RealNumber;
import com.pierfrancescosoffritti.onecalculator.expression.Value;
import com.pierfrancescosoffritti.onecalculator.utils.CalculatorFormatter;

import it.meltania.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class CalculatorEventHandler
{
    /**
     * Used to resolve string resources for the messages posted on the bus, and passed to
     * replaceSymbols.
     */
    private Context context;
    /**
     * Holds the MainDisplay objects in the order given to the constructor; that order decides
     * which display is the fallback.
     */
    private List displays = new ArrayList();
    private TextView resultView;
    /**
     * Same object as CalculatorSettings.calculatorState, because the constructor copies the
     * reference, so memory changes made here are visible through the settings singleton.
     */
    private PendingValue memory;

    public CalculatorEventHandler(Context context, TextView resultView, MainDisplay... displays)
    {
        this.displays.addAll(Arrays.asList(displays));
        this.resultView = resultView;
        this.context = context;
        this.memory = CalculatorSettings.getInstance().calculatorState;
    }

    // the focused display, or the first one if none has focus
    private MainDisplay getActiveDisplay()
    {
        Iterator iterator = this.displays.iterator();
        MainDisplay display;
        do
        {
            if (!iterator.hasNext())
            {
                // At least one display must be passed to the constructor; with an empty list this
                // get(0) throws IndexOutOfBoundsException.
                return (MainDisplay)this.displays.get(0);
            }

            display = (MainDisplay)iterator.next();
        }
        while (!display.isFocused());

        return display;
    }

    @Subscribe
    public final void onAnsEvent(AnsEvent event)
    {
        // Cleared before the null check, so it happens even when there is no answer to insert;
        // HistoryClickListener then appends to the display instead of replacing it.
        CalculatorSettings.getInstance().resultShown = false;
        Value lastResult = CalculatorSettings.getInstance().lastResult;
        if (lastResult != null)
        {
            StringBuilder builder = new StringBuilder(this.getActiveDisplay().getTextNoSeparator());
            int selectionStart = this.getActiveDisplay().getSelectionStartNoSeparator();
            int selectionEnd = this.getActiveDisplay().getSelectionEndNoSeparator();
            String inserted;
            // A value whose text contains "j" is inserted as text; any other value is cast to
            // RealNumber, so it must be one.
            if (lastResult.toString().contains("j"))
            {
                inserted = lastResult.toString();
            }
            else
            {
                inserted = ((RealNumber)lastResult).toBigDecimal().toString();
            }

            // Text and selection are both taken without separators so the indices match: with text
            // "2+", selection 2..2 and last result 5, the builder becomes "2+5" and the cursor
            // goes to 1 + 2 = 3.
            builder.replace(selectionStart, selectionEnd, inserted);
            this.getActiveDisplay().setFormattedText(builder.toString(), inserted.length() + selectionStart);
        }
    }

    @Subscribe
    public final void onEquals(EqualsEvent event)
    {
        // With an empty display nothing happens and no error is posted.
        if (this.getActiveDisplay().getTextNoSeparator().length() != 0)
        {
            String displayText = this.getActiveDisplay().getText().toString();
            String expression = this.getActiveDisplay().getTextNoSeparator().toString();
            // Both strings are balanced, so the history entry and resultView show the same closed
            // brackets that were evaluated.
            if (CalculatorSettings.getInstance().autoCloseBrackets)
            {
                expression = CalculatorFormatter.balanceParentheses(expression);
                displayText = CalculatorFormatter.balanceParentheses(displayText);
            }

            // Only the separator-free text is converted and parsed; displayText keeps its
            // separators and is used only for resultView and History.
            String parsable = CalculatorFormatter.replaceSymbols(expression, this.context);

            try
            {
                Value value = (new ExpressionParser(parsable, CalculatorSettings.getInstance().radMode)).evaluate();
                String result;
                // Formatted text with no "j" or "i" is treated as real. A non-real Value is
                // rebuilt as a RealNumber from that text so toBigDecimal is available, and the
                // RealNumber, not the original value, becomes lastResult for onAnsEvent.
                if (!value.format().contains("j") && !value.format().contains("i"))
                {
                    RealNumber number;
                    if (!value.isReal())
                    {
                        number = new RealNumber(value.format());
                    }
                    else
                    {
                        number = (RealNumber)value;
                    }

                    result = CalculatorFormatter.formatNumber(number.toBigDecimal(), false);
                    CalculatorSettings.getInstance().lastResult = number;
                }
                else
                {
                    // Otherwise the formatted text is shown unchanged and the Value itself is kept
                    // as lastResult.
                    result = value.format();
                    CalculatorSettings.getInstance().lastResult = value;
                }

                if (this.resultView != null)
                {
                    // resultView is optional; when present it shows the expression that was
                    // evaluated.
                    this.resultView.setText(displayText);
                }

                // Must run before the History entry, which reads the display text back to record
                // the formatted result.
                this.getActiveDisplay().setFormattedText(result, result.length());
                History.getInstance().add(new PastOperation(displayText, this.getActiveDisplay().getText().toString(), new Date()));
                // Set only after every step succeeded, so the click listeners see that the display
                // now holds a result.
                CalculatorSettings.getInstance().resultShown = true;
            }
            catch (MathException mathException)
            {
                // A MathException message carries a string resource id as decimal text; it is
                // parsed and resolved into the message that is posted.
                EventBus.getInstance().post(new StringValue(this.context.getString(Integer.parseInt(mathException.getMessage()))));
            }
            catch (Exception exception)
            {
                // Any other failure during parsing, evaluation or formatting is reported with the
                // generic MATH_ERROR message.
                EventBus.getInstance().post(new StringValue(this.context.getString(R.string.MATH_ERROR)));
            }
        }
    }

    /**
     * Runs the same steps as onEquals; the only difference is the true passed to formatNumber for
     * real results.
     */
    @Subscribe
    public final void onEqualsInt(EqualsIntEvent event)
    {
        if (this.getActiveDisplay().getTextNoSeparator().length() != 0)
        {
            String displayText = this.getActiveDisplay().getText().toString();
            String expression = this.getActiveDisplay().getTextNoSeparator().toString();
            if (CalculatorSettings.getInstance().autoCloseBrackets)
            {
                expression = CalculatorFormatter.balanceParentheses(expression);
                displayText = CalculatorFormatter.balanceParentheses(displayText);
            }
            String parsable = CalculatorFormatter.replaceSymbols(expression, this.context);
            try
            {
                Value value = (new ExpressionParser(parsable, CalculatorSettings.getInstance().radMode)).evaluate();
                String result;
                if (!value.format().contains("j") && !value.format().contains("i"))
                {
                    RealNumber number;
                    if (!value.isReal())
                    {
                        number = new RealNumber(value.format());
                    }
                    else
                    {
                        number = (RealNumber)value;
                    }

                    result = CalculatorFormatter.formatNumber(number.toBigDecimal(), true);
                    CalculatorSettings.getInstance().lastResult = number;
                }
                else
                {
                    result = value.format();
                    CalculatorSettings.getInstance().lastResult = value;
                }

                if (this.resultView != null)
                {
                    this.resultView.setText(displayText);
                }

                this.getActiveDisplay().setFormattedText(result, result.length());
                History.getInstance().add(new PastOperation(displayText, this.getActiveDisplay().getText().toString(), new Date()));
                CalculatorSettings.getInstance().resultShown = true;
            }
            catch (MathException mathException)
            {
                EventBus.getInstance().post(new StringValue(this.context.getString(Integer.parseInt(mathException.getMessage()))));
            }
            catch (Exception exception)
            {
                EventBus.getInstance().post(new StringValue(this.context.getString(R.string.MATH_ERROR)));
            }
        }
    }

    /**
     * Dispatches on the button id. MC and MR need a stored value, while MS, M- and M+ need a
     * non-empty display whose text parses as a BigDecimal.
     */
    @Subscribe
    public final void onMemory(MemoryEvent event)
    {
        String text;
        PendingValue pending;
        BigDecimal decimal;
        switch (event.getButtonId())
        {
            case R.id.MC_ID:
                if (this.memory.isEmpty())
                {
                    EventBus.getInstance().post(new StringValue(this.context.getString(R.string.MC_empty_mem)));
                }
                else
                {
                    // BooleanHolder(true) is posted only here, when memory is cleared. MS always
                    // posts false, and M- and M+ post false only when memory was null.
                    this.memory.value = null;
                    EventBus.getInstance().post(new BooleanHolder(true));
                }
                break;
            case R.id.MR_ID:
                if (this.memory.isEmpty())
                {
                    EventBus.getInstance().post(new StringValue(this.context.getString(R.string.MR_no_value_to_print)));
                }
                else
                {
                    // BigDecimal.toString uses an "E" for scientific notation, for example 1E+12,
                    // so such values are formatted with scientificFormat and all others with
                    // decimalFormat.
                    if (this.memory.value.toString().contains("E"))
                    {
                        text = CalculatorSettings.getInstance().scientificFormat.format(this.memory.value);
                    }
                    else
                    {
                        text = CalculatorSettings.getInstance().decimalFormat.format(this.memory.value);
                    }

                    DisplayEditor editor = new DisplayEditor(this.getActiveDisplay());
                    StringBuilder builder = new StringBuilder(editor.display.getTextNoSeparator());
                    int selectionStart = editor.display.getSelectionStartNoSeparator();
                    int selectionEnd = editor.display.getSelectionEndNoSeparator();
                    // avoid inserting a second 'j' right after an existing one
                    if (text.charAt(0) == 'j' && selectionStart > 0 && builder.charAt(selectionStart - 1) == 'j')
                    {
                        return;
                    }

                    // Replaces any selected text with the recalled value and leaves the cursor
                    // right after it, as onAnsEvent does.
                    builder.replace(selectionStart, selectionEnd, text);
                    editor.display.setFormattedText(builder.toString(), text.length() + selectionStart);
                }
                break;
            case R.id.MS_ID:
                text = this.getActiveDisplay().getTextNoSeparator().toString();
                if (!text.isEmpty())
                {
                    try
                    {
                        pending = this.memory;

                        try
                        {
                            // Any parse failure, such as "2+3" or a complex result, becomes a
                            // MathException holding a resource id. The exception itself is posted
                            // on the bus, not a StringValue.
                            pending.value = new BigDecimal(text);
                            EventBus.getInstance().post(new BooleanHolder(false));
                        }
                        catch (Exception exception)
                        {
                            throw new MathException(Integer.valueOf(R.string.Mpiu_Mmeno_MS_not_a_number));
                        }

                        // Reached only after a successful store.
                        CalculatorSettings.getInstance().resultShown = true;
                    }
                    catch (MathException mathException)
                    {
                        EventBus.getInstance().post(mathException);
                    }
                }
                else
                {
                    EventBus.getInstance().post(new StringValue(this.context.getString(R.string.MS_no_text)));
                }
                break;
            case R.id.M_MINUS_ID:
                text = this.getActiveDisplay().getTextNoSeparator().toString();
                if (!text.isEmpty())
                {
                    try
                    {
                        pending = this.memory;

                        try
                        {
                            decimal = new BigDecimal(text);
                            // With empty memory, M- stores the negated display value; otherwise it
                            // subtracts. For example, empty memory and display 5 give -5, then M+
                            // with 3 gives -2.
                            if (pending.value == null)
                            {
                                pending.value = decimal.negate();
                                EventBus.getInstance().post(new BooleanHolder(false));
                            }
                            else
                            {
                                pending.value = pending.value.subtract(decimal);
                            }
                        }
                        catch (Exception exception)
                        {
                            throw new MathException(Integer.valueOf(R.string.Mpiu_Mmeno_MS_not_a_number));
                        }

                        CalculatorSettings.getInstance().resultShown = true;
                    }
                    catch (MathException mathException)
                    {
                        EventBus.getInstance().post(mathException);
                    }
                }
                else
                {
                    EventBus.getInstance().post(new StringValue(this.context.getString(R.string.M_meno_no_text)));
                }
                break;
            case R.id.M_PLUS_ID:
                text = this.getActiveDisplay().getTextNoSeparator().toString();
                if (!text.isEmpty())
                {
                    try
                    {
                        pending = this.memory;

                        try
                        {
                            decimal = new BigDecimal(text);
                            if (pending.value == null)
                            {
                                pending.value = decimal;
                                EventBus.getInstance().post(new BooleanHolder(false));
                            }
                            else
                            {
                                // Adding to a value already in memory posts nothing.
                                pending.value = pending.value.add(decimal);
                            }
                        }
                        catch (Exception exception)
                        {
                            throw new MathException(Integer.valueOf(R.string.Mpiu_Mmeno_MS_not_a_number));
                        }

                        CalculatorSettings.getInstance().resultShown = true;
                    }
                    catch (MathException mathException)
                    {
                        EventBus.getInstance().post(mathException);
                    }
                }
                else
                {
                    EventBus.getInstance().post(new StringValue(this.context.getString(R.string.M_piu_no_text)));
                }
        }

    }
}
