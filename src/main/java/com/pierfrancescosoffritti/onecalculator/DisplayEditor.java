/*
 * Applies calculator key presses to the main display's expression. Each @Subscribe handler takes
 * one Otto event, copies the display text without separators into a StringBuilder, and reads the
 * selection in the same separator-free positions. It edits the builder and passes the text and a
 * new cursor position to setFormattedText. Nothing is kept between events, so each handler works
 * from the text shown at that moment.
 */
package com.pierfrancescosoffritti.onecalculator;

import com.squareup.otto.Subscribe;

import android.content.Context;

import com.pierfrancescosoffritti.onecalculator.customViews.MainDisplay;
import com.pierfrancescosoffritti.onecalculator.utils.CalculatorFormatter;

import it.meltania.R;

public final class DisplayEditor {

    public MainDisplay display;
    private Context context;

    public DisplayEditor (MainDisplay lDisplay) {
        this.display = lDisplay;
        this.context = lDisplay.getContext();
    }

    /**
     * Delegates to the CalculatorFormatter singleton; onCanc uses it to decide how far a
     * multi-character token reaches.
     */
    private boolean isInputChar (char c) {
        return CalculatorFormatter.getInstance().isAllowedInput(this.context, c);
    }

    @Subscribe
    public void onCanc (CancEvent evt) {
        StringBuilder builder = new StringBuilder(this.display.getTextNoSeparator());
        int len = builder.length();

        if (len == 0)
            return;

        boolean hasBracket = false;
        int selStart = this.display.getSelectionStartNoSeparator();
        int selEnd = this.display.getSelectionEndNoSeparator();

        // Whole-token deletion applies only to a collapsed cursor after a character that is not a
        // digit, 'e' or 'j'.
        if (selStart > 0 && selStart == selEnd &&
                !Character.isDigit(builder.charAt(selStart - 1)) &&
                builder.charAt(selStart - 1) != 'e' &&
                builder.charAt(selStart - 1) != 'j') {

            // Walks left over allowed-input characters and at most one '('; once a '(' is taken,
            // only allowed-input characters continue the walk.
            while (selStart > 0 &&
                    (isInputChar(builder.charAt(selStart - 1)) ||
                            (builder.charAt(selStart - 1) == '(' && !hasBracket))) {

                if (!hasBracket) {
                    hasBracket = builder.charAt(selStart - 1) == '(';
                }

                selStart--;
            }

            // Extends right only if no '(' was taken on the left.
            while (!hasBracket && selEnd < len &&
                    (isInputChar(builder.charAt(selEnd)) ||
                            (builder.charAt(selEnd) == '(' && !hasBracket))) {

                if (!hasBracket) {
                    hasBracket = builder.charAt(selEnd) == '(';
                }

                selEnd++;
            }
        }
        // If the walks found nothing, the single character before the cursor is deleted; a
        // non-empty range is deleted as it is.
        if (selStart == selEnd && selStart != 0)
            selStart--;
        builder.replace(selStart, selEnd, "");
        this.display.setFormattedText(builder.toString(), selStart);
    }

    @Subscribe
    public void onCloseAllBrackets (CloseAllBracketsEvent evt) {
        StringBuilder builder = new StringBuilder(this.display.getTextNoSeparator());
        int len = builder.length();
        int openBrackets = 0;

        // Net count of unmatched '(' in the whole text. For example, "(2*(3" gives 2, so "))" is
        // appended; a zero or negative count appends nothing.
        for (int i = 0; i < len; i++) {
            if (builder.charAt(i) == '(')
                openBrackets++;
            else if (builder.charAt(i) == ')')
                openBrackets--;
        }

        for (int i = 0; i < openBrackets; i++)
            builder.append(')');

        this.display.setFormattedText(builder.toString(), builder.length());
    }

    @Subscribe
    public void onFunction (FunctionEvent evt) {
        StringBuilder builder = new StringBuilder(this.display.getTextNoSeparator());

        int start = this.display.getSelectionStartNoSeparator();
        int end = this.display.getSelectionEndNoSeparator();

        String label = ButtonViewFactory.getInstance().getLabel(evt.getButtonId(), this.context);
        String openBracket = ButtonViewFactory.getInstance().getLabel(R.id.OPEN_BRACKET_ID, this.context);

        String inserted = label + openBracket;

        if (evt.getButtonId() == R.id.DEF_INTEGRAL_ID)
            inserted = inserted.replace(openBracket, "[");

        builder.replace(start, end, inserted);
        this.display.setFormattedText(builder.toString(), start + inserted.length());
    }

    @Subscribe
    public void onNumber (NumberEvent evt) {
        StringBuilder builder = new StringBuilder(this.display.getTextNoSeparator());

        int start = this.display.getSelectionStartNoSeparator();
        int end = this.display.getSelectionEndNoSeparator();

        String label = ButtonViewFactory.getInstance().getLabel(evt.getButtonId(), this.context);

        // Ignores an imaginary-unit press directly after a 'j'.
        if (evt.getButtonId() == R.id.IMAGINARY_ID &&
                start > 0 &&
                builder.charAt(start - 1) == 'j')
            return;

        builder.replace(start, end, label);
        this.display.setFormattedText(builder.toString(), start + label.length());
    }

