package it.torbenix.meltania.preferences;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import it.meltania.R;
import it.torbenix.meltania.inappbilling.util.IabHelper;
import it.torbenix.meltania.inappbilling.util.IabResult;
import it.torbenix.meltania.inappbilling.util.Inventory;
import it.torbenix.meltania.inappbilling.util.Purchase;
import it.torbenix.meltania.main.MainActivity;
import it.torbenix.meltania.main.SupportActivity;
import it.torbenix.meltania.utils.MyPagerAdapter;
import it.torbenix.meltania.utils.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PreferencesActivity extends ActionBarActivity {

	private static final String TAG = "it.torbenix.meltania.preferences.PreferencesActivity";

	private List<Fragment> fragments;
	private ViewPager mViewPager;
	private static MyPagerAdapter mPagerAdapter;
	SlidingTabLayout slidingTabs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

		MainActivity ma = new MainActivity();
		ma.applyPreferences(this);

		setContentView(R.layout.preferences_layout);

		// Find the toolbar view inside the activity layout
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		// Sets the Toolbar to act as the ActionBar for this Activity window.
		setSupportActionBar(mToolbar);

		slidingTabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);

		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mViewPager = (ViewPager) findViewById(R.id.preferences_view_pager);

		// THIS PART MUST BE AFTER THE SETCONTENTVIEW
		slidingTabs.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
		slidingTabs.setSelectedIndicatorColors(getResources().getColor(
				R.color.light_green_android_palette));

		initViewPager();

	}

	private void initViewPager() {

		fragments = new ArrayList<Fragment>();
		fragments.add(Fragment.instantiate(this,
				PreferencesFragmentGeneral.class.getName()));
		fragments.add(Fragment.instantiate(this,
				PreferencesFragmentCalculator.class.getName()));
		fragments.add(Fragment
				.instantiate(this, AboutFragment.class.getName()));

		String[] titles = getResources().getStringArray(R.array.settings_titles);
		
		mPagerAdapter = new MyPagerAdapter(
				getSupportFragmentManager(), fragments, titles);
		
		mViewPager.setAdapter(mPagerAdapter);
		slidingTabs.setViewPager(mViewPager);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.support_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case R.id.piggy_bank:
			// Piggy Bank button in the action bar pressed
			Intent intent = new Intent(this, SupportActivity.class);
			startActivity(intent);
			return true;
			
		case android.R.id.home:
			// navigate up when the Up button in the action bar is pressed
			NavUtils.navigateUpFromSameTask(this);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}


	@Override
	public void onBackPressed() {
		Intent handlerIntent = new Intent();
		handlerIntent.putExtra("recreate", true);

		setResult(Activity.RESULT_OK, handlerIntent);

		super.onBackPressed();

		if (Build.VERSION.SDK_INT <= 19) {
			overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
		}

	}

	@Override
	protected void onStart() {
		super.onStart();

		StringBuilder UNO = new StringBuilder(MainActivity.getStringUNO());
		UNO.reverse();

		StringBuilder DUE = new StringBuilder(MainActivity.getStringDUE());
		DUE.reverse();

		StringBuilder TRE = new StringBuilder(MainActivity.getStringTRE());
		TRE.reverse();

		StringBuilder sb = new StringBuilder(
				"7mmVBX+3mwGanF3ofxw+xaECs0HjZjv5HgnrlAcss/");
		String SEI = sb.toString();

		// the app-specific public key is built at runtime from pieces
		// instead of being stored as a single literal string
		String nuova = UNO.toString().replace(".", "G").replace("#", "A")
				.replace("z", "I")
				+ "/"
				+ DUE.toString().replace(",", "A")
				+ "/"
				+ "S/"
				+ TRE.toString().replace("-", "Z")
				+ "/"
				+ "3RdAHfVbzn4d81WzTyLAC7SXLBTL4vUs30/"
				+ "C8q0edEsDtg1nXI7xOe20rqqjEzud3iAKOUIvthAWpb40eP18tDF4GVbz4nFiKPQsxVYab0cB9BDVTqkm2pEuJcPYGo5ysZf0ZWodqNsg3i/"
				+ SEI.replace("+", "L").replace("w", "O").replace("j", "J")
				+ "0AyTo0FHAjjW6V5Yiye+waW+uJMLkhX8j5Q40xziM3/"
				+ "HhgFKJjzu4FM7DMi/z1UhwOxY2Tik1O4eAy6r8NEI7wIDAQAB";

		String base64EncodedPublicKey = nuova;

		mHelper = new IabHelper(this, base64EncodedPublicKey);
		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					// oops, something went wrong with in-app billing setup.
					Log.d(TAG, "Problem setting up in-app billing: " + "");
				} else {
					if (result.isSuccess()) {
						Log.d(TAG, "helper starded properly");
					}
					if (mHelper != null) {
						Log.d(TAG, "Setup successful. Querying inventory.");
						mHelper.queryInventoryAsync(mGotInventoryListener);
					}
				}
			}
		});
	}

	IabHelper mHelper;
	// Listener that's called when we finish querying the items and
	// subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {

			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null)
				return;

			// Is it a failure?
			if (result.isFailure()) {
				Log.d(TAG, "Failed to query inventory: " + result);
				return;
			}

			Log.d(TAG, "Query inventory was successful.");

			SharedPreferences settingsInAppBilling;

			// Do we own the Android L theme?
			Purchase androidL_theme_purchase = inventory
					.getPurchase("it.meltania.androidl_theme");
			boolean mHasTheTheme = (androidL_theme_purchase != null);
			Log.d(TAG, "User " + (mHasTheTheme ? "has Android L theme" : "not has Android L theme"));
			Log.d(TAG,
					"Initial inventory query finished; enabling main UI.");
			if (mHasTheTheme) {
				// salviamo l'informazione che abbiamo l'acquisto in-app
				settingsInAppBilling = getSharedPreferences(
						"MyPrefsFileInAppBilling", 0);
				SharedPreferences.Editor editorBilling = settingsInAppBilling
						.edit();
				editorBilling.putBoolean("androidL_theme", mHasTheTheme);
				editorBilling.commit();
			}

			// Do we own the "alone in the dark" theme?
			Purchase aloneInTheDark_purchase = inventory
					.getPurchase("it.meltania.aloneinthedark_theme");
			mHasTheTheme = (aloneInTheDark_purchase != null);
			Log.d(TAG, "User " + (mHasTheTheme ? "has Android L theme" : "not has Android L theme"));
			Log.d(TAG,
					"Initial inventory query finished; enabling main UI.");
			if (mHasTheTheme) {
				// salviamo l'informazione che abbiamo l'acquisto in-app
				settingsInAppBilling = getSharedPreferences(
						"MyPrefsFileInAppBilling", 0);
				SharedPreferences.Editor editorBilling = settingsInAppBilling
						.edit();
				editorBilling.putBoolean("alone_in_the_dar_theme", mHasTheTheme);
				editorBilling.commit();
			}

		}
	};

}
