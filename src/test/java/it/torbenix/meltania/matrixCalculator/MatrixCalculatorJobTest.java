/*
 * Drives the matrix calculator through the UI. It selects drawer item 1, enters A on the first
 * pager page and B on the second with keypad keys, then picks operations from the list dialog
 * behind bottone_find and reads the result popup. choose turns a result into rows joined by
 * semicolons with comma-separated cells and no spaces, tabs or brackets, so it compares with
 * rows(...). The activity field is set at the start of the test and read by every helper.
 */
package it.torbenix.meltania.matrixCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MatrixCalculatorJobTest {

	private MainActivity activity;

	@Test
	public void drawerOpensTheMatrixCalculatorWhoseOperationsShowTheirResult() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView drawer = (ListView) activity.findViewById(R.id.left_navigation_drawer);
		drawer.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		// A = [[1,2],[3,4]] on the first page, B = [[1,2],[2,4]] on the second
		type(R.id.number_of_rows_edit_text_1, "2>2c1>2>3>4");
		// List item 0 returns -2, the determinant of A: 1·4 - 2·3.
		assertEquals(-2.0, Double.parseDouble(choose(0)), 1e-9);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.matrix_viewpager);
		pager.setCurrentItem(1);
		type(R.id.number_of_rows_edit_text_1, "2>2c1>2>2>4");

		// Item 4 gives A+B: [1+1, 2+2] and [3+2, 4+4].
		assertEquals(rows("2,4", "5,8"), choose(4));
		// Item 6 gives A×B: [1·1+2·2, 1·2+2·4] = [5,10] and [3·1+4·2, 3·2+4·4] = [11,22].
		assertEquals(rows("5,10", "11,22"), choose(6));
		// Item 9 gives no result here; the not-squared message appears inside frm instead.
		choose(9);
		assertTrue(shows(activity.findViewById(R.id.frm), activity.getString(R.string.my_matrix_ERROR_not_squared)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the crouton hides
	}

	// taps the first field of the current page, then presses the keys: digits, '>' next, 'c' create
	private void type(int field, String keys) {
		MatrixCalculatorFragment matrix = (MatrixCalculatorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		// Focus goes to the first field of the page now shown, so the keys type into that display.
		matrix.getCurrentDisplay().getView().findViewById(field).requestFocus();
		int[] digits = { R.id.bottone_zero, R.id.bottone_uno, R.id.bottone_due, R.id.bottone_tre, R.id.bottone_quattro,
				R.id.bottone_cinque, R.id.bottone_sei, R.id.bottone_sette, R.id.bottone_otto, R.id.bottone_nove };
		for (char k : keys.toCharArray())
			activity.findViewById(k == '>' ? R.id.bottone_next : k == 'c' ? R.id.bottone_create_matrix : digits[k - '0']).performClick();
	}

	// opens the operations list, picks one and reads the result popup
	private String choose(int operation) {
		activity.findViewById(R.id.bottone_find).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, operation, operation);
		shadowOf(Looper.getMainLooper()).idle();
		// The result popup is its own window, the newest in the list, so it is searched there
		// rather than in the activity.
		ArrayList<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
		TextView result = (TextView) windows.get(windows.size() - 1).findViewById(R.id.myMatrixResult);
		// Null when that window has no result view. For example, "[\t      4,      5\t]\n[\t
		// 10,     11\t]" becomes "4,5;10,11".
		return result == null ? null : result.getText().toString().replaceAll("[ \\t\\[\\]]", "").replace("\n", ";");
	}

	private String rows(String... rows) {
		return String.join(";", rows);
	}

	// the view or one inside it shows this text (the crouton of MainActivity.showCrouton is put in R.id.frm)
	private boolean shows(View v, String text) {
		// Depth-first search that stops at the first match.
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
		return false;
	}
}
