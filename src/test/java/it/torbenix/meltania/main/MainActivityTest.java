/*
 * Starts MainActivity and checks that it opens on the calculator: the action bar shows the
 * calculator name, the navigation drawer exists, and the main display and equals key are shown.
 */
package it.torbenix.meltania.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.meltania.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsOnTheCalculator() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(activity.getString(R.string.calculator_name), activity.getSupportActionBar().getTitle());
		assertNotNull(activity.findViewById(R.id.left_navigation_drawer));
		assertTrue(activity.findViewById(R.id.main_display).isShown());
		assertTrue(activity.findViewById(R.id.bottone_uguale).isShown());
	}
}
