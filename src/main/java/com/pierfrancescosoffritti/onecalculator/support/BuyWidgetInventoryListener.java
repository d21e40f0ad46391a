package com.pierfrancescosoffritti.onecalculator.support;

import com.pierfrancescosoffritti.onecalculator.billing.util.ActionResult;
import com.pierfrancescosoffritti.onecalculator.billing.util.Inventory;
import com.pierfrancescosoffritti.onecalculator.billing.util.InventoryListener;

final class BuyWidgetInventoryListener implements InventoryListener {
    private final BuyWidgetFragment fragment;

    BuyWidgetInventoryListener(BuyWidgetFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onInventoryLoaded(ActionResult result, Inventory inventory) {
        BuyWidgetFragment.access$100(this.fragment, result, inventory);
    }
}
