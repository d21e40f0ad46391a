package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.text.SpannableStringBuilder;

import c.b.a.a.c.v;

public final class Add extends MatrixOperation {

    public Add(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(v... args) {

        v result = args[0].b(args[1]);
        return renderMatrix(result);
    }
}
