/*
 * Background job that forces an inventory query through the helper and records either success or
 * the failure's result. It then marks the helper's task finished and posts the outcome to the
 * listener through the handler, unless the helper is already disposed.
 */
package com.pierfrancescosoffritti.onecalculator.billing;

import android.os.Handler;

import java.util.List;

public final class InventoryRefreshTask implements Runnable {

    final boolean forceRefresh;
    final List skus;
    final InventoryListener listener;
    final Handler handler;
    final BillingHelper helper;

    @Override
    public final void run() {
        Inventory inv = null;
        ActionResult result = new ActionResult(0, "Inventory refresh successful.");
        try {
            inv = this.helper.queryInventory(this.forceRefresh, this.skus);
        } catch (BillingResultException ex) {
            result = ex.result;
        }
        this.helper.onTaskFinished();
        // Delivery is skipped when there is no listener, but onTaskFinished above still runs.
        if (!this.helper.disposed && this.listener != null) {
            this.handler.post(new DeliverResultTask(this, result, inv));
        }
    }

    public InventoryRefreshTask(BillingHelper helper, List skus, InventoryListener listener, Handler handler) {
        this.helper = helper;
        this.forceRefresh = true;
        this.skus = skus;
        this.listener = listener;
        this.handler = handler;
    }
}
