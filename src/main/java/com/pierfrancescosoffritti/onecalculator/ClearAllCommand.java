package com.pierfrancescosoffritti.onecalculator;

/**
 * <p>
 * Event posted when the clear-all key is pressed.
 * </p>
 */
public final class ClearAllCommand {
}
