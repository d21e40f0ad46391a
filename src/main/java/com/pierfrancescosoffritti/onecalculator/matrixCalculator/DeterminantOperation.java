package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.text.SpannableStringBuilder;

import c.b.a.a.c.v;

public final class DeterminantOperation extends MatrixOperation {

    public DeterminantOperation(String title, String operands) {
        super(title, operands);
    }

    @Override
    public final SpannableStringBuilder compute(v... matrix) {
        c.b.a.a.c.m lupDecomposition = new c.b.a.a.c.m(matrix[0]);
        double det = 0;

        if (!lupDecomposition.d) {
            int n = lupDecomposition.b.length;
            det = (lupDecomposition.c_3) ? 1.0 : -1.0;
            for (int i = 0; i < n; i++)
                det *= lupDecomposition.a[i][i];
        }

        return formatNumber(det);
    }
}
