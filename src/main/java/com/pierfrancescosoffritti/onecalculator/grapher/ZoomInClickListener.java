package com.pierfrancescosoffritti.onecalculator.grapher;

import butterknife.internal.DebouncingOnClickListener;

final class ZoomInClickListener extends DebouncingOnClickListener {
  final PlotterFragment_ViewBinding binding;
  final PlotterFragment fragment;

  ZoomInClickListener(PlotterFragment_ViewBinding binding, PlotterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a() {
    fragment.zoomIn();
  }
}
