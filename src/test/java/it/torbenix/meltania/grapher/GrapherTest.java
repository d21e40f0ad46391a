package it.torbenix.meltania.grapher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class GrapherTest {

	@Test
	public void drawsTheFunctionsTyped() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView drawer = (ListView) activity.findViewById(R.id.left_navigation_drawer);
		drawer.performItemClick(null, 3, 3);
		ShadowLooper.idleMainLooper();
		click(activity, R.id.bottone_x_grapher);
		click(activity, R.id.bottone_potenza_grapher);
		click(activity, R.id.bottone_due);
		activity.findViewById(R.id.grapher_gx_input).requestFocus();
		click(activity, R.id.bottone_seno);
		click(activity, R.id.bottone_x_grapher);
		click(activity, R.id.bottone_chiusa_parentesi_grapher);
		click(activity, R.id.grapher_draw_button);
		Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals("x^2", intent.getStringExtra("text1"));
		assertEquals("sin(x)", intent.getStringExtra("text2"));
	}

	private static void click(MainActivity activity, int id) {
		View v = activity.findViewById(id);
		v.performClick();
		ShadowLooper.idleMainLooper();
	}
}
