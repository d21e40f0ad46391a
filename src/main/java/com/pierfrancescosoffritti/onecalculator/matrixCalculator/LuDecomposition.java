package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.text.SpannableStringBuilder;

import c.b.a.a.c.v;

public final class LuDecomposition extends MatrixOperation {

    public LuDecomposition(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(v... args) {

        c.b.a.a.c.m luDecomposition = new c.b.a.a.c.m(args[0]);

        // L: unit lower triangular part of the packed LU data
        if (luDecomposition.e == null && !luDecomposition.d) {
            int size = luDecomposition.b.length;
            luDecomposition.e = c.b.a.a.c.p.a(size, size);
            for (int row = 0; row < size; row++) {
                double[] luRow = luDecomposition.a[row];
                for (int col = 0; col < row; col++) {
                    luDecomposition.e.a(row, col, luRow[col]);
                }
                luDecomposition.e.a(row, row, 1.0);
            }
        }
        v l = luDecomposition.e;

        // U: upper triangular part of the packed LU data
        if (luDecomposition.f == null && !luDecomposition.d) {
            int size = luDecomposition.b.length;
            luDecomposition.f = c.b.a.a.c.p.a(size, size);
            for (int row = 0; row < size; row++) {
                double[] luRow = luDecomposition.a[row];
                for (int col = row; col < size; col++) {
                    luDecomposition.f.a(row, col, luRow[col]);
                }
            }
        }
        v u = luDecomposition.f;

        // P: permutation matrix built from the pivot indices
        if (luDecomposition.g == null && !luDecomposition.d) {
            int size = luDecomposition.b.length;
            luDecomposition.g = c.b.a.a.c.p.a(size, size);
            for (int row = 0; row < size; row++) {
                luDecomposition.g.a(row, luDecomposition.b[row], 1.0);
            }
        }
        v p = luDecomposition.g;

        SpannableStringBuilder formattedResult = new SpannableStringBuilder();

        formattedResult.append("L Matrix:\n\n");
        formattedResult = renderMatrixInto(l, formattedResult);

        formattedResult.append("\n");

        formattedResult.append("U Matrix:\n\n");
        formattedResult = renderMatrixInto(u, formattedResult);

        formattedResult.append("\n");

        formattedResult.append("P Matrix:\n\n");
        formattedResult = renderMatrixInto(p, formattedResult);

        formattedResult.append("\n");

        return formattedResult;
    }
}
