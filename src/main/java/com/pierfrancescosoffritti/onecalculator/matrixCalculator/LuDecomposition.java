/*
 * Factors the first matrix by LU decomposition with row pivoting, so that P times A equals L times
 * U. It then writes L, U and P into one styled text, each under its heading and followed by a
 * blank line.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.LUDecomposition;
import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;


public final class LuDecomposition extends MatrixOperation {

    public LuDecomposition(String title, String operands) {
        super(title, operands);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {
        // Only square matrices are accepted; a non-square input makes the constructor throw.
        LUDecomposition luDecomposition = new LUDecomposition(args[0]);
        RealMatrix l = luDecomposition.getL();
        RealMatrix u = luDecomposition.getU();
        RealMatrix p = luDecomposition.getP();

        SpannableStringBuilder formattedResult = new SpannableStringBuilder();
        formattedResult.append("L Matrix:\n\n");
        // The builder returned by renderMatrixInto is reassigned, so the next append lands after
        // the rendered matrix and the order L, U, P holds.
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
