/*
 * Binds the buttons_grid view from a fragment's layout into its buttonsContainer field at
 * construction, then clears it in unbind. The binding keeps the fragment reference until unbind
 * runs, and unbind works only once.
 */
package com.pierfrancescosoffritti.onecalculator;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.pierfrancescosoffritti.onecalculator.customViews.ButtonsContainer;

import it.meltania.R;

public class AbstractButtonsFragment_ViewBinding implements Unbinder {
  protected AbstractButtonsFragment target;

  public AbstractButtonsFragment_ViewBinding(AbstractButtonsFragment target, View source) {
    this.target = target;

    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_grid, "field 'buttonsContainer'", ButtonsContainer.class);
  }

  @Override
  public final void unbind() {
    AbstractButtonsFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly. Nulling the reference
    // before clearing the field lets this binding stop holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonsContainer = null;
  }
}
