/*
 * Forwards clicks to the static ThemeViewHolder.onForwardedClick, passing the holder captured at
 * creation instead of the clicked view.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.view.View;

/**
 * Implementation of {@link android.view.View.OnClickListener} that calls
 * {@link ThemeViewHolder#onForwardedClick(ThemeViewHolder)}.
 */
final class ForwardingClickListener implements View.OnClickListener {

  private final ThemeViewHolder owner;

  private ForwardingClickListener(ThemeViewHolder owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(ThemeViewHolder owner) {
    return new ForwardingClickListener(owner);
  }

  @Override
  public final void onClick(View view) {
    // The view argument is not used; the owner alone identifies the row.
    ThemeViewHolder.onForwardedClick(this.owner);
  }
}
