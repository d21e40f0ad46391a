/*
 * Passes the billing inventory for the go-pro screen on to GoProFragment.access$100.
 */
package com.pierfrancescosoffritti.onecalculator.support;

import com.pierfrancescosoffritti.onecalculator.billing.ActionResult;
import com.pierfrancescosoffritti.onecalculator.billing.Inventory;
import com.pierfrancescosoffritti.onecalculator.billing.InventoryListener;

final class GoProInventoryListener implements InventoryListener {
    private final GoProFragment fragment;

    GoProInventoryListener(GoProFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onInventoryReceived(ActionResult result, Inventory inventory) {
        // Unlike the buy-widget listener, this one ignores the ActionResult and passes only the
        // inventory, so the fragment gets no success or failure status from this call.
        GoProFragment.access$100(this.fragment, inventory);
    }
}
