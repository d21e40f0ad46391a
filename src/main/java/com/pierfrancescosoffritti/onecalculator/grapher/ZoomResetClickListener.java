package com.pierfrancescosoffritti.onecalculator.grapher;

final class ZoomResetClickListener extends butterknife.a.a_2 {
  final PlotterFragment_ViewBinding binding;
  final PlotterFragment fragment;

  ZoomResetClickListener(PlotterFragment_ViewBinding binding, PlotterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a() {
    fragment.zoomReset();
  }
}
