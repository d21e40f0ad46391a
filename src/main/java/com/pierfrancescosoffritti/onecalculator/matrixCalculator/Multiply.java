/*
 * Multiplies the first matrix by the second, in that order, and renders the product.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;


public final class Multiply extends MatrixOperation {

    public Multiply(String title, String operands) {
        super(title, operands);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {
        RealMatrix A = args[0];
        RealMatrix B = args[1];

        // A's column count must equal B's row count, or Commons Math throws; a 2x3 times a 3x4
        // gives a 2x4.
        RealMatrix C = A.multiply(B);

        return renderMatrix(C);
    }
}
