package com.pierfrancescosoffritti.onecalculator.support;

import com.pierfrancescosoffritti.onecalculator.billing.util.ActionResult;
import com.pierfrancescosoffritti.onecalculator.billing.util.Inventory;
import com.pierfrancescosoffritti.onecalculator.billing.util.InventoryListener;

final class GoProInventoryListener implements InventoryListener {
    private final GoProFragment fragment;

    GoProInventoryListener(GoProFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onInventoryLoaded(ActionResult result, Inventory inventory) {
        GoProFragment.access$100(this.fragment, inventory);
    }
}
