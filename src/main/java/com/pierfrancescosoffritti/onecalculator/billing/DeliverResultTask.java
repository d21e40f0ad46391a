/*
 * Runnable posted to a handler that passes a refresh task's result and inventory to that task's
 * listener on the handler's thread.
 */
package com.pierfrancescosoffritti.onecalculator.billing;

final class DeliverResultTask implements Runnable {

    final ActionResult result;
    final Inventory inv;
    final InventoryRefreshTask task;

    @Override
    public final void run() {
        this.task.listener.onInventoryReceived(this.result, this.inv);
    }

    DeliverResultTask(InventoryRefreshTask task, ActionResult result, Inventory inv) {
        this.task = task;
        this.result = result;
        this.inv = inv;
    }
}
