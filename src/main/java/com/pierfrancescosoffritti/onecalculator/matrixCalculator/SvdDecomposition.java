package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.text.SpannableStringBuilder;

import c.b.a.a.c.ad;
import c.b.a.a.c.v;

public final class SvdDecomposition extends MatrixOperation {

    public SvdDecomposition(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(v... args) {

        ad svd = new ad(args[0]);
        v u = svd.b;
        // S is built lazily from the singular values
        if (svd.c_3 == null) {
            svd.c_3 = c.b.a.a.c.p.a(svd.a);
        }
        v s = svd.c_3;
        v v = svd.d;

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
