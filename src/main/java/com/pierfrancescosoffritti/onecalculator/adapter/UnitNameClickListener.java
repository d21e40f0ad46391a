package com.pierfrancescosoffritti.onecalculator.adapter;

import android.view.View;

/**
 * Implementation of {@link android.view.View.OnClickListener} that notifies the
 * {@link UnitSelectionListener} of {@link UnitViewHolder#adapter} of the user selection.
 */
final class UnitNameClickListener implements View.OnClickListener {

  private final UnitViewHolder holder;

  private UnitNameClickListener(UnitViewHolder holder) {
    this.holder = holder;
  }

  public static View.OnClickListener create(UnitViewHolder holder) {
    return new UnitNameClickListener(holder);
  }

  @Override
  public final void onClick(View view) {
    holder.adapter.listener.onUnitSelected(holder.unit);
  }
}
