/*
 * Prints each eigenvector of the first matrix on its own line as a row of left-justified
 * 12-character entries, in the order the decomposition returns them.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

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
        // One slot per row works because EigenDecomposition accepts only square matrices, and
        // those have one eigenvector per row.
        RealVector[] vectors = new RealVector[matrix[0].getRowDimension()];

        for (int idx = 0; idx < matrix[0].getRowDimension(); idx++) {
            vectors[idx] = eig.getEigenvector(idx);
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder();

        for (int j = 0; j < vectors.length; j++) {
            RealVector eigenvector = vectors[j];
            // Entries get no separator beyond their padding, so an entry of 12 or more characters
            // runs into the next one.
            for(int i = 0; i < eigenvector.getDimension(); i++)
                spannable.append(String.format("%-12s", plainFormat.format(eigenvector.getEntry(i))));

            spannable.append("\n");
        }

        return spannable;
    }
}
