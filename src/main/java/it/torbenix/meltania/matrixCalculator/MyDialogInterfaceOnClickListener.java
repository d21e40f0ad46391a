/*
 * Handles a pick from the operations dialog. The chosen index selects an operation key,
 * MatrixCalculatorFragment.calculate runs it, and the returned text appears in a centered popup
 * titled with the entry at the same index of the my_matrix_operations array. When calculate throws
 * MatrixException, the message is parsed as a string resource id and that text is shown as a
 * toast, so no popup opens. The dialog items, the switch cases and the array must stay in the same
 * order, because one index picks the key and the title together.
 */
package it.torbenix.meltania.matrixCalculator;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import it.meltania.R;

import java.util.ArrayList;

public class MyDialogInterfaceOnClickListener implements DialogInterface.OnClickListener {

	private MatrixCalculatorFragment parentFragment;
	/**
	 * Operation titles, copied once from the string array at construction in array order, so they
	 * are indexed like the dialog items.
	 */
	private ArrayList<String> operations;
	private FragmentActivity activity;
	
	/**
	 * The fragment is cast on the first line, so passing any Fragment that is not a
	 * MatrixCalculatorFragment throws ClassCastException here.
	 */
	public MyDialogInterfaceOnClickListener(FragmentActivity fa, Fragment f) {
		parentFragment = (MatrixCalculatorFragment) f;
		activity = fa;
		
		String[] ops = parentFragment.getResources().getStringArray(R.array.my_matrix_operations);
		operations = new ArrayList<String>();
		for(int i=0; i<ops.length; i++)
			operations.add(ops[i]);
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String res;
		
		// Most operations come in pairs, with the even index for matrix A and the odd index for B.
		// For example, 9 runs inversaB under the title operations.get(9). Indexes 4 to 7 combine
		// both matrices instead.
		switch(which) {
		case 0:
			//determinante A
			try {
				res = parentFragment.calculate("calcolaDeterminanteA");	
				createPopUpWindow(res, operations.get(0));
			} catch(MatrixException me) {
				// The message must hold only the decimal resource id set by MatrixException;
				// otherwise parseInt throws NumberFormatException, which this block does not
				// catch.
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 1: 
			//determinante B
			try {
				res = parentFragment.calculate("calcolaDeterminanteB");	
				createPopUpWindow(res, operations.get(1));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 2:
			//autovalori autovettori A
			try {
				res = parentFragment.calculate("calcolaAutovaloriAutovettoriA");
				createPopUpWindow(res, operations.get(2));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 3:
			//autovalori autovettori B
			try {
				res = parentFragment.calculate("calcolaAutovaloriAutovettoriB");
				createPopUpWindow(res, operations.get(3));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 4: 
			//A+B
			try {
				// The binary operations use both matrices in one call. A failure from either one
				// still arrives as a single MatrixException resource id.
				res = parentFragment.calculate("A+B");	
				createPopUpWindow(res, operations.get(4));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 5: 
			//A-B
			try {
				res = parentFragment.calculate("A-B");
				createPopUpWindow(res, operations.get(5));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 6: 
			//AxB
			try {
				res = parentFragment.calculate("AxB");	
				createPopUpWindow(res, operations.get(6));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 7:
			//A/B
			try {
				res = parentFragment.calculate("A/B");	
				createPopUpWindow(res, operations.get(7));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 8:	
			//inversa A
			try {
				res = parentFragment.calculate("inversaA");
				createPopUpWindow(res, operations.get(8));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 9:	
			//inversa B
			try {
				res = parentFragment.calculate("inversaB");
				createPopUpWindow(res, operations.get(9));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 10:
			//rango A
			try {
				res = parentFragment.calculate("rangoA");	
				createPopUpWindow(res, operations.get(10));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 11:
			//rango B
			try {
				res = parentFragment.calculate("rangoB");	
				createPopUpWindow(res, operations.get(11));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 12:
			//trasposta A
			try {
				res = parentFragment.calculate("traspostaA");	
				createPopUpWindow(res, operations.get(12));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 13:
			//trasposta B
			try {
				res = parentFragment.calculate("traspostaB");	
				createPopUpWindow(res, operations.get(13));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 14:
			//traccia A
			try {
				res = parentFragment.calculate("tracciaA");	
				createPopUpWindow(res, operations.get(14));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 15:
			//traccia B
			try {
				res = parentFragment.calculate("tracciaB");	
				createPopUpWindow(res, operations.get(15));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 16:
			//LU decomposition A
			try {
				res = parentFragment.calculate("LUdecompositionA");	
				createPopUpWindow(res, operations.get(16));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 17:
			//LU decomposition B
			try {
				res = parentFragment.calculate("LUdecompositionB");	
				createPopUpWindow(res, operations.get(17));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 18:
			//Cholesky decomposition A
			try {
				res = parentFragment.calculate("CholeskyDecompositionA");	
				createPopUpWindow(res, operations.get(18));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 19:
			//Cholesky decomposition B
			try {
				res = parentFragment.calculate("CholeskyDecompositionB");	
				createPopUpWindow(res, operations.get(19));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 20:
			//QR decomposition A
			try {
				res = parentFragment.calculate("QRDecompositionA");	
				createPopUpWindow(res, operations.get(20));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 21:
			//QR decomposition B
			try {
				res = parentFragment.calculate("QRDecompositionB");	
				createPopUpWindow(res, operations.get(21));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 22:
			//SVD A
			try {
				// The last two cases end the range: operations.get needs at least 24 array
				// entries, or it throws IndexOutOfBoundsException.
				res = parentFragment.calculate("SingularValueDecompositionA");	
				createPopUpWindow(res, operations.get(22));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}
			break;
		case 23:
			//SVD B
			try {
				res = parentFragment.calculate("SingularValueDecompositionB");	
				createPopUpWindow(res, operations.get(23));
			} catch(MatrixException me) {
				int resourceID = Integer.parseInt(me.getMessage());
				String message = parentFragment.getString(resourceID);
				parentFragment.showToast(message);
			}	
			break;
		// Any index outside 0 to 23 does nothing.
		default: return;
		}
	}
	
	
	/**
	 * Shows the title and text in a popup centered on the activity's matrix main layout. The
	 * activity stored at construction supplies the inflater, the resources and the anchor view.
	 */
	public void createPopUpWindow(String text, String title) {

		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		// Inflated with no parent, so the popup's size comes from the wrap-content values below
		// and not from parent layout params.
		View popupView = layoutInflater.inflate(R.layout.matrix_calculator_show_result, null, false);

		int width = LinearLayout.LayoutParams.WRAP_CONTENT;
		int height = LinearLayout.LayoutParams.WRAP_CONTENT;

		// Create the PopUpWindow
		final PopupWindow pw = new PopupWindow(popupView, width, height, true);
		// Focusable and touchable outside, so the popup takes key input and a tap outside
		// dismisses it. On older platform versions, outside dismissal also depends on the
		// background drawable set below.
		pw.setTouchable(true);
		pw.setFocusable(true);
		pw.setOutsideTouchable(true);
		Drawable backgroundDrawable = activity.getResources().getDrawable(R.drawable.matrix_calculator_show_result_popup_shape);
		pw.setBackgroundDrawable(backgroundDrawable);
		pw.setAnimationStyle(R.style.matrix_calculator_popupAnimation);
		
		// Both TextViews are looked up in the popup's own content view, because they belong to the
		// inflated layout and not to the activity.
		TextView tv = (TextView)pw.getContentView().findViewById(R.id.myMatrixTitleOp);
		tv.setText(title);
		tv = (TextView)pw.getContentView().findViewById(R.id.myMatrixResult);
		// showAtLocation uses the anchor view for its window token. If
		// matrix_main_fragment_linear_layout is not in the current layout, findViewById returns
		// null.
		tv.setText(text);

		// Display the PopUpWindow
		pw.showAtLocation((View) activity.findViewById(R.id.matrix_main_fragment_linear_layout), Gravity.CENTER, 0, 0);
	}
}
