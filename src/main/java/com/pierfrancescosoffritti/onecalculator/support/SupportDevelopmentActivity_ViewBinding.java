/*
 * Binds the support activity's toolbar from its layout and clears that binding on unbind. Each
 * binding object can be unbound only once.
 */
package com.pierfrancescosoffritti.onecalculator.support;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.meltania.R;

public class SupportDevelopmentActivity_ViewBinding implements Unbinder {
  protected SupportDevelopmentActivity target;

  public SupportDevelopmentActivity_ViewBinding(SupportDevelopmentActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails when the toolbar id is missing or the view is not a
    // Toolbar, so a bad layout shows up at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public final void unbind() {
    SupportDevelopmentActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    // Clearing target is what marks this binding as spent for the check above.
    this.target = null;
  }
}
