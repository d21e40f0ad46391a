package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;


public final class Determinant extends MatrixOperation {

    public Determinant(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {

        RealMatrix result = args[0].c();
        return renderMatrix(result);
    }
}
