/*
 * A mutable holder that pairs a counter, starting at zero, with a limit fixed by the constructor.
 */
package com.pierfrancescosoffritti.onecalculator;

public final class CounterValue {
    public int count = 0;
    public int limit;

    public CounterValue(int limit) {
        this.limit = limit;
    }
}
