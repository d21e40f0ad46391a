/*
 * Base class for the calculator's matrix operations: each subclass turns its input matrices into
 * display text through compute. This class supplies the shared number formats, the list of
 * operations and a renderer that lays a matrix out as a grid of 12-character cells. The
 * constructor sets up the two DecimalFormat fields, so subclasses format numbers with space
 * grouping and a '.' decimal point. createOperations builds the list, giving each operation a
 * localized title and an operands tag ("A", "B", "BOTH" or "NONE"). renderMatrix delegates to
 * renderMatrixInto, which makes the leading zeros and spaces of each cell transparent.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import org.apache.commons.math3.linear.RealMatrix;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;


import it.meltania.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public abstract class MatrixOperation implements Serializable {

    DecimalFormat scientificFormat = new DecimalFormat("000.0E0"); // "E+0" is read by Android's ICU only: the JVM refuses it
    /**
     * The pattern gives at least six integer digits and exactly one decimal, so once the
     * constructor sets the space separator, 2.5 formats as "000 002.5".
     */
    DecimalFormat plainFormat = new DecimalFormat("000,000.0");
    public String title, operands;

    /**
     * The subclasses here read only the first matrix in the varargs array.
     */
    public abstract SpannableStringBuilder compute(RealMatrix... m);

    public MatrixOperation(String title, String operands) {
        this.title = title;
        this.operands = operands;

        // getDecimalFormatSymbols returns a copy, so the edited symbols take effect only once they
        // are set back on each format. Both formats then share the same separators.
        DecimalFormatSymbols symbols = plainFormat.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator('.');
        plainFormat.setDecimalFormatSymbols(symbols);
        scientificFormat.setDecimalFormatSymbols(symbols);
    }

    /**
     * Formats through Double.toString via %s, right-aligned to 12 characters. It uses neither
     * instance format, which lets it be static.
     */
    protected static SpannableStringBuilder formatNumber(double d) {
        return new SpannableStringBuilder(String.format("%12s", d));
    }

    /**
     * Returns a raw list in a fixed order. Operations tagged "A" and "B" come in pairs, so each
     * matrix gets its own instance of an operation.
     */
    public static List createOperations(Context c) {
        List operations = new ArrayList<>();

        operations.add(new DeterminantOperation(c.getString(R.string.determinant), "A"));
        operations.add(new DeterminantOperation(c.getString(R.string.determinant), "B"));
        operations.add(new AdditionOperation(c.getString(R.string.addition), "BOTH"));
        operations.add(new Subtract(c.getString(R.string.subtraction), "BOTH"));
        operations.add(new Multiply(c.getString(R.string.multiplication), "BOTH"));
        operations.add(new DeterminantOperation(c.getString(R.string.division), "NONE"));
        operations.add(new Transpose(c.getString(R.string.transpose), "A"));
        operations.add(new Transpose(c.getString(R.string.transpose), "B"));
        operations.add(new Norm(c.getString(R.string.norm), "A"));
        operations.add(new Norm(c.getString(R.string.norm), "B"));
        operations.add(new Trace(c.getString(R.string.trace), "A"));
        operations.add(new Trace(c.getString(R.string.trace), "B"));
        operations.add(new Inverse(c.getString(R.string.inverse), "A"));
        operations.add(new Inverse(c.getString(R.string.inverse), "B"));
        operations.add(new Rank(c.getString(R.string.rank), "A"));
        operations.add(new Rank(c.getString(R.string.rank), "B"));
        operations.add(new EigenvalueOperation(c.getString(R.string.matrix_eigenvalues), "A"));
        operations.add(new EigenvalueOperation(c.getString(R.string.matrix_eigenvalues), "B"));
        operations.add(new EigenvectorOperation(c.getString(R.string.matrix_eigenvectors), "A"));
        operations.add(new EigenvectorOperation(c.getString(R.string.matrix_eigenvectors), "B"));
        operations.add(new LuDecomposition(c.getString(R.string.lu_decomposition), "A"));
        operations.add(new LuDecomposition(c.getString(R.string.lu_decomposition), "B"));
        operations.add(new CholeskyOperation(c.getString(R.string.cholesky_decomposition), "A"));
        operations.add(new CholeskyOperation(c.getString(R.string.cholesky_decomposition), "B"));
        operations.add(new QrDecomposition(c.getString(R.string.qr_decomposition), "A"));
        operations.add(new QrDecomposition(c.getString(R.string.qr_decomposition), "B"));
        operations.add(new SvdDecomposition(c.getString(R.string.singular_value_decomposition), "A"));
        operations.add(new SvdDecomposition(c.getString(R.string.singular_value_decomposition), "B"));

        return operations;
    }

    protected final SpannableStringBuilder renderMatrix(RealMatrix m) {
        // Passing an empty array makes renderMatrixInto start a fresh builder.
        return renderMatrixInto(m, new SpannableStringBuilder[0]);
    }

    /**
     * Appends the matrix to the first builder given, if there is one and it is non-null, and
     * returns that same builder. This lets a caller render several matrices into one text.
     */
    protected final SpannableStringBuilder renderMatrixInto(RealMatrix m, SpannableStringBuilder... spannableIn) {
        SpannableStringBuilder spannable;
        if(spannableIn.length > 0 && spannableIn[0] != null)
            spannable = spannableIn[0];
        else
            spannable = new SpannableStringBuilder();

        // Each cell needs its own span object, because calling setSpan with an object that is
        // already attached moves it instead of adding a second one. Cells use indices 1 through
        // rows × columns, which is why the array has one extra slot.
        ForegroundColorSpan[] spans = new ForegroundColorSpan[m.getRowDimension() * m.getColumnDimension() + 1];

        for(int idx = 0; idx < spans.length; idx++)
            spans[idx] = new ForegroundColorSpan(Color.TRANSPARENT);

        String[][] strings = new String[m.getData().length][m.getData()[0].length];

        for (int i = 0; i < m.getData().length; i++) {
            for (int j = 0; j < m.getData()[i].length; j++) {
                // Only values of at least 1,000,000 switch to scientific form. The test is signed,
                // so -5,000,000 still gets the plain "-5 000 000.0".
                if (m.getData()[i][j] / 1e6 >= 1)
                    strings[i][j] = scientificFormat.format(m.getData()[i][j]);
                else
                    strings[i][j] = plainFormat.format(m.getData()[i][j]);
            }
        }

        for (int i = 0; i < strings.length; i++) {
            for (int j = 0; j < strings[i].length; j++) {
                // Cells are left-justified to 12 characters. A longer formatted value is appended
                // unpadded and shifts the rest of the row.
                String matrixString = String.format("%-12s", strings[i][j]);

                spannable.append(matrixString);
                // hide the leading zeros and spaces of the cell
                int stopIndex = spannable.length() - matrixString.length(), startIndex = stopIndex;
                // For "000 002.5   " the scan stops at '2', so "000 00" is hidden. A leading '-'
                // stops the scan at once and leaves the cell fully visible. The scan always ends
                // inside the cell, because both formats print a '.'.
                while(spannable.charAt(stopIndex) == '0' || spannable.charAt(stopIndex) == ' ')
                    stopIndex++;
                // The index i × columns + j + 1 gives each cell a distinct span.
                spannable.setSpan(spans[i * strings[i].length + (j + 1)], startIndex, stopIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // Every row ends with a newline, the last row included.
            spannable.append("\n");
        }

        return spannable;
    }
}
