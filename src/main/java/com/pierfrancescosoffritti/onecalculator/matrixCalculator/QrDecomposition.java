package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.QRDecomposition;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.util.FastMath;

import android.text.SpannableStringBuilder;


public final class QrDecomposition extends MatrixOperation {

    public QrDecomposition(String abbreviation, String fullName) {
        super(abbreviation, fullName);
    }

    @Override
    public SpannableStringBuilder compute(RealMatrix... args) {

        QRDecomposition QR = new QRDecomposition(args[0]);

        // Q: built from the stored Householder vectors, first as its transpose
        if (QR.c_3 == null) {
            if (QR.d == null) {
                int rows = QR.a.length;
                int cols = QR.a[0].length;
                double[][] qt = new double[cols][cols];
                for (int minor = cols - 1; minor >= FastMath.a(cols, rows); minor--) {
                    qt[minor][minor] = 1.0;
                }
                for (int minor = FastMath.a(cols, rows) - 1; minor >= 0; minor--) {
                    double[] householder = QR.a[minor];
                    qt[minor][minor] = 1.0;
                    if (householder[minor] != 0.0) {
                        for (int col = minor; col < cols; col++) {
                            double alpha = 0.0;
                            for (int row = minor; row < cols; row++) {
                                alpha -= qt[col][row] * householder[row];
                            }
                            double scale = alpha / (QR.b[minor] * householder[minor]);
                            for (int row = minor; row < cols; row++) {
                                qt[col][row] += -scale * householder[row];
                            }
                        }
                    }
                }
                QR.d = MatrixUtils.a(qt);
            }
            QR.c_3 = QR.d.c();
        }
        RealMatrix q = QR.c_3;

        // R: diagonal values plus the stored upper part
        if (QR.e == null) {
            int rows = QR.a.length;
            int cols = QR.a[0].length;
            double[][] rData = new double[cols][rows];
            for (int row = FastMath.a(cols, rows) - 1; row >= 0; row--) {
                rData[row][row] = QR.b[row];
                for (int col = row + 1; col < rows; col++) {
                    rData[row][col] = QR.a[col][row];
                }
            }
            QR.e = MatrixUtils.a(rData);
        }
        RealMatrix r = QR.e;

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
