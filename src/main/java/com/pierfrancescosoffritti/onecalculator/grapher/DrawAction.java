package com.pierfrancescosoffritti.onecalculator.grapher;

import butterknife.internal.DebouncingOnClickListener;

final class DrawAction extends DebouncingOnClickListener {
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
