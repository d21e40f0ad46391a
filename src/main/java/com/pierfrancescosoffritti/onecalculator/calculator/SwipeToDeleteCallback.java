package com.pierfrancescosoffritti.onecalculator.calculator;

import android.support.v7.widget.fg;

import com.pierfrancescosoffritti.onecalculator.adapter.Tagged;
import com.pierfrancescosoffritti.onecalculator.e.CalculatorEntry;
import com.pierfrancescosoffritti.onecalculator.e.History;

final class SwipeToDeleteCallback extends android.support.v7.widget.a.m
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
    public final void a(fg viewHolder)
    {
        Object tag = ((Tagged) viewHolder).getTag();
        History.getInstance().remove((CalculatorEntry) tag);
    }
}
