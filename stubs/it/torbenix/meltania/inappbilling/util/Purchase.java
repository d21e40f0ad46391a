package it.torbenix.meltania.inappbilling.util;

public class Purchase {
	public String getSku() { return null; }
}
