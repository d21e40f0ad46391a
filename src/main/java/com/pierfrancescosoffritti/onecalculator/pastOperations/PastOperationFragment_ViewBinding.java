/*
 * Wires a PastOperationFragment's recycler view field to the view found under the given root when
 * constructed, and clears it again in unbind, which may run only once per binding.
 */
package com.pierfrancescosoffritti.onecalculator.pastOperations;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.pierfrancescosoffritti.onecalculator.customViews.EmptyRecyclerView;

import it.meltania.R;

public class PastOperationFragment_ViewBinding implements Unbinder {
  protected PastOperationFragment target;

  public PastOperationFragment_ViewBinding(PastOperationFragment target, View source) {
    this.target = target;

    // Fails if the recycler_view id is missing or is not an EmptyRecyclerView.
    target.mRecyclerView = (EmptyRecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    PastOperationFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
