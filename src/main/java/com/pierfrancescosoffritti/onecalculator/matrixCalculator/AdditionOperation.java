/*
 * Adds the first two matrices given to compute and returns the rendered sum. Any extra arguments
 * are ignored, and unequal dimensions make add throw.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;


public final class AdditionOperation extends MatrixOperation {

    public AdditionOperation(String title, String operands) {
        super(title, operands);
    }

    @Override
    public final SpannableStringBuilder compute(RealMatrix... matrixes) {
        return renderMatrix(matrixes[0].add(matrixes[1]));
    }
}
