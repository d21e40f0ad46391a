/*
 * Callback that receives the current radMode flag when state changes.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

public interface StateListener {
    void onStateChanged(boolean radMode);
}
