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
        double det = 0;

        if (!lupDecomposition.d) {
            int n = lupDecomposition.b.length;
            det = (lupDecomposition.c_3) ? 1.0 : -1.0;
            for (int i = 0; i < n; i++)
                det *= lupDecomposition.a[i][i];
        }

        return formatNumber(det);
    }
}
