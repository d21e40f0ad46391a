/*
 * Reports the rank of the first matrix, taken from its singular value decomposition, as a
 * formatted number.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.SingularValueDecomposition;

import android.text.SpannableStringBuilder;


public final class Rank extends MatrixOperation {

    public Rank(String title, String operands) {
        super(title, operands);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {
        // getRank counts only the singular values above a small tolerance, so rounding noise does
        // not raise the rank.
        SingularValueDecomposition svd = new SingularValueDecomposition(args[0]);
        return formatNumber(svd.getRank());
    }
}
