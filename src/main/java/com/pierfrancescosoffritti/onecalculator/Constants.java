/*
 * Declares an empty final class with no fields or methods.
 */
package com.pierfrancescosoffritti.onecalculator;

public final class Constants {
}
