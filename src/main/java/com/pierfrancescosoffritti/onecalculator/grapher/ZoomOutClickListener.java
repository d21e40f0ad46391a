package com.pierfrancescosoffritti.onecalculator.grapher;

final class ZoomOutClickListener extends butterknife.a.a_2 {
  final PlotterFragment_ViewBinding binding;
  final PlotterFragment fragment;

  ZoomOutClickListener(PlotterFragment_ViewBinding binding, PlotterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a() {
    fragment.zoomOut();
  }
}
