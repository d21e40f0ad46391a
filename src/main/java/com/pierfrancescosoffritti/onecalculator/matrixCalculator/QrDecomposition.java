/*
 * Factors the first matrix as Q times R, with Q orthogonal and R upper-triangular. It writes both
 * factors into one styled text, each under its heading and followed by a blank line.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.QRDecomposition;
import org.apache.commons.math3.linear.RealMatrix;

import android.text.SpannableStringBuilder;


public final class QrDecomposition extends MatrixOperation {

    public QrDecomposition(String title, String operands) {
        super(title, operands);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {
        // Unlike LU, QR accepts a rectangular input; for a 3x2 matrix, Q is 3x3 and R is 3x2.
        QRDecomposition QR = new QRDecomposition(args[0]);
        RealMatrix q = QR.getQ();
        RealMatrix r = QR.getR();

        SpannableStringBuilder formattedResult = new SpannableStringBuilder();
        formattedResult.append("Q Matrix:\n\n");
        formattedResult = renderMatrixInto(q, formattedResult);
        formattedResult.append("\n");
        formattedResult.append("R Matrix:\n\n");
        formattedResult = renderMatrixInto(r, formattedResult);
        formattedResult.append("\n");

        return formattedResult;
    }
}
