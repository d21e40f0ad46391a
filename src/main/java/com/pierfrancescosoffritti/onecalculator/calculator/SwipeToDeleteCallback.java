/*
 * Lets a history row be swiped left or right to remove its CalculatorEntry from History, with
 * dragging turned off. Each ViewHolder must implement Tagged and carry a CalculatorEntry tag.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;


import com.pierfrancescosoffritti.onecalculator.adapter.Tagged;
import com.pierfrancescosoffritti.onecalculator.model.CalculatorEntry;
import com.pierfrancescosoffritti.onecalculator.model.History;

final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback
{
	final CalculatorDisplayFragment fragment;
    SwipeToDeleteCallback(CalculatorDisplayFragment fragment)
    {
        // Zero drag directions and swipe in both horizontal directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.fragment = fragment;
    }

    @Override
    public final boolean isLongPressDragEnabled()
    {
        // Together with the zero drag directions, rows can never be dragged.
        return false;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
    {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
    {
        Object tag = ((Tagged) viewHolder).getTag();
        // Only the History model is changed here.
        History.getInstance().remove((CalculatorEntry) tag);
    }
}
