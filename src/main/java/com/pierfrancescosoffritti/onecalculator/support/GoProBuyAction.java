/*
 * Click handler for the go-pro button that calls GoProFragment.buyPro.
 */
package com.pierfrancescosoffritti.onecalculator.support;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GoProBuyAction extends DebouncingOnClickListener {
    final GoProFragment_ViewBinding binding;
    final GoProFragment fragment;

    GoProBuyAction(GoProFragment_ViewBinding binding, GoProFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The debouncing base class decides whether a click reaches here, so quick repeated taps
     * trigger buyPro once.
     */
    @Override
    public final void doClick(View v) { fragment.buyPro(); }
}
