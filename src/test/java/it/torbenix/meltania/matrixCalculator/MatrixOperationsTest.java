/*
 * Tests MatrixCalculatorFragment's calculate and cell creation without keypad taps. Before each
 * test, NavDrawerHolder = 1 makes MainActivity open on the matrix calculator. found caches the
 * fragment and its ViewPager, and it must be called again after the activity is recreated. fill
 * sets a page's size fields, creates its cells and writes values; fails expects a MatrixException
 * whose message is a string-resource id.
 */
package it.torbenix.meltania.matrixCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MatrixOperationsTest {

	/**
	 * Kept so a test can recreate the activity, as on a rotation.
	 */
	private ActivityController<MainActivity> controller;
	private MatrixCalculatorFragment matrix;
	private ViewPager pager;

	@Before
	public void openTheMatrixCalculator() {
		// the program reopens the tool last chosen in the drawer
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFileMain", 0).edit().putInt("NavDrawerHolder", 1).commit();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		found();
	}

	private void found() {
		MainActivity activity = controller.get();
		matrix = (MatrixCalculatorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		pager = (ViewPager) activity.findViewById(R.id.matrix_viewpager);
	}

	@Test
	public void sizesMustFitTheOperation() throws MatrixException {
		fill(0, "1,2,3", "4,5,6");
		fill(1, "1,0", "0,1", "1,1");
		// A is 2×3 and B is 3×2, so AxB is 2×2: [1+0+3, 0+2+3] = [4,5] and [4+0+6, 0+5+6] =
		// [10,11]. Each cell is right-aligned to width 7 between tab and bracket.
		assertEquals("[\t      4,      5\t]\n[\t     10,     11\t]", matrix.calculate("AxB"));
		// A+B needs equal sizes, and the determinant needs a square A.
		fails("A+B", R.string.my_matrix_ERROR);
		fails("calcolaDeterminanteA", R.string.my_matrix_ERROR_not_squared);
		// B becomes 1×3, and its single row no longer matches A's 3 columns.
		fill(1, "1,2,3");
		fails("AxB", R.string.my_matrix_ERROR);
	}

	@Test
	public void aSingularOrIncompleteMatrixHasNoInverse() throws MatrixException {
		// With no cells made yet, the determinant fails with the empty-matrix error.
		fails("calcolaDeterminanteA", R.string.my_matrix_empty_matrix_ERROR);
		fill(0, "1,2", "2,4");
		// 1·4 - 2·2 = 0.
		assertEquals(0.0, Double.parseDouble(matrix.calculate("calcolaDeterminanteA")), 1e-12);
		// inversaA on this matrix, whose determinant is 0, is expected to give the not-squared
		// message.
		fails("inversaA", R.string.my_matrix_ERROR_not_squared);
		fill(0, "1,2", "3,");
		fails("inversaA", R.string.my_matrix_invalid_matrix_ERROR);
	}

	@Test
	public void theSizesTypedAreCheckedBeforeTheCellsAreMade() {
		// Zero rows, 26 rows, 65536 and a decimal size are all refused, while 25×25 is made.
		assertFalse(makes("0", "2"));
		assertFalse(makes("26", "25"));
		assertFalse(makes("65536", "65536"));
		assertFalse(makes("2.5", "2"));
		assertTrue(makes("25", "25"));
	}

	@Test
	public void theKeysStillReachTheDisplaysAfterARotation() {
		fill(0, "1");
		// recreate destroys and rebuilds the activity, so the cached fragment and pager must be
		// looked up again.
		controller.recreate();
		found();
		// The column size typed before survives the rebuild.
		assertEquals("1", matrix.getCurrentDisplay().viewNumeroCols.getText().toString());
		matrix.getCurrentDisplay().viewNumeroCols.requestFocus();
		// canc on the rebuilt activity has to reach the new display; one press empties the
		// one-character field.
		controller.get().findViewById(R.id.bottone_canc).performClick();
		assertEquals("", matrix.getCurrentDisplay().viewNumeroCols.getText().toString());
	}

	// creates the matrix of the given rows (cells split by commas) on the given page
	private void fill(int page, String... rows) {
		pager.setCurrentItem(page);
		AbstractMatrixDisplayFragment display = matrix.getCurrentDisplay();
		display.viewNumeroRows.setText("" + rows.length);
		// The column count comes from the first row only.
		display.viewNumeroCols.setText("" + rows[0].split(",").length);
		display.createCaselle();
		for (int r = 0; r < rows.length; r++) {
			// Limit -1 keeps trailing empty strings, so "3," writes an empty second cell instead
			// of leaving it untouched.
			String[] cells = rows[r].split(",", -1);
			for (int c = 0; c < cells.length; c++)
				display.caselleMatrice[r][c].setText(cells[c]);
		}
	}

	// true when the cells of a matrix of these sizes are made
	private boolean makes(String rows, String cols) {
		AbstractMatrixDisplayFragment display = matrix.getCurrentDisplay();
		display.viewNumeroRows.setText(rows);
		display.viewNumeroCols.setText(cols);
		// Reset to null, so a non-null array afterwards shows that this call made the cells.
		display.caselleMatrice = null;
		display.createCaselle();
		return display.caselleMatrice != null;
	}

	private void fails(String operation, int message) {
		try {
			matrix.calculate(operation);
			fail(operation);
		} catch (MatrixException e) {
			assertEquals(matrix.getString(message), matrix.getString(Integer.parseInt(e.getMessage())));
		}
	}
}
