/*
 * Holds one unit row's name text and value display, plus the owning adapter and the current
 * UnitEntry, which stays null until assigned outside the constructor.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.pierfrancescosoffritti.onecalculator.converter.UnitEntry;
import com.pierfrancescosoffritti.onecalculator.customViews.MainDisplay;

import it.meltania.R;

final class UnitViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final MainDisplay valueView;
    final UnitsAdapter adapter;
    public UnitEntry unit;

    public UnitViewHolder(UnitsAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        nameView = (TextView) view.findViewById(R.id.unit_name);
        valueView = (MainDisplay) view.findViewById(R.id.unit_value);

        // The listener gets this holder rather than the view, so the adapter and unit fields are
        // at hand whenever it runs.
        nameView.setOnClickListener(UnitNameClickListener.create(this));
    }
}
