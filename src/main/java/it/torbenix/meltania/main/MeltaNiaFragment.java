/*
 * Empty marker interface with no methods or constants.
 */
package it.torbenix.meltania.main;

public interface MeltaNiaFragment {
	
}
