/*
 * Shows or hides the fragment's advanced keyboard buttons according to which spinner entry is
 * selected.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

import android.view.View;
import android.widget.AdapterView;

final class AdvancedButtonsSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final CalculatorFragment fragment;
    AdvancedButtonsSpinnerListener(CalculatorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // Only position 0 hides the buttons; any other position, for example 1 or 2, shows them.
        if (position == 0)
        {
            this.fragment.keyboardFragment.showAdvancedButtons(false);
        }
        else
        {
            this.fragment.keyboardFragment.showAdvancedButtons(true);
        }

    }

    /**
     * If the selection is cleared, the buttons keep their current state.
     */
    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}
