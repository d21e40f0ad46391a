package it.torbenix.meltania.matrixCalculator;

import android.support.v4.app.DialogFragment;

public class MatrixDialogListOperations extends DialogFragment {
}
