/*
 * Returns the determinant of the first matrix, computed through an LU decomposition, as
 * right-aligned text.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.LUDecomposition;
import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;


public final class DeterminantOperation extends MatrixOperation {

    public DeterminantOperation(String title, String operands) {
        super(title, operands);
    }

    @Override
    public final SpannableStringBuilder compute(RealMatrix... matrix) {
        LUDecomposition lupDecomposition = new LUDecomposition(matrix[0]);
        // A singular matrix gives 0. formatNumber prints the raw double without plainFormat, so
        // -2.0 becomes eight spaces followed by "-2.0".
        return formatNumber(lupDecomposition.getDeterminant());
    }
}
