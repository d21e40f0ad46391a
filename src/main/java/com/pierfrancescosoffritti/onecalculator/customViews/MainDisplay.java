/*
 * EditText for the expression. It shows space separators while callers read and set the text and
 * cursor as if there were no separators. setFormattedText inserts separators through
 * CalculatorFormatter when enabled and not in RPN mode, then maps the caller's cursor count to a
 * shown position. The NoSeparator getters map the other way. The saved text has no separators and
 * is restored with the cursor at its end. The two static flags are shared by every instance.
 */
package com.pierfrancescosoffritti.onecalculator.customViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.EditText;

import com.pierfrancescosoffritti.onecalculator.utils.CalculatorFormatter;

// the expression display: shows the text with grouping separators, the callers work on it without them
public class MainDisplay extends EditText {

    public static boolean separatorsEnabled;
    public static boolean highlightParens;

    private static final char SEPARATOR = ' ';
    private static final String SAVED_TEXT = "main_display_text";

    private boolean rpn;

    public MainDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRPN(boolean rpn) {
        this.rpn = rpn;
    }

    public String getTextNoSeparator() {
        return getText().toString().replace(String.valueOf(SEPARATOR), "");
    }

    public int getSelectionStartNoSeparator() {
        return withoutSeparators(getSelectionStart());
    }

    public int getSelectionEndNoSeparator() {
        return withoutSeparators(getSelectionEnd());
    }

    /**
     * Counts the non-separator characters before position, clamped to the text length. For
     * example, with shown "1 234" and position 3 it counts '1' and '2', giving 2.
     */
    private int withoutSeparators(int position) {
        String text = getText().toString();
        int count = 0;
        for (int i = 0; i < position && i < text.length(); i++)
            if (text.charAt(i) != SEPARATOR) count++;
        return count;
    }

    // text without separators; cursor counts the characters before it, separators excluded
    public void setFormattedText(String text, int cursor) {
        // Separators are added only when enabled and not in RPN mode; otherwise the text is shown
        // unchanged.
        String shown = separatorsEnabled && !rpn ? CalculatorFormatter.addGroupingSeparators(text, SEPARATOR, 4) : text;
        setText(shown);
        int position = 0;
        // Walks past cursor non-separator characters, skipping the separators on the way. For
        // example, shown "1 234" with cursor 2 stops at position 3, just after '2'. A cursor past
        // the end stops at the text's end.
        for (int count = 0; position < shown.length() && count < cursor; position++)
            if (shown.charAt(position) != SEPARATOR) count++;
        setSelection(position);
    }

    public void saveText(SharedPreferences preferences) {
        preferences.edit().putString(SAVED_TEXT, getTextNoSeparator()).apply();
    }

    public void restoreText(SharedPreferences preferences) {
        // A missing key restores an empty text with the cursor at 0.
        String text = preferences.getString(SAVED_TEXT, "");
        setFormattedText(text, text.length());
    }
}
