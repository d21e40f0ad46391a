/*
 * Click handler for the buy-widget button that starts the purchase through the fragment's
 * buyWidget method.
 */
package com.pierfrancescosoffritti.onecalculator.support;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BuyWidgetBuyAction extends DebouncingOnClickListener {
    final BuyWidgetFragment_ViewBinding binding;
    final BuyWidgetFragment fragment;

    BuyWidgetBuyAction(BuyWidgetFragment_ViewBinding binding, BuyWidgetFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The debouncing base class decides whether a click reaches here, so taps in quick succession
     * don't start several purchases.
     */
    @Override public final void doClick(View v) { fragment.buyWidget(); }
}
