/* Stand-in for the in-app billing helper's inventory (see IabHelper): the purchases the user owns. */
package it.torbenix.meltania.inappbilling.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	void addPurchase(Purchase purchase) { purchases.put(purchase.getSku(), purchase); }

	public Purchase getPurchase(String sku) { return purchases.get(sku); }
}
