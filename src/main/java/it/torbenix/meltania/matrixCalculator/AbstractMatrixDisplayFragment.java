/*
 * Base fragment for a matrix entry screen. It keeps two dimension fields (rows and columns) and a
 * grid of cell fields, sends each keypad press to whichever of these has focus through
 * ButtonsFunction, builds the grid from the typed dimensions and reads it back as doubles.
 * onCreate must run first, because it sets parent, bf, the preferences and the cell list.
 * Subclasses must assign viewNumeroRows, viewNumeroCols and caselleContainer in onCreateView
 * before focus lookup or createCaselle is used. Focus moves from the rows field to the columns
 * field, then through the cells row by row.
 */
package it.torbenix.meltania.matrixCalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;

import it.meltania.R;
import it.torbenix.meltania.main.ButtonsFunction;
import it.torbenix.meltania.main.MainDisplay;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * abstract class that contains all logic for managing buttons on the matrix
 * screen
 * 
 */
public abstract class AbstractMatrixDisplayFragment extends Fragment {
	protected boolean enableThousandSeparator;
	protected SharedPreferences settings;
	protected MainDisplay viewNumeroRows, viewNumeroCols;
	protected int rows, cols;
	private ButtonsFunction bf;
	/**
	 * Characters accepted by isNumber: digits plus 'e', so isNumber('e') is true and isNumber('.')
	 * is false.
	 */
	private String NUMBERS = "0123456789e";
	private SharedPreferences sharedPref;
	/**
	 * Holds the same cell objects as caselleMatrice in row-major order; next and previous walk
	 * this order.
	 */
	protected List<EditText> caselleList;
	protected TableLayout caselleContainer;
	protected EditText caselleMatrice[][];

