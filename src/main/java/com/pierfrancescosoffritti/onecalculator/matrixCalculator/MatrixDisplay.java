// One Calculator's matrix display page, written for MatrixDisplaysFragment to compile; MeltaNia does not start it
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.support.v4.app.Fragment;

import com.pierfrancescosoffritti.onecalculator.adapter.Titled;

public final class MatrixDisplay extends Fragment implements Titled {
    String title;

    public static MatrixDisplay create() {
        return new MatrixDisplay();
    }

    @Override
    public String getTitle() {
        return title;
    }
}
