package com.pierfrancescosoffritti.onecalculator;

/**
 * <p>
 * Event posted when a display is cleared; carries the text it is left with.
 * </p>
 */
public final class ClearDisplayEvent {
    public String text;

    public ClearDisplayEvent(String text) {
        this.text = text;
    }
}
