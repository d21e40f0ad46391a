/*
 * Single-method callback interface that receives a selected UnitEntry.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import com.pierfrancescosoffritti.onecalculator.converter.UnitEntry;

public interface UnitSelectionListener {
    void onUnitSelected(UnitEntry entry);
}
