/*
 * Sends a click on a view to the plotter fragment's zoom-out action, using ButterKnife's
 * debouncing listener as the base.
 */
package com.pierfrancescosoffritti.onecalculator.grapher;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ZoomOutClickListener extends DebouncingOnClickListener {
  final PlotterFragment_ViewBinding binding;
  final PlotterFragment fragment;

  ZoomOutClickListener(PlotterFragment_ViewBinding binding, PlotterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    // The base class calls this only when its debounce check lets the click through, so closely
    // repeated taps are filtered first.
    fragment.zoomOut();
  }
}
