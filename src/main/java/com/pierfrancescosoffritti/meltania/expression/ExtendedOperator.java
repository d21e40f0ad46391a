package com.pierfrancescosoffritti.meltania.expression;

public interface ExtendedOperator
					extends Element
{
}
