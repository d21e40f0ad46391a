/*
 * Adds the first two matrices element by element and renders the sum; Commons Math throws if their
 * row or column counts differ.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;


public final class Add extends MatrixOperation {

    public Add(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {

        RealMatrix result = args[0].add(args[1]);
        return renderMatrix(result);
    }
}
