package com.pierfrancescosoffritti.onecalculator.e;

public interface CalculatorEntry {
}
