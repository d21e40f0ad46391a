/* Stand-in for the in-app billing helper's purchase (see IabHelper): an owned item. */
package it.torbenix.meltania.inappbilling.util;

public class Purchase {
	private final String sku;

	Purchase(String sku) { this.sku = sku; }

	public String getSku() { return sku; }
}
