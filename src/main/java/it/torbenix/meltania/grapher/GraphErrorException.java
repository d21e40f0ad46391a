/*
 * Checked exception carrying a grapher error message.
 */
package it.torbenix.meltania.grapher;

public class GraphErrorException extends Exception {
	public GraphErrorException(String message) {
		super(message);
	}
}
