/*
 * Swaps the rows and columns of the first matrix and renders the result, so a 2x3 input comes out
 * as a 3x2 matrix.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;


public final class Transpose extends MatrixOperation {

    public Transpose(String title, String operands) {
        super(title, operands);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {
        RealMatrix transpose = args[0].transpose();
        return renderMatrix(transpose);
    }
}
