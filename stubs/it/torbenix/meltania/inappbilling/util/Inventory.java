package it.torbenix.meltania.inappbilling.util;

public class Inventory {
	public Purchase getPurchase(String sku) { return null; }
}
