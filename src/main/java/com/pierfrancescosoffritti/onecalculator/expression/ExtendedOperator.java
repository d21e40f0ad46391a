/*
 * Marker subtype of Element that declares no members of its own.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

public interface ExtendedOperator
					extends Element
{
}
