/*
 * Computes the singular value decomposition of the first matrix, where A equals U times S times
 * the transpose of V. It writes U, S and V into one styled text, each under its heading and
 * followed by a blank line.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.SingularValueDecomposition;

import android.text.SpannableStringBuilder;


public final class SvdDecomposition extends MatrixOperation {

    public SvdDecomposition(String title, String operands) {
        super(title, operands);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {

        // V is shown as returned, not transposed; S is diagonal, with the singular values in
        // non-increasing order.
        SingularValueDecomposition svd = new SingularValueDecomposition(args[0]);
        RealMatrix u = svd.getU();
        RealMatrix s = svd.getS();
        RealMatrix v = svd.getV();

        SpannableStringBuilder formattedResult = new SpannableStringBuilder();

        formattedResult.append("U Matrix:\n\n");
        formattedResult = renderMatrixInto(u, formattedResult);
        formattedResult.append("\n");

        formattedResult.append("S Matrix:\n\n");
        formattedResult = renderMatrixInto(s, formattedResult);
        formattedResult.append("\n");

        formattedResult.append("V Matrix:\n\n");
        formattedResult = renderMatrixInto(v, formattedResult);
        formattedResult.append("\n");

        return formattedResult;
    }
}
