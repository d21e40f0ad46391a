package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.LUDecomposition;
import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;


public final class LuDecomposition extends MatrixOperation {

    public LuDecomposition(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {

        LUDecomposition luDecomposition = new LUDecomposition(args[0]);

        // L: unit lower triangular part of the packed LU data
        if (luDecomposition.e == null && !luDecomposition.d) {
            int size = luDecomposition.b.length;
            luDecomposition.e = MatrixUtils.a(size, size);
            for (int row = 0; row < size; row++) {
                double[] luRow = luDecomposition.a[row];
                for (int col = 0; col < row; col++) {
                    luDecomposition.e.a(row, col, luRow[col]);
                }
                luDecomposition.e.a(row, row, 1.0);
            }
        }
        RealMatrix l = luDecomposition.e;

        // U: upper triangular part of the packed LU data
        if (luDecomposition.f == null && !luDecomposition.d) {
            int size = luDecomposition.b.length;
            luDecomposition.f = MatrixUtils.a(size, size);
            for (int row = 0; row < size; row++) {
                double[] luRow = luDecomposition.a[row];
                for (int col = row; col < size; col++) {
                    luDecomposition.f.a(row, col, luRow[col]);
                }
            }
        }
        RealMatrix u = luDecomposition.f;

        // P: permutation matrix built from the pivot indices
        if (luDecomposition.g == null && !luDecomposition.d) {
            int size = luDecomposition.b.length;
            luDecomposition.g = MatrixUtils.a(size, size);
            for (int row = 0; row < size; row++) {
                luDecomposition.g.a(row, luDecomposition.b[row], 1.0);
            }
        }
        RealMatrix p = luDecomposition.g;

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
