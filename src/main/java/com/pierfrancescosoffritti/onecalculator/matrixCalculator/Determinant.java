/*
 * Computes the determinant of the first matrix through an LU decomposition and passes it to the
 * shared renderer.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.LUDecomposition;
import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;


public final class Determinant extends MatrixOperation {

    public Determinant(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {

        // The scalar is wrapped in a 1x1 matrix so renderMatrix can draw it; LUDecomposition
        // rejects a non-square input, and a singular one gives 0.
        RealMatrix result = MatrixUtils.createRealMatrix(new double[][]{{new LUDecomposition(args[0]).getDeterminant()}});
        return renderMatrix(result);
    }
}
