package com.pierfrancescosoffritti.onecalculator.billing;

// the items the user owns; the store (BillingHelper) is a stand-in, so nothing is bought through it
public final class BillingManager {

    private static final BillingManager instance = new BillingManager();

    public final Inventory inventory = new Inventory();

    public static BillingManager getInstance() {
        return instance;
    }

    public boolean isPurchased(String sku) {
        return inventory.purchaseMap.containsKey(sku);
    }
}
