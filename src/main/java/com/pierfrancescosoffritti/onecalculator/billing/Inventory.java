/*
 * Keeps SKU details and purchase statuses in maps keyed by string, and gives lookups by SKU and a
 * filter of purchases by item type.
 */
package com.pierfrancescosoffritti.onecalculator.billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Inventory {

    Map skuDetailsMap = new HashMap();
    public Map purchaseMap = new HashMap();

    public final SkuDetails getSkuDetails(String sku) {
        return (SkuDetails) this.skuDetailsMap.get(sku);
    }

    Inventory() {
    }

    /**
     * Collects each matching status's purchase field rather than the status itself; returns an
     * empty list when nothing matches, and throws if any status has a null itemType.
     */
    final List getPurchasesByType(String itemType) {
        List result = new ArrayList();
        for (ActionStatus purchase : (Collection<ActionStatus>) this.purchaseMap.values()) {
            if (purchase.itemType.equals(itemType)) {
                result.add(purchase.purchase);
            }
        }
        return result;
    }
}
