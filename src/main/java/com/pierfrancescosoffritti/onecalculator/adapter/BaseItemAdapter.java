/*
 * Shared base for the list adapters: it holds the backing list, the click listener and the
 * RecyclerView, takes the row count from the list and splits rows into two view types.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.support.v7.widget.RecyclerView;

import com.pierfrancescosoffritti.onecalculator.model.Separator;
import com.pierfrancescosoffritti.onecalculator.utils.ClickAndLongClickListener;

import java.util.List;

public abstract class BaseItemAdapter extends RecyclerView.Adapter {

    protected List items;
    protected ClickAndLongClickListener listener;
    protected RecyclerView recyclerView;

    public BaseItemAdapter(List items, ClickAndLongClickListener clickAndLongClickListener, RecyclerView recyclerView) {
        this.items = items;
        this.listener = clickAndLongClickListener;
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns type 1 for Separator items and 0 for all others; subclasses create one kind of
        // holder per type.
        return items.get(position) instanceof Separator ? 1 : 0;
    }
}
