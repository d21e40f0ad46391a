/*
 * Holds the views of one history row: a container plus operation, result and date text views, each
 * looked up once when the holder is built. Clicks, long clicks and the tag all go through the
 * container, so one listener can read back, from the view it receives, whatever tag the binding
 * code set.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pierfrancescosoffritti.onecalculator.utils.ClickAndLongClickListener;

import it.meltania.R;

final class HistoryViewHolder extends RecyclerView.ViewHolder implements Tagged {
    protected View container;

    protected TextView operationText;
    protected TextView resultText;
    protected TextView dateText;

    public HistoryViewHolder(View view) {
        super(view);

        container = view.findViewById(R.id.container);

        operationText = (TextView) view.findViewById(R.id.operation);
        resultText = (TextView) view.findViewById(R.id.result);
        dateText = (TextView) view.findViewById(R.id.date);
    }

    /**
     * Registers the same listener for both gestures on the container, so the view handed to either
     * callback is the container, which carries the tag that setTag stored.
     */
    public final void setClickListeners(ClickAndLongClickListener listener) {
        container.setOnClickListener(listener);
        container.setOnLongClickListener(listener);
    }

    @Override
    public final void setTag(Object tag) {
        container.setTag(tag);
    }

    @Override
    public final Object getTag() {
        return container.getTag();
    }
}
