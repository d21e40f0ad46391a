/*
 * Gives every item right and bottom spacing, plus left spacing on even positions and top spacing
 * on positions 0 and 1, so with two items per row each edge and gap gets one spacing.
 */
package com.pierfrancescosoffritti.onecalculator.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingItemDecoration
  extends RecyclerView.ItemDecoration
{
  private int spacing;
  
  public SpacingItemDecoration(int spacing)
  {
      this.spacing = spacing;
  }
  
  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
  {
    int spacing = this.spacing;
    outRect.right = spacing;
    outRect.bottom = spacing;
    // only the first two positions get a top spacing
    if(parent.getChildAdapterPosition(view) != 0 && parent.getChildAdapterPosition(view) != 1) {
        outRect.top = 0;
    }
    else {
        outRect.top = spacing;
    }

    if (parent.getChildAdapterPosition(view) % 2 == 0) {
        outRect.left = spacing;
    }
    else {
        outRect.left = 0;
    }
  }
}
