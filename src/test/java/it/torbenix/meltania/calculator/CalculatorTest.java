/*
 * Drives MainActivity's calculator keypad with Robolectric clicks and reads both displays. It
 * covers operator precedence, sine in degrees, complex numbers, memory and ANS, the advanced
 * keypad's integral and average, and a division by zero whose message appears and then goes away.
 * The shared activity field is set at the start of the test and every helper reads it, so it must
 * be built before any key is pressed.
 */
package it.torbenix.meltania.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

	/**
	 * Assigned once in the test; press, longPress and text all go through it.
	 */
	private MainActivity activity;

	@Test
	public void keysGiveTheResultAndErrorsLeaveTheDisplay() {
		// the memory keys MC/MR/MS are shown by the setting that the user turns on
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("HideMCmrMS", false).commit();
		// The preference is committed first so the setting is already stored when the activity and
		// its keypad are set up.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		press(R.id.bottone_due, R.id.bottone_somma, R.id.bottone_tre, R.id.bottone_moltiplicazione, R.id.bottone_quattro, R.id.bottone_uguale);
		assertEquals("2+3×4", text(R.id.expression_display));
		assertEquals("14", text(R.id.main_display));

		// A long press on canc clears the whole expression. longPress then waits 300 ms of looper
		// time before the next key goes in.
		longPress(R.id.bottone_canc);
		// sin(30) gives 0.5, so angles are taken in degrees here.
		press(R.id.bottone_seno, R.id.bottone_tre, R.id.bottone_zero, R.id.bottone_chiusa_parentesi, R.id.bottone_uguale);
		assertEquals("0.5", text(R.id.main_display));

		longPress(R.id.bottone_canc);
		press(R.id.bottone_aperta_parentesi, R.id.bottone_uno, R.id.bottone_somma, R.id.bottone_i, R.id.bottone_chiusa_parentesi, R.id.bottone_moltiplicazione,
				R.id.bottone_aperta_parentesi, R.id.bottone_uno, R.id.bottone_sottrazione, R.id.bottone_i, R.id.bottone_chiusa_parentesi, R.id.bottone_uguale);
		// (1+i)×(1-i) = 1 - i² = 2, shown as a plain real number with no imaginary part.
		assertEquals("2", text(R.id.main_display));

		// M+ stores the 2; after the clear, MR brings it back to the display.
		press(R.id.bottone_M_piu);
		longPress(R.id.bottone_canc);
		press(R.id.bottone_MR);
		assertEquals("2", text(R.id.main_display));
		// the answer of (1+i)×(1-i) is the real 2
		press(R.id.bottone_somma, R.id.bottone_ANS, R.id.bottone_uguale);
		// MR left 2 on the display, and ANS is still the last answer 2, so 2+2 = 4.
		assertEquals("4", text(R.id.main_display));

		// the advanced keypad has the series functions
		shadowOf(activity).clickMenuItem(R.id.avanzata);
		idle();
		longPress(R.id.bottone_canc);
		press(R.id.bottone_integrale, R.id.bottone_zero);
		longPress(R.id.bottone_virgola); // |
		press(R.id.bottone_tre);
		longPress(R.id.bottone_virgola);
		press(R.id.bottone_x, R.id.bottone_potenza, R.id.bottone_due);
		longPress(R.id.bottone_due); // ]
		press(R.id.bottone_uguale);
		// The bracket holds lower bound, upper bound and integrand; x² from 0 to 3 gives 27/3 = 9.
		assertEquals("∫ [0|3|x^2]", text(R.id.expression_display));
		assertEquals("9", text(R.id.main_display));

		longPress(R.id.bottone_canc);
		press(R.id.bottone_mediaaritmetica, R.id.bottone_uno);
		longPress(R.id.bottone_virgola);
		press(R.id.bottone_due);
		longPress(R.id.bottone_due);
		press(R.id.bottone_uguale);
		// avg[1|2] = (1+2)/2 = 1.5.
		assertEquals("1.5", text(R.id.main_display));

		press(R.id.bottone_cinque, R.id.bottone_divisione, R.id.bottone_zero, R.id.bottone_uguale);
		// After the error the main display keeps the failed input, and the expression display
		// still holds the last good expression.
		assertEquals("5÷0", text(R.id.main_display));
		assertEquals("avg[1|2]", text(R.id.expression_display));
		ViewGroup frm = (ViewGroup) activity.findViewById(R.id.frm);
		// The error text is the second child of the frm layout.
		assertEquals(activity.getString(R.string.MATH_ERROR_cant_divide_by_zero), ((TextView) frm.getChildAt(1)).getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// After two seconds of looper time the message view has been removed from frm.
		assertNull(frm.getChildAt(1));
	}

	private void press(int... keys) {
		for (int key : keys) {
			activity.findViewById(key).performClick();
			// Running the main looper after each key lets its posted work finish before the next
			// click.
			idle();
		}
	}

	/**
	 * Unlike press, waits a fixed 300 ms of looper time instead of only running tasks that are
	 * already due.
	 */
	private void longPress(int key) {
		activity.findViewById(key).performLongClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // canc clears after its animation
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
