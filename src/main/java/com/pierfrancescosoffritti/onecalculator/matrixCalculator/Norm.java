/*
 * Matrix operation that formats the Frobenius norm of the first matrix passed, the square root of
 * the sum of its squared entries.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;

public final class Norm extends MatrixOperation {

    public Norm(String title, String operands) {
        super(title, operands);
    }

    @Override
    public final SpannableStringBuilder compute(RealMatrix... matrixes) {
        return formatNumber(matrixes[0].getFrobeniusNorm());
    }
}
