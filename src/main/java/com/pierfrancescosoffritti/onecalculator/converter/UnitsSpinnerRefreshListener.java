/*
 * Recomputes conversion results whenever a unit spinner's selection changes, by passing the
 * fragment's current display text to afterTextChanged; clearing the selection does nothing.
 */
package com.pierfrancescosoffritti.onecalculator.converter;

import android.view.View;
import android.widget.AdapterView;

final class UnitsSpinnerRefreshListener implements AdapterView.OnItemSelectedListener {
    final UnitsConverterDisplayFragment fragment;

    UnitsSpinnerRefreshListener(UnitsConverterDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The text itself is unchanged; passing it in again only re-runs the conversion with the
        // new selection.
        fragment.afterTextChanged(fragment.valueDisplay.getText());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing selected.
    }
}
