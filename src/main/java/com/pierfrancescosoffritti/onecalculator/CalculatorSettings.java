/*
 * Keeps the app-wide calculator settings in one instance created eagerly at class load and reached
 * through getInstance: public flags, a precision, the last result, a shared PendingValue and two
 * number formats set up in the constructor. Components register as StateListener through
 * addListener. When an Otto bus delivers a RadDegEvent, radMode is flipped and the new value is
 * passed to each registered listener in registration order.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.content.SharedPreferences;

import com.squareup.otto.Subscribe;
import com.pierfrancescosoffritti.onecalculator.calculator.PendingValue;
import com.pierfrancescosoffritti.onecalculator.calculator.StateListener;
import com.pierfrancescosoffritti.onecalculator.expression.Value;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public final class CalculatorSettings {

    private static CalculatorSettings instance = new CalculatorSettings();

    public int precision;
    public boolean resultShown, autoCloseBrackets, radMode, bigButtonText, rpnMode, separatorsEnabled, memoryButtonsVisible, resultAwaitingPush, showHistory, highlightParens;
    public Value lastResult;

    SharedPreferences preferences, secondaryPreferences;

    // ------------- STATE FULL COMPONENT -------------
    List listeners = new ArrayList();
    public PendingValue calculatorState = new PendingValue();
    // ------------------------------------------------

    public DecimalFormat decimalFormat = new DecimalFormat("#,###,###.##################################################"),
    scientificFormat = new DecimalFormat("#.############E0"); // "E+0" is read by Android's ICU only: the JVM refuses it

    private CalculatorSettings() {
        // With grouping off, the grouping separator set below only shows if grouping is switched
        // back on.
        decimalFormat.setGroupingUsed(false);

        // getDecimalFormatSymbols returns a copy, so the changed symbols only take effect once
        // they are set back on both formats below; the separators are fixed, not taken from the
        // device locale.
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setGroupingSeparator((char)0x20);
        symbols.setDecimalSeparator((char)0x2E);

        decimalFormat.setDecimalFormatSymbols(symbols);
        scientificFormat.setDecimalFormatSymbols(symbols);
    }

    public final static CalculatorSettings getInstance() {
        return instance;
    }

    /**
     * @param stateFullComponent the component that needs to be notified of the global state changes
     */
    public final void addListener(StateListener stateFullComponent) {
        if(null == stateFullComponent)
            throw new IllegalArgumentException("stateFulComponent == null");

        // The contains check keeps a component from being registered twice, so each one is
        // notified once per toggle.
        if(!listeners.contains(stateFullComponent))
            listeners.add(stateFullComponent);
    }

    /**
     * @param statefullComponent the component that wants to stop receiving updates about the global state
     */
    public final void removeListener(StateListener statefullComponent) {
        if(listeners != null && statefullComponent != null)
            listeners.remove(statefullComponent);
    }

    // ------------- EVENTS -------------
    @Subscribe
    public final void onRadDegClick(RadDegEvent aRadDegEvent) {
        radMode = !radMode;

        // notify each listener about the global state change
        for(StateListener listener : (List<StateListener>)listeners) {
            // Listeners receive the value after the toggle, so starting from false each one gets
            // true.
            listener.onStateChanged(radMode);
        }
    }
}
