/*
 * Marker interface implemented by past operations, separators and RPN stack entries.
 */
package com.pierfrancescosoffritti.onecalculator.model;

public interface CalculatorEntry {
}
