/*
 * Provides one shared click listener whose every click calls the static
 * ThemeViewHolder.onNoOpClick with no arguments, ignoring the clicked view.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.view.View;

/**
 * Implementation of {@link android.view.View.OnClickListener} that calls
 * {@link ThemeViewHolder#onNoOpClick()}.
 */
final class NoOpClickListener implements View.OnClickListener {

  /**
   * It holds no state, so this single instance can serve every view.
   */
  private static final NoOpClickListener INSTANCE = new NoOpClickListener();

  private NoOpClickListener() {
  }

  public static View.OnClickListener instance() {
    return INSTANCE;
  }

  @Override
  public final void onClick(View view) {
    ThemeViewHolder.onNoOpClick();
  }
}
