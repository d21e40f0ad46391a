/*
 * Receives the billing inventory query result for the buy-widget screen and hands both the result
 * and the inventory back to the fragment through BuyWidgetFragment.access$100.
 */
package com.pierfrancescosoffritti.onecalculator.support;

import com.pierfrancescosoffritti.onecalculator.billing.ActionResult;
import com.pierfrancescosoffritti.onecalculator.billing.Inventory;
import com.pierfrancescosoffritti.onecalculator.billing.InventoryListener;

final class BuyWidgetInventoryListener implements InventoryListener {
    private final BuyWidgetFragment fragment;

    BuyWidgetInventoryListener(BuyWidgetFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onInventoryReceived(ActionResult result, Inventory inventory) {
        // Nothing is checked here, so a failed result is passed on exactly like a successful one.
        BuyWidgetFragment.access$100(this.fragment, result, inventory);
    }
}
