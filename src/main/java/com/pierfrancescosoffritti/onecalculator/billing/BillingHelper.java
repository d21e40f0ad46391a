package com.pierfrancescosoffritti.onecalculator.billing;

import android.content.Intent;

import java.util.List;

// the store side of billing, a stand-in: it has no store to ask, so every inventory it returns owns nothing
public final class BillingHelper {

    boolean disposed;

    static String getResponseDesc(int responseCode) {
        return responseCode == 0 ? "OK" : "Error " + responseCode;
    }

    Inventory queryInventory(boolean querySkuDetails, List moreSkus) throws BillingResultException {
        return new Inventory();
    }

    void onTaskFinished() {
    }

    // no purchase ever starts the store's activity, so no activity result is billing's
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
