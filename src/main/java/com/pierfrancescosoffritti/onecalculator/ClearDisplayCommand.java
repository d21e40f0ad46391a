package com.pierfrancescosoffritti.onecalculator;

/**
 * <p>
 * Event posted when the display is cleared.
 * </p>
 */
public final class ClearDisplayCommand {
}
