package it.torbenix.meltania.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import it.meltania.R;
import it.torbenix.meltania.inappbilling.util.IabHelper;
import it.torbenix.meltania.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

	/**
	 * Holds every preview pickTheme builds so leave() can destroy it after the test.
	 */
	private final List<ActivityController<TestThemeActivity>> samples = new ArrayList<>();

	// the user leaves each preview (it ends the calculator's sample mode) and owns nothing
	@After
	public void leave() {
		for (ActivityController<TestThemeActivity> sample : samples)
			sample.pause().stop().destroy();
		// ownedSkus is static, so without clearing it, a SKU added by one test would still be
		// owned in the next.
		IabHelper.ownedSkus.clear();
	}

	@Test
	public void anUnownedThemeOffersBuyAndThePurchaseIsRefused() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// ownedSkus is empty here, so the theme at grid position 1 is not owned.
		TestThemeActivity sample = pickTheme(openThemes(PreferencesActivityTest.openSettings(main)), 1);
		// RoboMenu is filled by calling the menu callbacks directly, so the visibility set in
		// onPrepareOptionsMenu can be read back.
		Menu menu = new RoboMenu(sample);
		sample.onCreateOptionsMenu(menu);
		sample.onPrepareOptionsMenu(menu);
		assertTrue(menu.findItem(R.id.buy_theme).isVisible());
		assertFalse(menu.findItem(R.id.apply_theme).isVisible());

		shadowOf(sample).clickMenuItem(R.id.buy_theme);
		assertFalse(sample.isFinishing());
		// "Default" is also the fallback value, so this holds whether the key is still "Default"
		// or was never written.
		assertEquals("Default", main.getSharedPreferences("MyPrefsFileMain", 0).getString("theme", "Default"));
	}

	@Test
	public void aThemeOwnedThroughTheBillingServiceAppliesAndDefaultBringsTheDefaultBack() {
		// The SKU is added before MainActivity is built, so its inventory query reports the theme
		// as owned.
		IabHelper.ownedSkus.add(MainActivity.ALONE_IN_THE_DARK_THEME_SKU);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		// Position 2 is expected to be the theme with a black calculator background, and position
		// 0 the default.
		main = applyTheme(main, 2);
		assertEquals(Color.BLACK, calculatorBackground(main));
		main = applyTheme(main, 0);
		assertNotEquals(Color.BLACK, calculatorBackground(main));
	}

	// picks a theme in Settings > Themes, applies it and comes back to the calculator
	private MainActivity applyTheme(MainActivity main, int position) {
		PreferencesActivity prefs = PreferencesActivityTest.openSettings(main);
		ThemesActivity themes = openThemes(prefs);
		TestThemeActivity sample = pickTheme(themes, position);
		shadowOf(sample).clickMenuItem(R.id.apply_theme);
		shadowOf(themes).receiveResult(sample.getIntent(), shadowOf(sample).getResultCode(), shadowOf(sample).getResultIntent());
		// Results are passed back one level at a time, preview to ThemesActivity and then
		// ThemesActivity to PreferencesActivity, each with the Intent that started it.
		shadowOf(prefs).receiveResult(themes.getIntent(), shadowOf(themes).getResultCode(), shadowOf(themes).getResultIntent());
		// A fresh MainActivity is built so the applied theme is read at creation; the old instance
		// is not reused.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static int calculatorBackground(MainActivity main) {
		Drawable background = main.findViewById(R.id.calculator_activity_linear_layout).getBackground();
		// Any background that is not a ColorDrawable counts as TRANSPARENT, so
		// assertNotEquals(BLACK) holds for it as well.
		return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.TRANSPARENT;
	}

	private static ThemesActivity openThemes(PreferencesActivity prefs) {
		PreferencesActivityTest.clickPreference(prefs, "themes");
		return Robolectric.buildActivity(ThemesActivity.class, shadowOf(prefs).getNextStartedActivity()).setup().get();
	}

	private TestThemeActivity pickTheme(ThemesActivity themes, int position) {
		GridView grid = (GridView) themes.findViewById(R.id.themes_gridview);
		// getChildAt(position) needs the grid to have laid out at least position + 1 children; the
		// position also serves as the item id.
		grid.performItemClick(grid.getChildAt(position), position, position);
		samples.add(Robolectric.buildActivity(TestThemeActivity.class, shadowOf(themes).getNextStartedActivity()).setup());
		// Returns the activity of the controller just added.
		return samples.get(samples.size() - 1).get();
	}
}
