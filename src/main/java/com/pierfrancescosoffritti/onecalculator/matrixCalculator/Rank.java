package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.SingularValueDecomposition;

import android.text.SpannableStringBuilder;


public final class Rank extends MatrixOperation {

    public Rank(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {

        SingularValueDecomposition svd = new SingularValueDecomposition(args[0]);

        // counts the singular values above the decomposition's tolerance
        int rank = 0;
        for (int i=0; i<svd.a.length; i++)
            if(svd.a[i] > svd.e)
                rank++;

        return formatNumber(rank);
    }
}
