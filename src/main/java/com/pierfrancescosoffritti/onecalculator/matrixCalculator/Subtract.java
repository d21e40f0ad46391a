/*
 * Matrix operation that subtracts the second matrix from the first and renders the difference; the
 * RealMatrix subtract throws when the two sizes differ.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;

public final class Subtract extends MatrixOperation {

    public Subtract(String title, String operands) {
        super(title, operands);
    }

    @Override
    public final SpannableStringBuilder compute(RealMatrix... matrixes) {
        return renderMatrix(matrixes[0].subtract(matrixes[1]));
    }
}
