/*
 * A mutable boolean holder whose package-private flag can be read or changed only within this
 * package.
 */
package com.pierfrancescosoffritti.onecalculator;

public final class FlagHolder {
    boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
