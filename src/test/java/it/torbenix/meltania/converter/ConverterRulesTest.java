/*
 * Tests converter rules. Before the activity is built, NavDrawerHolder = 2 is written into
 * MyPrefsFileMain so the app opens straight on the converter. The tests check that every unit of
 * all 20 families converts to the family's first unit, that a saved unit index past the end of its
 * list falls back, and that exchange swaps the units and converts again. They also check that
 * number-base mode converts each number of a decimal expression separately and evaluates it on
 * equals.
 */
package it.torbenix.meltania.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ConverterRulesTest {

	private static SharedPreferences prefs(String name) {
		// Mode 0 is Context.MODE_PRIVATE.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	private static MainActivity startOnUnits() {
		// Committed before the activity is built, so it opens on drawer position 2, the converter.
		prefs("MyPrefsFileMain").edit().putInt("NavDrawerHolder", 2).commit();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return a;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static String text(MainActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void everyUnitOfAFamilyConvertsToItsFirst() {
		MainActivity a = startOnUnits();
		Spinner family = (Spinner) a.findViewById(R.id.converter_parameter_spinner);
		Spinner from = (Spinner) a.findViewById(R.id.converter_from_spinner);
		Spinner to = (Spinner) a.findViewById(R.id.converter_to_spinner);
		TextView result = (TextView) a.findViewById(R.id.converter_editText_result);
		// The 1 typed here is never cleared, so it stays as the value for every conversion in the
		// loops below.
		a.findViewById(R.id.bottone_uno).performClick();
		assertEquals(20, family.getCount());
		for (int f = 0; f < family.getCount(); f++) {
			// Running the looper after a family change lets the from and to spinners refill before
			// their counts are read.
			family.setSelection(f);
			idle();
			to.setSelection(0);
			for (int u = 0; u < from.getCount(); u++) {
				from.setSelection(u);
				// Emptying the result first means a non-empty result can only come from this
				// click.
				result.setText("");
				a.findViewById(R.id.converter_button_convert).performClick();
				// The message names family and unit, so a failure points at the exact pair.
				assertFalse(family.getSelectedItem() + ": " + from.getSelectedItem(), result.getText().toString().isEmpty());
			}
		}
	}

	@Test
	public void savedUnitPastTheEndFallsBackToTheFirst() {
		// Saved state is family 9, from index 4, to index 1, value 100. The expected 212.0 is what
		// from unit 0 gives in ConverterJobsTest, so index 4 must be past that family's end and
		// fall back to the first unit.
		prefs("MyPrefsFileConverter").edit().putInt("parameter", 9).putInt("fromIndx", 4).putInt("toIndx", 1)
				.putString("value", "100").commit();
		MainActivity a = startOnUnits();
		a.findViewById(R.id.converter_button_convert).performClick();
		assertEquals("212.0", text(a, R.id.converter_editText_result));
	}

	@Test
	public void exchangeSwapsTheUnitsAndConvertsAgain() {
		MainActivity a = startOnUnits();
		((Spinner) a.findViewById(R.id.converter_to_spinner)).setSelection(3);
		idle();
		a.findViewById(R.id.bottone_uno).performClick();
		a.findViewById(R.id.converter_button_convert).performClick();
		// With the to spinner at 3 and the others as they start, 1 converts to 1000.
		assertEquals("1000", text(a, R.id.converter_editText_result));
		a.findViewById(R.id.converter_button_exchange).performClick();
		// Exchange swaps the units and converts at once: the same 1 now gives 0.001.
		assertEquals("0.001", text(a, R.id.converter_editText_result));
		a.findViewById(R.id.converter_button_exchange).performClick();
		((TextView) a.findViewById(R.id.converter_editText_value)).setText("3000000");
		a.findViewById(R.id.converter_button_convert).performClick();
		// After swapping back, 3000000 × 1000 prints in full as 3000000000, not in exponent form.
		assertEquals("3000000000", text(a, R.id.converter_editText_result));
	}

	@Test
	public void decimalExpressionsConvertNumberByNumberAndEqualsEvaluates() {
		MainActivity a = startOnUnits();
		shadowOf(a).clickMenuItem(R.id.base);
		idle();
		press(a, R.id.bottone_uno, R.id.bottone_due, R.id.bottone_somma_converter_numbase, R.id.bottone_tre);
		// 12+3 in decimal: each number converts on its own and the operator stays, so 12 gives
		// 1100, 14 and C, and 3 gives 11, 3 and 3.
		assertEquals("1100+11", text(a, R.id.editTextBin));
		assertEquals("14+3", text(a, R.id.editTextOct));
		assertEquals("C+3", text(a, R.id.editTextHex));
		press(a, R.id.bottone_uguale_converter_numbase);
		// Equals evaluates 12+3 = 15 and refills all four fields.
		assertEquals("15 1111 17 F", text(a, R.id.editTextDec) + " " + text(a, R.id.editTextBin) + " "
				+ text(a, R.id.editTextOct) + " " + text(a, R.id.editTextHex));
		press(a, R.id.bottone_sottrazione_converter_numbase, R.id.bottone_due, R.id.bottone_zero, R.id.bottone_uguale_converter_numbase);
		// 15-20 = -5. Negatives keep a leading minus in every base, so binary shows -101.
		assertEquals("-5 -101 -5 -5", text(a, R.id.editTextDec) + " " + text(a, R.id.editTextBin) + " "
				+ text(a, R.id.editTextOct) + " " + text(a, R.id.editTextHex));
		press(a, R.id.bottone_somma_converter_numbase, R.id.bottone_uguale_converter_numbase);
		// -5+ lacks its second operand: the field keeps the text, and the missing-argument message
		// is the last child of frm.
		assertEquals("-5+", text(a, R.id.editTextDec));
		ViewGroup frm = (ViewGroup) a.findViewById(R.id.frm);
		assertEquals(a.getString(R.string.MATH_ERROR_argomento_mancante), ((TextView) frm.getChildAt(frm.getChildCount() - 1)).getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // MainActivity keeps one message for all screens: let it hide
	}

	private static void press(MainActivity a, int... ids) {
		for (int id : ids) a.findViewById(id).performClick();
		// Runs the looper once, after all the clicks.
		idle();
	}
}
