/*
 * Reacts to a group being picked in the fragment's group spinner by replacing the shown units with
 * that group's units, then recomputing the results from the current input.
 */
package com.pierfrancescosoffritti.onecalculator.converter;

import android.view.View;
import android.widget.AdapterView;

final class UnitGroupSpinnerListener implements AdapterView.OnItemSelectedListener {
    final UnitsConverterDisplayFragment fragment;

    UnitGroupSpinnerListener(UnitsConverterDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The old group's units are cleared first, so the new group's units replace them rather
        // than being appended.
        fragment.unitsAdapter.items.clear();
        fragment.unitsAdapter.notifyDataSetChanged();
        fragment.unitsAdapter.addItems(((UnitGroup) fragment.propertyAdapter.getItem(position)).units);
        fragment.resultAdapter.notifyDataSetChanged();
        // Re-runs the conversion on the text already entered, so the results match the new group
        // without any new typing.
        fragment.afterTextChanged(fragment.valueDisplay.getText());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing selected.
    }
}
