/*
 * Uses the converter screen the way a user would. It opens the navigation drawer and picks its
 * third item, then sets spinners and presses keypad keys, running one second of looper time after
 * each step. One test converts units chosen by spinner position. The other switches to number-base
 * mode and checks that a decimal number appears in binary, octal and hex.
 */
package it.torbenix.meltania.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ConverterJobsTest {

	private MainActivity start() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		((DrawerLayout) a.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
		idle();
		ListView drawer = (ListView) a.findViewById(R.id.left_navigation_drawer);
		// Position 2 is the converter; the same number is passed as both position and id.
		drawer.performItemClick(drawer.getChildAt(2), 2, 2);
		idle();
		return a;
	}

	private static void idle() {
		// A whole second of looper time, so posted and delayed tasks run before the next step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static void press(MainActivity a, int... ids) {
		// All the clicks go in first, and the looper is run once at the end.
		for (int id : ids) a.findViewById(id).performClick();
		idle();
	}

	private static void pick(MainActivity a, int spinner, int pos) {
		((Spinner) a.findViewById(spinner)).setSelection(pos);
		idle();
	}

	@Test
	public void unitConverter() {
		MainActivity a = start();
		pick(a, R.id.converter_parameter_spinner, 0);
		pick(a, R.id.converter_from_spinner, 0);
		// Family 0, from unit 0 to unit 3: a value of 1 becomes 1000.
		pick(a, R.id.converter_to_spinner, 3);
		press(a, R.id.bottone_uno, R.id.converter_button_convert);
		assertEquals("1000", ((TextView) a.findViewById(R.id.converter_editText_result)).getText().toString());
		pick(a, R.id.converter_parameter_spinner, 9);
		pick(a, R.id.converter_from_spinner, 0);
		pick(a, R.id.converter_to_spinner, 1);
		// canc first removes the 1 left from the earlier input, then 100 is typed.
		press(a, R.id.bottone_canc, R.id.bottone_uno, R.id.bottone_zero, R.id.bottone_zero, R.id.converter_button_convert);
		// Family 9 from unit 0 to unit 1 turns 100 into 212.0, the Celsius-to-Fahrenheit figure,
		// printed with a decimal part unlike the 1000 above.
		assertEquals("212.0", ((TextView) a.findViewById(R.id.converter_editText_result)).getText().toString());
	}

	@Test
	public void numberBaseConverter() {
		MainActivity a = start();
		shadowOf(a).clickMenuItem(R.id.base);
		idle();
		// Base mode opens with the decimal field focused, and the bottone_a key is disabled there.
		assertTrue(a.findViewById(R.id.editTextDec).isFocused());
		assertFalse(a.findViewById(R.id.bottone_a).isEnabled());
		press(a, R.id.bottone_due, R.id.bottone_cinque, R.id.bottone_cinque);
		// 255 typed in decimal shows as 11111111 in binary, 377 in octal and FF in hex.
		assertEquals("11111111", ((TextView) a.findViewById(R.id.editTextBin)).getText().toString());
		assertEquals("377", ((TextView) a.findViewById(R.id.editTextOct)).getText().toString());
		assertEquals("FF", ((TextView) a.findViewById(R.id.editTextHex)).getText().toString());
	}
}
