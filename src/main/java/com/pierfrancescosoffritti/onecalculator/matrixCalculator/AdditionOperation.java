package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.text.SpannableStringBuilder;

import c.b.a.a.c.v;

public final class AdditionOperation extends MatrixOperation {

    public AdditionOperation(String title, String operands) {
        super(title, operands);
    }

    @Override
    public final SpannableStringBuilder compute(v... matrixes) {
        v m3 = matrixes[0].a(matrixes[1]);

        return renderMatrix(m3);
    }
}
