/*
 * Forwards each focus change of a view to the display fragment's setCurrentDisplay, passing the
 * view and whether it gained or lost focus; instances come only from the static create factory.
 */
package com.pierfrancescosoffritti.onecalculator.converter.base;

import android.view.View;

final class BaseConverterDisplayFocusListener implements View.OnFocusChangeListener {

    private final BaseConverterDisplayFragment fragment;


    private BaseConverterDisplayFocusListener(BaseConverterDisplayFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnFocusChangeListener create(BaseConverterDisplayFragment fragment) {
        return new BaseConverterDisplayFocusListener(fragment);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Called on both gain and loss of focus, so the fragment receives false as well as true.
        fragment.setCurrentDisplay(v, hasFocus);
    }
}
