package com.pierfrancescosoffritti.onecalculator;

/**
 * <p>
 * Event posted when the separator key is pressed.
 * </p>
 */
public final class SeparatorCommand {
}
