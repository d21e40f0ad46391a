package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.text.SpannableStringBuilder;

import c.b.a.a.c.v;

public final class Trace extends MatrixOperation {

    public Trace(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(v... args) {

        v result = args[0].g();
        return renderMatrix(result);
    }
}