    @Subscribe
    public void onOpenBracketToStart (OpenBracketToStartEvent evt) {
        StringBuilder builder = new StringBuilder(this.display.getTextNoSeparator());

        int start = this.display.getSelectionStartNoSeparator();

        String label = ButtonViewFactory.getInstance().getLabel(R.id.OPEN_BRACKET_ID, this.context);

        if (start == 0)
            return;

        builder.insert(0, label);
        // Moves the cursor one place right to make room for the bracket inserted at index 0.
        this.display.setFormattedText(builder.toString(), start + 1);
    }

    @Subscribe
    public void onOperator (OperatorEvent evt) {
        StringBuilder builder = new StringBuilder(this.display.getTextNoSeparator());

        int start = this.display.getSelectionStartNoSeparator();
        int end = this.display.getSelectionEndNoSeparator();

        String label = ButtonViewFactory.getInstance().getLabel(evt.getButtonId(), this.context);
        // Blocks an x right after 'x' and a comma right after '.', judged only by the character
        // before the cursor.
        if ((evt.getButtonId() == R.id.VAR_X_ID &&
                start > 0 && builder.charAt(start - 1) == 'x') ||
                (evt.getButtonId() == R.id.COMMA_ID &&
                        start > 0 && builder.charAt(start - 1) == '.')) return;
        // Combination is written as "c" instead of its button label.
        if (evt.getButtonId() == R.id.COMBINATION_ID) {
            label = "c";
        }
        builder.replace(start, end, label);
        this.display.setFormattedText(builder.toString(), start + label.length());
    }

    @Subscribe
    public void onPlusMinus (PlusMinusEvent evt) {
        StringBuilder builder = new StringBuilder(this.display.getTextNoSeparator());

        int start = this.display.getSelectionStartNoSeparator();
        String sub = ButtonViewFactory.getInstance().getLabel(R.id.SUB_ID, this.context);
        int posDiff = 0;

        if (start == 0 ||
                (start > 0 && !Character.isDigit(builder.charAt(start - 1))))
            return;

        int i;
        // Stops at the first character that is not a digit or '.', or at index 0.
        for (i = start - 1; i > 0 && (Character.isDigit(builder.charAt(i)) || builder.charAt(i) == '.'); i--)
            ;

        // A '-' after a digit is a subtraction, so the sub label goes before it. Any other '-' is
        // a sign and is removed: "-5" with the cursor at 2 becomes "5" with the cursor at 1.
        if (builder.charAt(i) == '-') {
            if (i > 0 && Character.isDigit(builder.charAt(i - 1))) {
                posDiff = 1;
                builder.insert(i, sub);
            } else if ((i <= 0 || Character.isDigit(builder.charAt(i - 1))) && i != 0) {
                posDiff = 0;
            } else {
                posDiff = -1;
                builder.deleteCharAt(i);
            }
        } else if (builder.charAt(i) == '+') {
            // A '+' is swapped for the sub label in place, so the cursor keeps its position.
            builder.replace(i, i + 1, sub);
        } else {
            posDiff = 1;
            // Otherwise the sign goes just after the stopping character: "3*4" with the cursor at
            // 3 becomes "3*-4" with the cursor at 4. At index 0 it goes before the first
            // character.
            if (i != 0)
                i++;
            builder.insert(i, sub);
        }

        this.display.setFormattedText(builder.toString(), start + posDiff);
    }

    @Subscribe
    public void onSecondaryOperator (SecondaryOperatorEvent evt) {
        StringBuilder builder = new StringBuilder(this.display.getTextNoSeparator());

        int start = this.display.getSelectionStartNoSeparator();
        int end = this.display.getSelectionEndNoSeparator();

        String label = ButtonViewFactory.getInstance().getLabel(evt.getButtonId(), this.context);
        String lastChar = "" + label.charAt(label.length() - 1);
        String openBracketStr = ButtonViewFactory.getInstance().getLabel(R.id.OPEN_BRACKET_ID, this.context);
        String closedBracketStr = ButtonViewFactory.getInstance().getLabel(R.id.CLOSED_BRACKET_ID, this.context);

        if (start == end && start == 0)
            return;

        // end+1 accounts for the open bracket already inserted. Without a selection, the text from
        // index 0 to the cursor is wrapped: "2+3" with the cursor at 3 becomes "(2+3)" followed by
        // the label's last character.
        if (start != end) {
            builder.insert(start, openBracketStr);
            builder.insert(end + 1, closedBracketStr + lastChar);
        } else {
            builder.insert(0, openBracketStr);
            builder.insert(end + 1, closedBracketStr + lastChar);
        }

        // Places the cursor after the closing bracket and that character, at end plus 3, which is
        // 6 in the example above.
        this.display.setFormattedText(builder.toString(), end + 3);
    }
}
