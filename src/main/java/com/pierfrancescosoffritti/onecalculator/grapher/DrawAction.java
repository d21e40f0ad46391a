package com.pierfrancescosoffritti.onecalculator.grapher;

final class DrawAction extends butterknife.a.a_2 {
  final GrapherDisplayFragment_ViewBinding binding;
  final GrapherDisplayFragment fragment;

  DrawAction(GrapherDisplayFragment_ViewBinding binding, GrapherDisplayFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void a() {
    fragment.onDraw();
  }
}
