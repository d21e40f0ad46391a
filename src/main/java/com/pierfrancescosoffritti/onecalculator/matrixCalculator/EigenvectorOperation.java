package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.text.SpannableStringBuilder;

import c.b.a.a.c.v;
import c.b.a.a.c.y;

public final class EigenvectorOperation extends MatrixOperation {

    public EigenvectorOperation(String title, String operands) {
        super(title, operands);
    }

    @Override
    public final SpannableStringBuilder compute(v... matrix) {
        c.b.a.a.c.k eig = new c.b.a.a.c.k(matrix[0]);
        y[] vectors = new y[matrix[0].f()];

        for (int idx = 0; idx < matrix[0].f(); idx++) {
            c.b.a.a.c.f columnVector = eig.a[idx];
            vectors[idx] = new c.b.a.a.c.f(columnVector);
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder();

        for (int j = 0; j < vectors.length; j++) {
            y eigenvector = vectors[j];
            for(int i = 0; i < eigenvector.a(); i++)
                spannable.append(String.format("%-12s", plainFormat.format(eigenvector.a(i))));

            spannable.append("\n");
        }

        return spannable;
    }
}
