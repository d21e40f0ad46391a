/*
 * Lists conversion units, one row per UnitEntry, showing each name but a value only for the unit
 * whose position is 0. Each holder keeps the UnitEntry it last bound. Clicking a name reports that
 * unit to the adapter's public listener field.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.support.v7.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pierfrancescosoffritti.onecalculator.expression.Element;
import com.pierfrancescosoffritti.onecalculator.converter.UnitEntry;
import com.pierfrancescosoffritti.onecalculator.utils.CalculatorFormatter;

import it.meltania.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * RecyclerView.Adapter for Units listing.
 */
public final class UnitsAdapter extends RecyclerView.Adapter {

    public final List<UnitEntry> units;
    public UnitSelectionListener listener;

    public UnitsAdapter(List<UnitEntry> units) {
        this.units = units;
    }

    @Override
    public final int getItemCount() {
        return units.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return new UnitViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.unit_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UnitViewHolder holder = (UnitViewHolder) viewHolder;

        holder.unit = units.get(position);

        holder.nameView.setText(holder.unit.name);

        // For position 0, the value is turned into a BigDecimal with Element.mathContext,
        // formatted, and passed along with its length. Every other row is cleared, so a recycled
        // holder shows no stale value.
        if (holder.unit.position == 0) {
            String predef = CalculatorFormatter.formatNumber(new BigDecimal(holder.unit.value, Element.mathContext), false);
            holder.valueView.setFormattedText(predef, predef.length());
        } else {
            holder.valueView.setText("");
        }
    }
}
