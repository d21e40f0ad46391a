package com.pierfrancescosoffritti.onecalculator.adapter;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Implementation of {@link android.view.View.OnFocusChangeListener} that disables text input on
 * the separator's editor when focus is lost, and hides the soft keyboard on every focus change.
 */
final class SeparatorFocusChangeListener implements View.OnFocusChangeListener {

  private final SeparatorViewHolder holder;
  private final InputMethodManager inputMethodManager;

  private SeparatorFocusChangeListener(SeparatorViewHolder holder,
                                       InputMethodManager inputMethodManager) {
    this.holder = holder;
    this.inputMethodManager = inputMethodManager;
  }

  public static View.OnFocusChangeListener create(SeparatorViewHolder holder,
                                                  InputMethodManager inputMethodManager) {
    return new SeparatorFocusChangeListener(holder, inputMethodManager);
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    if (!hasFocus) {
      holder.editText.setInputType(InputType.TYPE_NULL);
    }
    inputMethodManager.hideSoftInputFromWindow(holder.editText.getWindowToken(), 0);
  }
}
