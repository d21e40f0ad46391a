/*
 * Bridges the adapter package's UnitSelectionListener callback to the fragment by handing each
 * selected UnitEntry, together with the fragment, to access$100.
 */
package com.pierfrancescosoffritti.onecalculator.converter;

import com.pierfrancescosoffritti.onecalculator.adapter.UnitSelectionListener;

final class UnitsSelectionListener implements UnitSelectionListener {
    private final UnitsConverterDisplayFragment fragment;

    UnitsSelectionListener(UnitsConverterDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onUnitSelected(UnitEntry unitEntry) {
        UnitsConverterDisplayFragment.access$100(fragment, unitEntry);
    }
}
