package com.pierfrancescosoffritti.onecalculator.calculator;

final class SpinnerTutorialListener implements a.a.a.a.e
{
	private final CalculatorFragment fragment;

    SpinnerTutorialListener(CalculatorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void a()
    {
        this.fragment.advancedSpinner.performClick();
    }
}
