/*
 * On a long click, makes the separator's text field editable as plain text, focuses it and asks
 * for the soft keyboard; the holder's editText is read on each call.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Implementation of {@link View.OnLongClickListener} that enables text input on the separator's
 * editor and displays the soft keyboard.
 */
final class SeparatorLongClickListener implements View.OnLongClickListener {

  private final SeparatorViewHolder holder;
  private final InputMethodManager inputMethodManager;

  private SeparatorLongClickListener(SeparatorViewHolder holder,
                                     InputMethodManager inputMethodManager) {
    this.holder = holder;
    this.inputMethodManager = inputMethodManager;
  }

  public static View.OnLongClickListener create(SeparatorViewHolder holder,
                                                InputMethodManager inputMethodManager) {
    return new SeparatorLongClickListener(holder, inputMethodManager);
  }

  @Override
  public final boolean onLongClick(View view) {
    // Setting the input type first lets the keyboard open for text; focus must come before
    // showSoftInput, which acts on the focused view.
    holder.editText.setInputType(InputType.TYPE_CLASS_TEXT);
    holder.editText.requestFocus();
    inputMethodManager.showSoftInput(holder.editText, InputMethodManager.SHOW_IMPLICIT);
    // Returning true consumes the long click, so no ordinary click follows it.
    return true;
  }
}
