package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.text.SpannableStringBuilder;

import c.b.a.a.c.v;

public final class Inverse extends MatrixOperation {

    public Inverse(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(v... args) {

        c.b.a.a.c.m luDecomposition = new c.b.a.a.c.m(args[0]);
        // the inverse is solved from the LU data and its pivot
        v inverse = new c.b.a.a.c.n(luDecomposition.a, luDecomposition.b, luDecomposition.d, (byte) 0).a();

        return renderMatrix(inverse);
    }
}
