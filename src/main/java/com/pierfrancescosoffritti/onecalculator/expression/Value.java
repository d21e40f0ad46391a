package com.pierfrancescosoffritti.onecalculator.expression;

public interface Value extends Element {
    String format();

    boolean isReal();

    void negate();

    c.b.a.a.a.a_2 toComplex();

    @Override
    String toString();
}
