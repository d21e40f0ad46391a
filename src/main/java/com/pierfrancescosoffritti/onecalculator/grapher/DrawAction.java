/*
 * Click listener whose debouncing base class drops rapid repeat clicks, so each accepted click
 * runs the fragment's onDraw once.
 */
package com.pierfrancescosoffritti.onecalculator.grapher;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DrawAction extends DebouncingOnClickListener {
  final GrapherDisplayFragment_ViewBinding binding;
  final GrapherDisplayFragment fragment;

  DrawAction(GrapherDisplayFragment_ViewBinding binding, GrapherDisplayFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The clicked view is ignored; every accepted click goes to the same fragment.
   */
  @Override public void doClick(View v) {
    fragment.onDraw();
  }
}
