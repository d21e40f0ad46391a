/*
 * Sums the main diagonal of the first matrix and formats it as a number; for [[1,2],[3,4]] the
 * result is 5.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;


public final class Trace extends MatrixOperation {

    public Trace(String title, String operands) {
        super(title, operands);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {

        return formatNumber(args[0].getTrace());
    }
}
