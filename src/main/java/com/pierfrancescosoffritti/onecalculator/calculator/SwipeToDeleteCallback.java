package com.pierfrancescosoffritti.onecalculator.calculator;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;


import com.pierfrancescosoffritti.onecalculator.adapter.Tagged;
import com.pierfrancescosoffritti.onecalculator.e.CalculatorEntry;
import com.pierfrancescosoffritti.onecalculator.e.History;

final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback
{
	final CalculatorDisplayFragment fragment;
    SwipeToDeleteCallback(CalculatorDisplayFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean c()
    {
        return false;
    }

    @Override
    public final void a(RecyclerView.ViewHolder viewHolder)
    {
        Object tag = ((Tagged) viewHolder).getTag();
        History.getInstance().remove((CalculatorEntry) tag);
    }
}
