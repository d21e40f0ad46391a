package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.text.SpannableStringBuilder;

import c.b.a.a.c.v;

public final class CholeskyOperation extends MatrixOperation {

    public CholeskyOperation(String title, String operands) {
        super(title, operands);
    }

    @Override
    public final SpannableStringBuilder compute(v... matrixes) {
        c.b.a.a.c.h cholesky = new c.b.a.a.c.h(matrixes[0]);

        // build the cached factor on first use
        if (cholesky.b == null) {
            if (cholesky.c_3 == null)
                cholesky.c_3 = c.b.a.a.c.p.a(cholesky.a);
            cholesky.b = cholesky.c_3.c();
        }

        return renderMatrix(cholesky.b);
    }
}
