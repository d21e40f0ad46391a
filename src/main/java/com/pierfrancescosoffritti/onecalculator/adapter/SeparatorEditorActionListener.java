/*
 * Handles editor actions on a separator's text field by hiding the soft keyboard from that field's
 * window; it reads the field from the holder on each call, so it uses whatever editText the holder
 * has at that moment.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Implementation of {@link android.widget.TextView.OnEditorActionListener} that dismisses the soft
 * keyboard when a key event arrives or the editor action is "go".
 */
final class SeparatorEditorActionListener implements TextView.OnEditorActionListener {

  private final SeparatorViewHolder holder;
  private final InputMethodManager inputMethodManager;

  private SeparatorEditorActionListener(SeparatorViewHolder holder,
                                        InputMethodManager inputMethodManager) {
    this.holder = holder;
    this.inputMethodManager = inputMethodManager;
  }

  public static TextView.OnEditorActionListener create(SeparatorViewHolder holder,
                                                       InputMethodManager inputMethodManager) {
    return new SeparatorEditorActionListener(holder, inputMethodManager);
  }

  @Override
  public final boolean onEditorAction(TextView textView, int action, KeyEvent event) {
    boolean consumeIt = false;
    // Any non-null key event counts, such as an Enter key press, as does the go action even with a
    // null event; any other action arriving with no event returns false, so the default handling
    // still runs.
    if (event != null || action == EditorInfo.IME_ACTION_GO) {
      inputMethodManager.hideSoftInputFromWindow(holder.editText.getWindowToken(), 0);
      consumeIt = true;
    }
    return consumeIt;
  }
}
