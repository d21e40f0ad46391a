/*
 * Dialog listing the matrix operations from a string array. A tap goes to a listener built with
 * the activity and getParentFragment(), which is null unless the dialog is shown from a child
 * fragment manager.
 */
package it.torbenix.meltania.matrixCalculator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import it.meltania.R;

public class MatrixDialogListOperations extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// la lista delle operazioni: il click passa a MyDialogInterfaceOnClickListener che calcola sul MatrixCalculatorFragment
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.my_matrix_operations_title);
		builder.setItems(R.array.my_matrix_operations, new MyDialogInterfaceOnClickListener(getActivity(), getParentFragment()));
		return builder.create();
	}
}