	protected MatrixCalculatorFragment parent;
	protected String toStringA;
	protected String toStringB;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toStringA = getResources().getString(R.string.my_matrix_matrice_A);
		toStringB = getResources().getString(R.string.my_matrix_matrice_B);
		// getParentFragment returns null when this fragment is not nested, and parent is later
		// used for toasts and the operations list.
		parent = (MatrixCalculatorFragment) this.getParentFragment();
		caselleList = new ArrayList<EditText>();
		bf = new ButtonsFunction(getActivity());
		// With readAgain false, XML defaults are written only if they were never applied, so the
		// read below sees the default on a first run.
		PreferenceManager.setDefaultValues(getActivity(), R.xml.preferences,
				false);
		sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// Read once here, so a later change to the setting takes effect only when the fragment is
		// created again.
		enableThousandSeparator = sharedPref.getBoolean("thousandSeparator", true);
		settings = getActivity().getSharedPreferences("MyPrefsFileMatrixCalculator",
				Context.MODE_PRIVATE);
	}

	public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	/**
	 * check weather the display is focused or not
	 * 
	 * @return boolean true if has a selector focused
	 */
	public boolean hasAFocusedItem() {
		return getFocusedEditText() != null;
	}

	public EditText getViewNumeroCols() {
		return viewNumeroCols;
	}

	/**
	 * @return perform quick linear search for the focused EditText
	 */
	protected EditText getFocusedEditText() {
		// Checks the rows field, then the columns field, then each cell in list order, and moves
		// the cursor to the end of the match so typed input appends; returns null when nothing has
		// focus.
		EditText et;
		if (viewNumeroRows.isFocused()) {
			viewNumeroRows.setSelection(viewNumeroRows.getText().toString().length());
			return viewNumeroRows;
		} else if (viewNumeroCols.isFocused()) {
			viewNumeroCols.setSelection(viewNumeroCols.getText().toString().length());
			return viewNumeroCols;
		} else {
			for (Iterator<EditText> iterator = caselleList.iterator(); iterator.hasNext();) {
				et = iterator.next();
				if (et.isFocused()) {
					et.setSelection(et.getText().toString().length());
					return et;
				}
			}
			return null;
		}
	}

	public boolean isFocused() {
		return getFocusedEditText() != null;
	}

	/*************************** Methods **********************************/
	/*
	 * Passes the pressed number key to the focused EditText
	 * 
	 * @param outputString
	 */
	protected void onButtonPressedNumero(String outputString) {
		EditText focusedET = getFocusedEditText();
		bf.onButtonNumeroPressed(focusedET, outputString, enableThousandSeparator);
	}

	protected void onButtonPressedCanc() {
		EditText focusedET = getFocusedEditText();
		bf.onButtonCanc(focusedET, enableThousandSeparator);
	}

	protected void onButtonVirgola() {
		EditText focusedET = getFocusedEditText();
		bf.onButtonVirgola(focusedET);
	}

	protected void onButtonPiuOMeno() {
		EditText focusedET = getFocusedEditText();
		bf.onButtonPiuOMeno(focusedET);
	}

	protected void onLongClickCanc() {
		EditText focusedET = getFocusedEditText();
		bf.onLongClickCanc(focusedET);
	}

	protected void createCaselle() {
		BigInteger BIrows, BIcols;
		String sRows, sCols;
		try {
			sRows = viewNumeroRows.getText().toString();
			sCols = viewNumeroCols.getText().toString();
			// Spaces (thousand separators) are dropped before the length check, so "100 000"
			// counts as six digits and is rejected before parsing; empty or non-numeric text makes
			// BigInteger throw.
			if (sRows.replace(" ", "").length() > 5 || sCols.replace(" ", "").length() > 5)
				parent.showToast(getString(R.string.matrix_too_big));
			else {
				BIrows = new BigInteger(sRows.replace(" ", ""));
				BIcols = new BigInteger(sCols.replace(" ", ""));
				
				// A negative size such as "-3" passes both checks but then fails when the array is
				// allocated, which lands in the catch below.
				if (BIrows.intValue() == 0 || BIcols.intValue() == 0) {
					parent.showToast(getString(R.string.matrix_zero_not_allowed));
				} else {
					// the matrix may have at most 625 cells
					if (BIcols.multiply(BIrows).compareTo(BigInteger.valueOf(625)) > 0)
						parent.showToast(getString(R.string.matrix_too_big));
					else {
						// Reached only when the product is at most 625: 25×25 passes, while
						// 26×25=650 is rejected.
						rows = BIrows.intValue();
						cols = BIcols.intValue();
						// The old list, array and views are all replaced, so values in a previous
						// grid are discarded.
						caselleList = new ArrayList<EditText>();
						caselleMatrice = new EditText[rows][cols];
						caselleContainer.removeAllViews();

						caselleContainer.setOrientation(TableLayout.VERTICAL);
						// Height 0 with weight 1 makes the rows share the container height
						// equally; the cells below use width 0 and weight 1 to share the row width
						// the same way.
						android.widget.TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(
								TableRow.LayoutParams.MATCH_PARENT, 0, 1.0f);
						for (int i = 0; i < rows; i++) {
							TableRow tableRow = new TableRow(getActivity());
							tableRow.setId(i * 10);
							tableRow.setLayoutParams(tableRowParams);
							for (int j = 0; j < cols; j++) {
								MainDisplay e = new MainDisplay(getActivity());
								e.setLayoutParams(new TableRow.LayoutParams(0, -1,
										1.0f));
								// Cells in the same row share this id (the row index), so cells
								// are reached through caselleMatrice and caselleList, not by id.
								e.setId(i);
								e.setSingleLine(true);
								tableRow.addView(e);

								caselleList.add(e);
								caselleMatrice[i][j] = e;
							}
							caselleContainer.addView(tableRow,
									new TableLayout.LayoutParams(
											ViewGroup.LayoutParams.FILL_PARENT,
											ViewGroup.LayoutParams.FILL_PARENT));
							// Runs once per row, but index 0 already exists after the first row,
							// so every call targets the first cell.
							caselleList.get(0).requestFocus();
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure, whether parsing or allocation, ends here; if it happens before
			// removeAllViews, the previous grid stays in place.
			parent.showToast(getActivity().getString(R.string.my_matrix_inserire_valori_interi_ERROR));
		}
	}

	/**
	 * go to next edittext linearly
	 */
	protected void next() {
		// Needs a focused field. Moves rows → columns → first cell → following cells and stops at
		// the last cell; with columns focused and no cells, the else branch finds nothing to do.
		EditText focused = getFocusedEditText();
		if (focused.equals(viewNumeroRows)) {
			viewNumeroCols.requestFocus();
			viewNumeroCols.setSelection(viewNumeroCols.getText().toString()
					.length());
		} else if (focused.equals(viewNumeroCols) && caselleList != null
				&& caselleList.size() > 0) {
			caselleList.get(0).requestFocus();
			caselleList.get(0).setSelection(
					caselleList.get(0).getText().toString().length());
		} else {
			if (caselleList != null && caselleList.contains(focused)) {
				int indx = caselleList.indexOf(focused);
				if (indx < caselleList.size() - 1) {
					caselleList.get(indx + 1).requestFocus();
					caselleList.get(indx + 1).setSelection(
							caselleList.get(indx + 1).getText().toString()
									.length());
				}
			}
		}
	}

	/**
	 * go to previous edittext linearly
	 */
	protected void previous() {
		// From the first cell, focus goes back to the columns field; with the rows field focused,
		// nothing happens.
		EditText focused = getFocusedEditText();
		if (focused.equals(viewNumeroCols)) {
			viewNumeroRows.requestFocus();
			viewNumeroRows.setSelection(viewNumeroRows.getText().toString()
					.length());
		} else if (caselleList != null && caselleList.contains(focused)) {
			int indx = caselleList.indexOf(focused);
			if (indx == 0) {
				viewNumeroCols.requestFocus();
				viewNumeroCols.setSelection(viewNumeroCols.getText().toString()
						.length());
			} else if (indx > 0) {
				caselleList.get(indx - 1).requestFocus();
				caselleList.get(indx - 1).setSelection(
						caselleList.get(indx - 1).getText().toString().length());
			}
		}
	}

	protected void find() {
		parent.showOperationsList();
	}

	/**
	 * Helper function to check if an input character is a number
	 * 
	 * @param charAt the character to check
	 * @return true if the input character is a number
	 */
	protected boolean isNumber(char charAt) {
		return NUMBERS.contains(charAt + "");
	}

	/**
	 * Gets the current matrix from the caselleMatrice matrix
	 * 
	 * @return the values of the cells
	 * @throws MatrixException if the matrix has invalid values
	 */
	protected double[][] getMatrix() throws MatrixException {
		try {
			// Uses rows and cols from the last successful createCaselle; before any grid exists
			// both are 0, so an empty array is returned.
			double[][] res = new double[rows][cols];
			for (int r = 0; r < rows; r++) {
				for (int c = 0; c < cols; c++) {
					// Spaces are removed to strip thousand separators; parseDouble accepts
					// exponent form, so "1e3" becomes 1000.0, matching the 'e' allowed by NUMBERS.
					res[r][c] = Double.parseDouble(caselleMatrice[r][c].getText().toString().replace(" ", ""));
				}
			}
			return res;
		} catch (Exception e) {
			// Any failure, including an empty cell, becomes a MatrixException that carries the
			// message's string resource id.
			throw new MatrixException(Integer.valueOf(R.string.my_matrix_invalid_matrix_ERROR));
		}
	}
}
