package it.torbenix.meltania.pastOperations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndRPNTest {

	private static final String KEYS = "0123456789.+-×=iE";
	private static final int[] IDS = { R.id.bottone_zero, R.id.bottone_uno, R.id.bottone_due, R.id.bottone_tre,
			R.id.bottone_quattro, R.id.bottone_cinque, R.id.bottone_sei, R.id.bottone_sette, R.id.bottone_otto,
			R.id.bottone_nove, R.id.bottone_virgola, R.id.bottone_somma, R.id.bottone_sottrazione,
			R.id.bottone_moltiplicazione, R.id.bottone_uguale, R.id.bottone_i, R.id.bottone_enter };

	private static void type(Activity a, String keys) {
		for (char k : keys.toCharArray()) {
			a.findViewById(IDS[KEYS.indexOf(k)]).performClick();
			ShadowLooper.idleMainLooper();
		}
	}

	private static String row(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private static String display(Activity a) {
		return ((TextView) a.findViewById(R.id.main_display)).getText().toString();
	}

	// apre PastOperationsListActivity dal menu e la restituisce con l'intent che l'ha avviata
	private static PastOperationsListActivity openPastOperations(MainActivity a, Intent[] started) {
		shadowOf(a).clickMenuItem(R.id.show_past_operations);
		started[0] = shadowOf(a).getNextStartedActivity();
		return Robolectric.buildActivity(PastOperationsListActivity.class, started[0]).setup().get();
	}

	private static void backTo(MainActivity a, Intent started, PastOperationsListActivity p) {
		shadowOf(a).receiveResult(started, Activity.RESULT_OK, shadowOf(p).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void pastOperationsAreListedKeptPickedAndDeleted() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("showPastOperationList", true).commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		type(controller.get(), "2+3=7×6=9-1=");
		controller.recreate();
		MainActivity a = controller.get();

		ListView inline = (ListView) a.findViewById(R.id.expression_list);
		assertEquals(3, inline.getAdapter().getCount());
		assertEquals("9-1 = 8", row(inline, 2, R.id.textViewFullOperations));

		a.findViewById(R.id.bottone_ANS).performLongClick();
		ListView ans = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.findViewById(R.id.listExample) != null) ans = (ListView) d.findViewById(R.id.listExample);
		assertEquals(3, ans.getAdapter().getCount());

		Intent[] started = new Intent[1];
		PastOperationsListActivity p = openPastOperations(a, started);
		ListView list = (ListView) p.findViewById(R.id.list);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("2+3", row(list, 2, R.id.textViewOperations));
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // usa il risultato
		backTo(a, started[0], p);
		assertEquals("5", display(a));

		p = openPastOperations(a, started);
		shadowOf(p).clickMenuItem(R.id.delete_file);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		list = (ListView) p.findViewById(R.id.list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(p.getString(R.string.no_operations), row(list, 0, R.id.textViewOperations));
		p.onBackPressed();
		backTo(a, started[0], p);
		inline = (ListView) a.findViewById(R.id.expression_list);
		assertEquals(1, inline.getAdapter().getCount());
	}

	@Test
	public void rpnStackOfLargeSmallAndComplexValuesSurvivesARestart() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("rpn", true).commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity a = controller.get();
		type(a, "3E4+");
		assertEquals("7", display(a));
		type(a, "123456789E0.000000001E3iE2+E");
		controller.pause().stop().destroy();

		controller = Robolectric.buildActivity(MainActivity.class).setup();
		a = controller.get();
		ListView stack = (ListView) a.findViewById(R.id.expression_list);
		assertEquals(4, stack.getAdapter().getCount());
		assertEquals("4: 7", row(stack, 0, R.id.textViewFullOperations));
		assertEquals("3: 123 456 789", row(stack, 1, R.id.textViewFullOperations));
		assertEquals("2: 1E-9", row(stack, 2, R.id.textViewFullOperations));
		assertEquals("1: 2+3i", row(stack, 3, R.id.textViewFullOperations));

		// uno stack svuotato resta vuoto al riavvio
		a.findViewById(R.id.bottone_clear_stack).performClick();
		controller.pause().stop().destroy();
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
		stack = (ListView) a.findViewById(R.id.expression_list);
		assertEquals(a.getString(R.string.empty_stack), row(stack, 0, R.id.textViewFullOperations));
	}
}
