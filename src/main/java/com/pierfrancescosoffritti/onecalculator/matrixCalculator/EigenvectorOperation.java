package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.EigenDecomposition;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;

import android.text.SpannableStringBuilder;


public final class EigenvectorOperation extends MatrixOperation {

    public EigenvectorOperation(String title, String operands) {
        super(title, operands);
    }

    @Override
    public final SpannableStringBuilder compute(RealMatrix... matrix) {
        EigenDecomposition eig = new EigenDecomposition(matrix[0]);
        RealVector[] vectors = new RealVector[matrix[0].f()];

        for (int idx = 0; idx < matrix[0].f(); idx++) {
            ArrayRealVector columnVector = eig.a[idx];
            vectors[idx] = new ArrayRealVector(columnVector);
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder();

        for (int j = 0; j < vectors.length; j++) {
            RealVector eigenvector = vectors[j];
            for(int i = 0; i < eigenvector.a(); i++)
                spannable.append(String.format("%-12s", plainFormat.format(eigenvector.a(i))));

            spannable.append("\n");
        }

        return spannable;
    }
}
