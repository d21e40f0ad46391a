/*
 * Lists the eigenvalues of the first matrix, one per line. The real part and the imaginary part
 * are each left-justified in a 12-character column.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.EigenDecomposition;
import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;


public final class EigenvalueOperation extends MatrixOperation {

    public EigenvalueOperation(String title, String operands) {
        super(title, operands);
    }

    @Override
    public final SpannableStringBuilder compute(RealMatrix... matrix) {
        EigenDecomposition eig = new EigenDecomposition(matrix[0]);
        double[] reE = eig.getRealEigenvalues();
        double[] imE = eig.getImagEigenvalues();

        // The two arrays are paired by index, so this branch runs only when their lengths match.
        if (reE.length == imE.length) {
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            for(int i = 0; i < reE.length; i++) {
                // plainFormat keeps six integer digits, so the eigenvalue 2.5 with imaginary part
                // 0 prints as "000 002.5" padded to 12, then a space, then "000 000.0". The
                // leading zeros stay visible because no spans are set here.
                spannable.append(String.format("%-12s", plainFormat.format(reE[i])) + " " + String.format("%-12s", plainFormat.format(imE[i])) + "\n");
            }
            return spannable;
        } else {
            throw new IllegalArgumentException("ops, I should have paid more attention during the Linear Algebra class");
        }
    }
}
