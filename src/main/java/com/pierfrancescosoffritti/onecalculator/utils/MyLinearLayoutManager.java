package com.pierfrancescosoffritti.onecalculator.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ew;
import android.support.v7.widget.fd;
import android.util.Log;

public class MyLinearLayoutManager
  extends LinearLayoutManager
{
  public MyLinearLayoutManager(Context context)
  {
    super(context);
  }
  
  @Override
  public final void c(ew recycler, fd state)
  {
    try
    {
      super.c(recycler, state);
      return;
    }
    catch (IndexOutOfBoundsException  localIndexOutOfBoundsException)
    {
      Log.e("probe", "meet a IOOBE in RecyclerView");
    }
  }
}
