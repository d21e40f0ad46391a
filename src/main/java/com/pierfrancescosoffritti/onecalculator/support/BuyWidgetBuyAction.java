package com.pierfrancescosoffritti.onecalculator.support;

import butterknife.internal.DebouncingOnClickListener;

final class BuyWidgetBuyAction extends DebouncingOnClickListener {
    final BuyWidgetFragment_ViewBinding binding;
    final BuyWidgetFragment fragment;

    BuyWidgetBuyAction(BuyWidgetFragment_ViewBinding binding, BuyWidgetFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override public final void a() { fragment.buyWidget(); }
}
