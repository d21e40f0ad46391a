/*
 * Handles taps and long presses for CalculatorDisplayFragment. A tap copies the tapped TextView's
 * text into the main display, and a long press deletes the view's CalculatorEntry from History.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

import android.view.View;
import android.widget.TextView;

import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;
import com.pierfrancescosoffritti.onecalculator.model.CalculatorEntry;
import com.pierfrancescosoffritti.onecalculator.model.History;
import com.pierfrancescosoffritti.onecalculator.utils.ClickAndLongClickListener;

final class DisplayClickListener extends ClickAndLongClickListener
{
	final CalculatorDisplayFragment fragment;

    DisplayClickListener(CalculatorDisplayFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // Clearing it makes later history taps append to the copied text.
        if (CalculatorSettings.getInstance().resultShown)
        {
            CalculatorSettings.getInstance().resultShown = false;
        }

        String text = ((TextView)view).getText().toString();
        // Replaces the whole display text and puts the cursor at the end.
        this.fragment.mMainDisplay.setFormattedText(text, text.length());
    }

    @Override
    public final boolean onLongClick(View view)
    {
        // The view's tag must be a CalculatorEntry; returning true consumes the long press.
        History.getInstance().remove((CalculatorEntry)view.getTag());
        return true;
    }
}
