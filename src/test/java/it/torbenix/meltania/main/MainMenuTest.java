/*
 * Clicks MainActivity's options-menu items and checks what each opens. One test builds
 * SupportActivity from the recorded intent. It expects the coffee button to log a purchase error
 * and the theme button to lead to ThemesActivity. The other expects rate and translate to show
 * titled dialogs, rate's positive button to start a view intent, and share and report to go
 * through a chooser that wraps a send or mailto intent.
 */
package it.torbenix.meltania.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import it.meltania.R;
import it.torbenix.meltania.preferences.ThemesActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void supportButtonsAnswerUnpaid() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.support);
		SupportActivity support = Robolectric.buildActivity(SupportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

		support.findViewById(R.id.bottone_buy_me_a_coffee).performClick();
		// The purchase is expected to fail here, so the check is an error line logged under
		// SupportActivity's full class name as tag.
		assertTrue(ShadowLog.getLogsForTag("it.torbenix.meltania.main.SupportActivity").stream()
				.anyMatch(log -> log.msg.startsWith("Error purchasing")));

		support.findViewById(R.id.bottone_buy_a_theme).performClick();
		// 200 ms of looper time passes before the started intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(ThemesActivity.class.getName(), shadowOf(support).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuItemsOpenTheirDialogOrIntent() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		shadowOf(main).clickMenuItem(R.id.rate_the_app);
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.MENU_rate_the_app), shadowOf(rate).getTitle().toString());
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Running the looper lets the click's work start the view intent before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

		shadowOf(main).clickMenuItem(R.id.translate);
		assertEquals(main.getString(R.string.MENU_help_me_to_translate_the_app), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		shadowOf(main).clickMenuItem(R.id.share_the_app);
		assertEquals(Intent.ACTION_SEND, chosen(main).getAction());

		shadowOf(main).clickMenuItem(R.id.report);
		assertEquals("mailto", chosen(main).getData().getScheme());
	}

	private static Intent chosen(MainActivity main) {
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The real intent is the chooser's EXTRA_INTENT extra. chosen first fails if the started
		// intent is not a chooser.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}
}
