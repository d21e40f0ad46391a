package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.text.SpannableStringBuilder;

import c.b.a.a.c.ad;
import c.b.a.a.c.v;

public final class Rank extends MatrixOperation {

    public Rank(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(v... args) {

        ad svd = new ad(args[0]);

        // counts the singular values above the decomposition's tolerance
        int rank = 0;
        for (int i=0; i<svd.a.length; i++)
            if(svd.a[i] > svd.e)
                rank++;

        return formatNumber(rank);
    }
}
