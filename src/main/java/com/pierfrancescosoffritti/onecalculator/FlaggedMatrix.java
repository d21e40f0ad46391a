/*
 * Pairs a MatrixDisplaysFragment with a package-private enabled flag. Both fields stay mutable
 * after construction.
 */
package com.pierfrancescosoffritti.onecalculator;

import com.pierfrancescosoffritti.onecalculator.matrixCalculator.MatrixDisplaysFragment;

public final class FlaggedMatrix {
    boolean enabled;
    public MatrixDisplaysFragment matrix;

    public FlaggedMatrix(boolean enabled, MatrixDisplaysFragment matrix) {
        this.enabled = enabled;
        this.matrix = matrix;
    }
}
