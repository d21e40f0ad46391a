/*
 * Inverts the first matrix through an LU decomposition and renders the inverse.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.LUDecomposition;
import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;


public final class Inverse extends MatrixOperation {

    public Inverse(String title, String operands) {
        super(title, operands);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {
        LUDecomposition luDecomposition = new LUDecomposition(args[0]);
        // getInverse throws for a singular matrix, and LUDecomposition throws for a non-square
        // one, so nothing is rendered in either case.
        RealMatrix inverse = luDecomposition.getSolver().getInverse();
        return renderMatrix(inverse);
    }
}
