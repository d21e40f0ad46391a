package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.text.SpannableStringBuilder;

import c.b.a.a.c.v;

public final class Multiply extends MatrixOperation {

    public Multiply(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(v... args) {
        v A = args[0];
        v B = args[1];

        v C = A.c(B);

        return renderMatrix(C);
    }
}
