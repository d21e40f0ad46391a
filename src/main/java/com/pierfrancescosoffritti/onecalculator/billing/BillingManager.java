package com.pierfrancescosoffritti.onecalculator.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

// the items the user owns; the store (BillingHelper) is a stand-in, so nothing is bought through it
public final class BillingManager {

    private static final BillingManager instance = new BillingManager();

    // the items a user can buy to donate
    public static final String[] donationSkus = { "it.meltania.buymeacoffee" };

    public final Inventory inventory = new Inventory();

    public BillingHelper billingHelper;

    public static BillingManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (billingHelper == null)
            billingHelper = new BillingHelper();
    }

    public boolean isPurchased(String sku) {
        return inventory.purchaseMap.containsKey(sku);
    }

    // asks the store what the user owns of skus; the listener gets the answer on the main thread
    public void queryInventory(InventoryListener listener, String... skus) {
        new InventoryRefreshTask(billingHelper, Arrays.asList(skus), listener, new Handler(Looper.getMainLooper())).run();
    }

    // the stand-in store sells nothing: the purchase does not go through
    public void launchPurchase(Activity activity, String sku, int requestCode, CalcCallback callback) {
        callback.onPurchaseFinished(new ActionResult(3, "Purchase of " + sku + " not completed: billing unavailable"), null);
    }

    // a consumed item is owned no more
    public void consume(ActionStatus purchase) {
        if (purchase != null)
            inventory.purchaseMap.remove(purchase.purchase);
    }
}
