/*
 * Binds items to calculator rows or editable separator rows, and turns bus events that report list
 * changes by position into the matching RecyclerView notifications. While the RecyclerView is
 * GONE, notifications and scrolling are skipped; INVISIBLE still counts as shown. Each bound
 * holder is tagged with its item so its listeners can reach the data behind the row.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import com.squareup.otto.Subscribe;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pierfrancescosoffritti.onecalculator.CounterValue;
import com.pierfrancescosoffritti.onecalculator.IntBox;
import com.pierfrancescosoffritti.onecalculator.IntPair;
import com.pierfrancescosoffritti.onecalculator.IntValue;
import com.pierfrancescosoffritti.onecalculator.utils.ClickAndLongClickListener;

import it.meltania.R;

import java.util.List;

public final class CalculatorAdapter extends BaseItemAdapter {

    public CalculatorAdapter(List items, ClickAndLongClickListener clickAndLongClickListener, RecyclerView recyclerView) {
        super(items, clickAndLongClickListener, recyclerView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            // View type 0 means a non-Separator item, and only this holder gets the shared click
            // and long-click listener.
            case 0:
                holder = new CalculatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calculator_list_item, parent, false));
                ((CalculatorViewHolder) holder).setListeners(listener);
                break;
            case 1:
                holder = new SeparatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.separator, parent, false));
                break;
            // The base class returns only 0 or 1, so this is reached only by another type value.
            default:
                throw new IllegalArgumentException("unknown viewType");
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Text comes from the item's toString(). The tag set below needs both holder types to
        // implement Tagged, otherwise the cast throws.
        if (holder instanceof CalculatorViewHolder) {
            ((CalculatorViewHolder) holder).textView.setText(items.get(position).toString());
        } else if (holder instanceof SeparatorViewHolder) {
            ((SeparatorViewHolder) holder).editText.setText(items.get(position).toString());
        }
        ((Tagged) holder).setTag(items.get(position));
    }

    @Subscribe
    public final void onItemAdded(IntValue event) {
        if (recyclerView.getVisibility() != View.GONE) {
            // Scrolls so the row inserted at event.value comes into view.
            notifyItemInserted(event.value);
            recyclerView.scrollToPosition(event.value);
        }
    }

    @Subscribe
    public final void onItemRemoved(IntBox event) {
        if (recyclerView.getVisibility() != View.GONE) {
            notifyItemRemoved(event.value);
        }
    }

    @Subscribe
    public final void onRangeAdded(CounterValue event) {
        if (recyclerView.getVisibility() != View.GONE) {
            // count is the first inserted position and limit is the number of rows: count 3 and
            // limit 2 insert rows 3 and 4, then scroll to position 5.
            notifyItemRangeInserted(event.count, event.limit);
            recyclerView.scrollToPosition(event.count + event.limit);
        }
    }

    @Subscribe
    public final void onRangeRemoved(IntPair event) {
        if (recyclerView.getVisibility() != View.GONE) {
            notifyItemRangeRemoved(event.first, event.second);
        }
    }
}
