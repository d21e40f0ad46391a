package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.SingularValueDecomposition;

import android.text.SpannableStringBuilder;


public final class SvdDecomposition extends MatrixOperation {

    public SvdDecomposition(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {

        SingularValueDecomposition svd = new SingularValueDecomposition(args[0]);
        RealMatrix u = svd.b;
        // S is built lazily from the singular values
        if (svd.c_3 == null) {
            svd.c_3 = MatrixUtils.a(svd.a);
        }
        RealMatrix s = svd.c_3;
        RealMatrix RealMatrix = svd.d;

        SpannableStringBuilder formattedResult = new SpannableStringBuilder();

        formattedResult.append("U Matrix:\n\n");
        formattedResult = renderMatrixInto(u, formattedResult);
        formattedResult.append("\n");

        formattedResult.append("S Matrix:\n\n");
        formattedResult = renderMatrixInto(s, formattedResult);
        formattedResult.append("\n");

        formattedResult.append("V Matrix:\n\n");
        formattedResult = renderMatrixInto(RealMatrix, formattedResult);
        formattedResult.append("\n");

        return formattedResult;
    }
}
