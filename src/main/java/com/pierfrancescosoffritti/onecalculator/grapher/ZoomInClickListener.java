package com.pierfrancescosoffritti.onecalculator.grapher;

final class ZoomInClickListener extends butterknife.a.a_2 {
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
