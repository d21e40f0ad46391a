/*
 * Builds the input view for matrix B: two dimension fields and a cell table, filled from saved
 * preferences when the view is created and again on resume, then written back on stop. Every
 * stored key ends in B, which keeps this fragment's values apart from matrix A's. Setup, restore
 * and save rely on state inherited from AbstractMatrixDisplayFragment: the settings field, the
 * thousand-separator flag and toStringB.
 */
package it.torbenix.meltania.matrixCalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TableLayout;

import it.meltania.R;
import it.torbenix.meltania.main.MainDisplay;
import it.torbenix.meltania.main.ThemeEngine;

public class MatrixDisplay2 extends AbstractMatrixDisplayFragment {

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.matrix_display, container, false);

		// Both dimension fields use a space as the thousand separator, and only when the inherited
		// flag turns it on.
		viewNumeroRows = (MainDisplay) view.findViewById(R.id.number_of_rows_edit_text_1);
		viewNumeroRows.enableThousandSeparator(enableThousandSeparator);
		viewNumeroRows.setThousandSeparator(" ");
		viewNumeroCols = (MainDisplay) view.findViewById(R.id.number_of_cols_edit_text_1);
		viewNumeroCols.enableThousandSeparator(enableThousandSeparator);
		viewNumeroCols.setThousandSeparator(" ");

		// The default is an empty string, so on a first launch the dimension fields start blank.
		viewNumeroRows.setText(settings.getString("numRowsMatrixB", ""));
		viewNumeroCols.setText(settings.getString("numColsMatrixB", ""));

		caselleContainer = (TableLayout) view.findViewById(R.id.my_matrix_numbers_container_1);
		
		// Only phones move focus to the rows field at once; tablets leave focus where it is.
		if(!getResources().getBoolean(R.bool.isTablet))
			viewNumeroRows.requestFocus();

		// From here to the end of the method, this local settings hides the inherited field. The
		// theme name comes from the main preferences file, and any name other than the two matched
		// below keeps the default look.
		SharedPreferences settings = getActivity().getSharedPreferences("MyPrefsFileMain", Context.MODE_PRIVATE);
		String theme = settings.getString("theme", "Default");
		if(theme.equals("Android L"))
			ThemeEngine.applyAndroidLTheme(getActivity(), view);
		else if(theme.equals("Alone in the dark"))
			ThemeEngine.applyAloneInTheDarkTheme(getActivity(), view);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -1f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
			translate.setDuration(300);
			translate.setStartOffset(100);

			// Fades from fully transparent to opaque over 200 ms, starting 300 ms in. It is
			// attached to the upper display block, and only on Lollipop or later.
			AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
			alpha.setDuration(200);
			alpha.setStartOffset(300);

			View displays = view.findViewById(R.id.my_matrix_upper_1);
			displays.setAnimation(alpha);

			translate.start();
			alpha.start();
		}
		
		return view;
	}


	@Override
	public void onResume() {
		super.onResume();

		// Restores the text through the separator-safe setter, then places the cursor after the
		// stored string's length so new digits are appended.
		viewNumeroRows.setTextThousandSeparatorSafe(settings.getString("numRowsMatrixB", ""));
		viewNumeroRows.setSelection(settings.getString("numRowsMatrixB", "").length());
		viewNumeroCols.setTextThousandSeparatorSafe(settings.getString("numColsMatrixB", ""));
		viewNumeroCols.setSelection(settings.getString("numColsMatrixB", "").length());
	}

	
	@Override
	public void onStop() {
		super.onStop();

		// Saves the dimension texts as shown to the matrix calculator preferences file; commit
		// writes them synchronously before the fragment stops.
		SharedPreferences settings = getActivity().getSharedPreferences("MyPrefsFileMatrixCalculator", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putString("numRowsMatrixB", viewNumeroRows.getText().toString());
		editor.putString("numColsMatrixB", viewNumeroCols.getText().toString());

		editor.commit();
	}
	

	@Override
	public String toString() {
		return toStringB;
	}
}
