package com.pierfrancescosoffritti.onecalculator.support;

final class BuyWidgetBuyAction extends butterknife.a.a_2 {
    final BuyWidgetFragment_ViewBinding binding;
    final BuyWidgetFragment fragment;

    BuyWidgetBuyAction(BuyWidgetFragment_ViewBinding binding, BuyWidgetFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override public final void a() { fragment.buyWidget(); }
}
