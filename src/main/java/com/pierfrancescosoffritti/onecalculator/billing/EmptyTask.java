/*
 * Runnable that holds a billing owner and a SKU list; running it does nothing.
 */
package com.pierfrancescosoffritti.onecalculator.billing;

import java.util.List;

final class EmptyTask implements Runnable {

    final List skus;
    final BillingOwner owner;

    @Override
    public final void run() {
    }

    EmptyTask(BillingOwner owner, List list) {
        this.owner = owner;
        this.skus = list;
    }
}
