/*
 * RecyclerView that switches visibility between itself and a separate empty view. An adapter data
 * observer calls updateEmptyView on changes, inserts and removes. When the adapter is missing or
 * has zero items, the empty view is shown and the list hidden, and the reverse otherwise.
 * setAdapter and setEmptyView both refresh at once, so they can be called in either order.
 */
package com.pierfrancescosoffritti.onecalculator.customViews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

// a RecyclerView that shows emptyView in its place while its adapter has no items
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Moves and range changes aren't overridden because they leave the item count as it was.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is unregistered from the old adapter before the swap, so that adapter's
        // changes no longer toggle this view.
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(observer);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        // With no empty view set, the list's own visibility is left as it is.
        if (emptyView == null) return;
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
