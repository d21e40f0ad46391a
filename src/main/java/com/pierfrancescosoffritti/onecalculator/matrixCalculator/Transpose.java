package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.text.SpannableStringBuilder;

import c.b.a.a.c.v;

public final class Transpose extends MatrixOperation {

    public Transpose(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(v... args) {
        v transpose = args[0].b();
        return renderMatrix(transpose);
    }
}
