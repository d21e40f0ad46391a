package com.pierfrancescosoffritti.onecalculator.billing;

// a purchase as the inventory keeps it: the type of the item and the purchased sku
public final class ActionStatus {

    final String itemType;
    final String purchase;

    public ActionStatus(String itemType, String purchase) {
        this.itemType = itemType;
        this.purchase = purchase;
    }
}
