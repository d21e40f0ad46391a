/*
 * Fills a fragment's two FrameLayout fields from the display_container and keyboard_container ids
 * in the given layout. unbind nulls both fields and drops the fragment reference, and may be
 * called only once.
 */
package com.pierfrancescosoffritti.onecalculator;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import it.meltania.R;

public class AbstractViewBaseFragment_ViewBinding implements Unbinder {
  protected AbstractViewBaseFragment target;

  public AbstractViewBaseFragment_ViewBinding(AbstractViewBaseFragment target, View source) {
    this.target = target;

    target.mDisplayFrameLayout = Utils.findRequiredViewAsType(source, R.id.display_container, "field 'mDisplayFrameLayout'", FrameLayout.class);
    // Each lookup throws if its id is absent or its view is not a FrameLayout. So a layout missing
    // either container fails here, during construction, not later in use.
    target.mKeyboardFrameLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_container, "field 'mKeyboardFrameLayout'", FrameLayout.class);
  }

  @Override
  public final void unbind() {
    AbstractViewBaseFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDisplayFrameLayout = null;
    target.mKeyboardFrameLayout = null;
  }
}
