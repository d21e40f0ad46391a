/*
 * Holds the text view of one list row and routes click, long-click and tag access to it, so a tag
 * set through this holder is the one listeners find on the view they receive.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.pierfrancescosoffritti.onecalculator.utils.ClickAndLongClickListener;

import it.meltania.R;

final class CalculatorViewHolder extends RecyclerView.ViewHolder implements Tagged {
    protected TextView textView;

    public CalculatorViewHolder(View itemView) {
        super(itemView);
        this.textView = (TextView) itemView.findViewById(R.id.past_operation_tw);
    }

    public final void setListeners(ClickAndLongClickListener onClick) {
        // The same listener object receives both the click and the long-click events of the text.
        textView.setOnClickListener(onClick);
        textView.setOnLongClickListener(onClick);
    }

    @Override
    public final void setTag(Object object) {
        textView.setTag(object);
    }

    @Override
    public final Object getTag() {
        return textView.getTag();
    }
}
