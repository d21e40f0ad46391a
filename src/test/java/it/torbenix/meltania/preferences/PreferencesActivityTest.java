/*
 * Opens PreferencesActivity from MainActivity's drawer and clicks preferences on the visible page
 * of its ViewPager. It then checks that switching on RPN shows the Enter key, and that the
 * keep-screen-on and rotation-lock options change the window of both activities. Each result is
 * delivered back to MainActivity by hand with receiveResult. The static helpers openSettings and
 * clickPreference are also used by ThemesTest.
 */
package it.torbenix.meltania.preferences;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.Preference;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;
import it.torbenix.meltania.utils.MyPagerAdapter;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

	@Test
	public void rpnSwitchedOnInSettingsPutsTheCalculatorInRpnMode() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		PreferencesActivity prefs = openSettings(main);

		// The first child of the sliding tabs view holds the tab views; clicking child 1 selects
		// the second tab, where this test expects the "rpn" preference.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) prefs.findViewById(R.id.sliding_tabs)).getChildAt(0);
		tabs.getChildAt(1).performClick();
		clickPreference(prefs, "rpn");
		prefs.onBackPressed();
		// prefs.getIntent() is the Intent MainActivity started, so the result is matched to the
		// request it answers.
		shadowOf(main).receiveResult(prefs.getIntent(), shadowOf(prefs).getResultCode(), shadowOf(prefs).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(View.VISIBLE, main.findViewById(R.id.bottone_enter).getVisibility());
	}

	@Test
	public void keepScreenOnAndRotationLockChangeTheWindow() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		PreferencesActivity prefs = openSettings(main);
		// The keep-screen-on flag is already set on the settings window before anything is
		// clicked.
		assertEquals(FLAG_KEEP_SCREEN_ON, prefs.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);

		clickPreference(prefs, "keepScreenOn");
		clickPreference(prefs, "diabilitaAutoRotate");
		// Idling for 50 ms lets delayed work posted by the two clicks run before the window is
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		assertEquals(0, prefs.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
		assertEquals(SCREEN_ORIENTATION_PORTRAIT, prefs.getRequestedOrientation());

		prefs.onBackPressed();
		shadowOf(main).receiveResult(prefs.getIntent(), shadowOf(prefs).getResultCode(), shadowOf(prefs).getResultIntent());
		assertEquals(0, main.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
		assertEquals(SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
	}

	// the drawer's Settings row opens the settings
	static PreferencesActivity openSettings(MainActivity main) {
		main.findViewById(R.id.settings).performClick();
		// Idling for 10 ms runs the delayed work the Settings click posts, so that the start
		// Intent exists when it is fetched.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		return Robolectric.buildActivity(PreferencesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	static void clickPreference(PreferencesActivity prefs, String key) {
		ViewPager pager = (ViewPager) prefs.findViewById(R.id.preferences_view_pager);
		// The cast assumes the current page's fragment has a ListView as its root view.
		ListView list = (ListView) ((MyPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
				// performItemClick, given the row's own view, position and id, goes through the
				// list's item click listener, which is how a preference receives its click.
				list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
				return;
			}
		}
		// A missing key fails the test instead of clicking nothing and passing.
		throw new AssertionError("no preference " + key);
	}
}
