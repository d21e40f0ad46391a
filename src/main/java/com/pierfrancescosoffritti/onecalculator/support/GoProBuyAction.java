package com.pierfrancescosoffritti.onecalculator.support;

final class GoProBuyAction extends butterknife.a.a_2 {
    final GoProFragment_ViewBinding binding;
    final GoProFragment fragment;

    GoProBuyAction(GoProFragment_ViewBinding binding, GoProFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void a() { fragment.buyPro(); }
}
