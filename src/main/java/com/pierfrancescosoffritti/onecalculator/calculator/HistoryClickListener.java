/*
 * Handles taps and long presses on history rows tagged with a PastOperation. A tap puts the stored
 * result into the main display, and a long press puts back the stored expression; both strip
 * spaces, move the cursor to the end and leave resultShown false.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

import android.view.View;

import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;
import com.pierfrancescosoffritti.onecalculator.model.PastOperation;
import com.pierfrancescosoffritti.onecalculator.utils.ClickAndLongClickListener;

final class HistoryClickListener extends ClickAndLongClickListener
{
	final CalculatorDisplayFragment fragment;

    HistoryClickListener(CalculatorDisplayFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        String text = ((PastOperation)view.getTag()).result.replace(" ", "");
        // A shown result is replaced; otherwise the result is appended, so display "2+" and result
        // "1 000" give "2+1000".
        if (!CalculatorSettings.getInstance().resultShown)
        {
            text = this.fragment.mMainDisplay.getTextNoSeparator() + text;
        }

        this.fragment.mMainDisplay.setFormattedText(text, text.length());
        CalculatorSettings.getInstance().resultShown = false;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        CalculatorSettings.getInstance().resultShown = false;
        // Always replaces the display text, whatever resultShown was.
        String text = ((PastOperation)view.getTag()).expression.replace(" ", "");
        this.fragment.mMainDisplay.setFormattedText(text, text.length());
        return true;
    }
}
