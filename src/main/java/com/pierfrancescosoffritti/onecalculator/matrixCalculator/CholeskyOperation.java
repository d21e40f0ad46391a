/*
 * Computes the Cholesky factorization of the first matrix passed in and renders its
 * lower-triangular factor L as text. Commons Math throws if the matrix is not square, symmetric
 * and positive definite.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.CholeskyDecomposition;
import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;


public final class CholeskyOperation extends MatrixOperation {

    public CholeskyOperation(String title, String operands) {
        super(title, operands);
    }

    @Override
    public final SpannableStringBuilder compute(RealMatrix... matrixes) {
        CholeskyDecomposition cholesky = new CholeskyDecomposition(matrixes[0]);
        return renderMatrix(cholesky.getL());
    }
}
