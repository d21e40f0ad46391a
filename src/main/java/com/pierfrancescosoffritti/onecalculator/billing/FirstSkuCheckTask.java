/*
 * Runnable that reads the first element of the owner's SKU list and of its own list; run throws if
 * either list is empty.
 */
package com.pierfrancescosoffritti.onecalculator.billing;

import java.util.List;

final class FirstSkuCheckTask implements Runnable {

    final List skus;
    final BillingOwner owner;

    @Override
    public final void run() {
        this.owner.skus.get(0);
        this.skus.get(0);
    }

    FirstSkuCheckTask(BillingOwner owner, List list) {
        this.owner = owner;
        this.skus = list;
    }
}
