package com.pierfrancescosoffritti.onecalculator.billing;

public interface InventoryListener {
    /** Called to notify that an inventory query operation completed.
     *
     * @param result The result of the operation.
     * @param inv The inventory.
     */
    void onInventoryReceived(ActionResult result, Inventory inv);
}
