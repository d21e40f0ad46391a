package com.pierfrancescosoffritti.meltania.e;

public interface CalculatorEntry {
}
