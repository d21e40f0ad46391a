/*
 * When run, opens the fragment's advanced spinner by simulating a click on it.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

final class SpinnerTutorialListener implements Runnable
{
	private final CalculatorFragment fragment;

    SpinnerTutorialListener(CalculatorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        this.fragment.advancedSpinner.performClick();
    }
}
