/*
 * Handles base-spinner selections for BaseConverterDisplayFragment. When the custom-base display
 * is current, it posts the chosen base on the shared EventBus as an IntHolder, the event type that
 * BaseConverterButtonsFragment.onBaseChanged subscribes to.
 */
package com.pierfrancescosoffritti.onecalculator.converter.base;

import android.view.View;
import android.widget.AdapterView;

import com.pierfrancescosoffritti.onecalculator.EventBus;
import com.pierfrancescosoffritti.onecalculator.IntHolder;

final class BaseConverterSpinnerListener implements AdapterView.OnItemSelectedListener {

    final BaseConverterDisplayFragment fragment;

    BaseConverterSpinnerListener(BaseConverterDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // re-apply the current text so its change listeners run again
        fragment.getCurrentDisplay().setText(fragment.getCurrentDisplay().getText());
        // The selected item is cast to String and parsed as an int, so a non-numeric item would
        // throw.
        if(fragment.getCurrentDisplay() == fragment.customBaseDisplay)
            EventBus.getInstance().post(new IntHolder(Integer.parseInt((String) fragment.customBaseSpinner.getSelectedItem())));
    }

    @Override
    public void onNothingSelected(AdapterView parent) {}
}
