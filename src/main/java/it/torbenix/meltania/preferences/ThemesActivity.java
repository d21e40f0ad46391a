/*
 * Shows the themes in a grid, highlights the stored selection and opens TestThemeActivity for the
 * tapped theme. Ownership flags come from the billing preferences that TestThemeActivity writes,
 * and the selected position is kept under "selection" in "MyPrefsFileTheme". When the preview
 * returns data, the new position is saved and this screen finishes with navigateUP set to true.
 */
package it.torbenix.meltania.preferences;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;

import java.util.ArrayList;

public class ThemesActivity extends ActionBarActivity {

	private ImageAdapter adapter;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preferences_themes_grid_layout);

		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		MainActivity mainActivity = new MainActivity();
		mainActivity.applyPreferences(this);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		if(Build.VERSION.SDK_INT > 17){
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
		}
		final String MyPREFERENCESInAppBilling = "MyPrefsFileInAppBilling" ;
		SharedPreferences settingsInAppBilling = getSharedPreferences(MyPREFERENCESInAppBilling, 0);
		final boolean androidL_acquired = settingsInAppBilling.getBoolean("androidL_theme", false);
		final boolean aloneinthedark_acquired = settingsInAppBilling.getBoolean("alone_in_the_dar_theme", false);
		final String MyPREFERENCESTheme = "MyPrefsFileTheme" ;
		SharedPreferences preferences = getSharedPreferences(MyPREFERENCESTheme,0);
		// Defaults to 0, the Default theme, when no selection has been stored yet.
		int selection = preferences.getInt("selection", 0);
		

		// The list order fixes the grid positions used by the click handler: 0 is Default, 1 is
		// Android Lollipop and 2 is Alone in the dark.
		ArrayList<ThemeItem> themes = new ArrayList<ThemeItem>();
		themes.add(new ThemeItem(R.drawable.theme_default, "Default", true));
		themes.add(new ThemeItem(R.drawable.theme_androidl, "Android Lollipop", androidL_acquired));
		themes.add(new ThemeItem(R.drawable.theme_aloneinthedark, "Alone in the dark", aloneinthedark_acquired));

		GridView gridview = (GridView) findViewById(R.id.themes_gridview);
		adapter = new ImageAdapter(this, R.layout.preferences_themes_grid_item, themes);
		gridview.setAdapter(adapter);
		
		adapter.selectItem(selection);

		final Activity activity = this;

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
			{
				String theme = "";
				boolean acquired = false;
				// Default keeps a null product id. A position outside 0 to 2 would send an empty
				// theme name with acquired false.
				String THEME_SKU = null;

				if(position == 0){
					theme = "Default";
					acquired = true;
				}
				if(position == 1){
					theme = "Android L";
					acquired = androidL_acquired;
					THEME_SKU = "it.meltania.androidl_theme";
				}
				if(position == 2){
					theme = "Alone in the dark";
					acquired = aloneinthedark_acquired;
					THEME_SKU = "it.meltania.aloneinthedark_theme";
				}

				Intent intent = new Intent(activity, TestThemeActivity.class);
				intent.putExtra("theme",theme);
				intent.putExtra("selection", position);
				intent.putExtra("acquired", acquired);
				intent.putExtra("item_sku", THEME_SKU);
				// Request code 1 is answered in onActivityResult below.
				startActivityForResult(intent, 1);

			}
		});
	} 

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}


	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		// Back finishes the screen. Every other key also returns true, so it is reported as
		// handled without reaching the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// recreate runs before the data check, so any result, even a cancel with no data, rebuilds
		// the grid and re-reads the ownership flags.
		recreate();
		if(data != null){
			int selection = data.getIntExtra("selection", 0);

			adapter.selectItem(selection);
			
			final String MyPREFERENCES = "MyPrefsFileTheme" ;
    		SharedPreferences settings = getSharedPreferences(MyPREFERENCES, 0);
	        SharedPreferences.Editor editor = settings.edit();
	        // Saved here so the next onCreate highlights the same position.
	        editor.putInt("selection", selection);
	        editor.commit();

			Intent intent = new Intent();
			// Tells the caller, through the result intent, that navigation should move up from
			// this screen.
			intent.putExtra("navigateUP", true);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}
}
