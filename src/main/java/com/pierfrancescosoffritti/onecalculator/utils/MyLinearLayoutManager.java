/*
 * A LinearLayoutManager whose layout pass swallows IndexOutOfBoundsException from RecyclerView. It
 * logs the exception and leaves that layout pass unfinished, so the app does not crash.
 */
package com.pierfrancescosoffritti.onecalculator.utils;

import android.support.v7.widget.RecyclerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

public class MyLinearLayoutManager
  extends LinearLayoutManager
{
  public MyLinearLayoutManager(Context context)
  {
    super(context);
  }
  
  @Override
  public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
  {
    try
    {
      super.onLayoutChildren(recycler, state);
      return;
    }
    catch (IndexOutOfBoundsException  exception)
    {
      // Nothing is rethrown; the children keep whatever layout they had before this pass.
      Log.e("probe", "meet a IOOBE in RecyclerView");
    }
  }
}
