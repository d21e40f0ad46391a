/*
 * Looks up the reveal_view in a fragment's layout and stores it in revealView, then nulls that
 * field and the fragment reference when unbound.
 */
package com.pierfrancescosoffritti.onecalculator;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import it.meltania.R;

public class AbstractDisplayFragment_ViewBinding implements Unbinder {
  public AbstractDisplayFragment target;

  public AbstractDisplayFragment_ViewBinding(AbstractDisplayFragment target, View source) {
    this.target = target;

    // The untyped lookup only requires that the id exists. Unlike the typed lookups, no class
    // check is made here.
    target.revealView = Utils.findRequiredView(source, R.id.reveal_view, "field 'revealView'");
  }

  @Override
  public void unbind() {
    AbstractDisplayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revealView = null;
  }
}
