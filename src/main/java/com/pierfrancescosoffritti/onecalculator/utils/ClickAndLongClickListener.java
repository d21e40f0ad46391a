/*
 * Abstract base that makes one object both a click and long-click listener, leaving both callbacks
 * to subclasses.
 */
package com.pierfrancescosoffritti.onecalculator.utils;

import android.view.View;

public abstract class ClickAndLongClickListener
  implements View.OnClickListener, View.OnLongClickListener
{
  @Override
  public abstract void onClick(View view);
  
  @Override
  public abstract boolean onLongClick(View view);
}
