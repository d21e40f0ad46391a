/*
 * Previews one theme in a sample calculator screen and lets the user apply it if it is already
 * owned or buy it through in-app billing. onCreate reads the theme name, grid position, ownership
 * flag and product id from the launching intent and puts the calculator fragment into sample mode
 * with that theme. onStart builds the billing helper, whose setup callback queries owned items.
 * Ownership found by that query or by a finished purchase is stored in the
 * "MyPrefsFileInAppBilling" preferences. Applying or buying writes the theme name to
 * "MyPrefsFileMain" and returns the grid position with RESULT_OK.
 */
package it.torbenix.meltania.preferences;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;

import it.meltania.R;
import it.torbenix.meltania.calculator.CalculatorFragment;
import it.torbenix.meltania.inappbilling.util.IabHelper;
import it.torbenix.meltania.inappbilling.util.IabResult;
import it.torbenix.meltania.inappbilling.util.Inventory;
import it.torbenix.meltania.inappbilling.util.Purchase;
import it.torbenix.meltania.main.MainActivity;

public class TestThemeActivity extends ActionBarActivity {

	private static final String TAG = "it.torbenix.meltania.preferences";
	
	private String theme;
	private int selection;
	private boolean acquired;
	/**
	 * Static, so it is shared by every instance: onCreate sets it to null for "Default" and to the
	 * "item_sku" extra otherwise, and both the inventory listener and the buy action read it.
	 */
	static String THEME_SKU = "";
	
	/**
	 * Created in onStart and set to null in onDestroy; the billing callbacks test it for null so
	 * they stop once the helper is disposed.
	 */
	IabHelper mHelper;
	
	 // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Only a purchase that is found causes a write; if none is found, nothing is written, so a
        // flag stored earlier as true stays true.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {
            	Log.d(TAG, "Failed to query inventory: " + result);
                return;
            }
            Log.d(TAG, "Query inventory was successful.");

            // Do we own the theme?
            Purchase mTheme = inventory.getPurchase(THEME_SKU);
            boolean mHasTheTheme = (mTheme != null);
            Log.d(TAG, "User " + (mHasTheTheme ? "has the theme" : "not has the theme"));

            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
            
            if(mHasTheTheme){
            	final String MyPREFERENCESInAppBilling = "MyPrefsFileInAppBilling" ;
            	SharedPreferences settingsInAppBilling = getSharedPreferences(MyPREFERENCESInAppBilling, 0);
                SharedPreferences.Editor editorBilling = settingsInAppBilling.edit();
                // The keys are chosen by exact theme name, matching the names ThemesActivity sends
                // for positions 1 and 2; any other name, such as "Default", writes nothing before
                // commit. ThemesActivity reads these same keys to build its acquired flags.
                if(theme.equals("Android L")){
                	editorBilling.putBoolean("androidL_theme", mHasTheTheme); 
                }
                if(theme.equals("Alone in the dark")){
                	editorBilling.putBoolean("alone_in_the_dar_theme", mHasTheTheme); 
                }
                editorBilling.commit();
            }
        }
    };
	
    // Listener that's called when we finish a purchase flow.
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // Reached through onActivityResult after the buy menu item starts the flow; on success it
        // records ownership and then applies the theme exactly as the apply item does, so one
        // purchase both unlocks and selects it.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
        {
            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            if (result.isFailure()) {
            	Log.d(TAG, "Error purchasing: " + result);
                return;
            }
            else {
            	Log.d(TAG, "Purchase successful.");
            	final String MyPREFERENCESInAppBilling = "MyPrefsFileInAppBilling" ;
            	SharedPreferences settingsInAppBilling = getSharedPreferences(MyPREFERENCESInAppBilling, 0);
                SharedPreferences.Editor editorBilling = settingsInAppBilling.edit();
                if(theme.equals("Android L")){
                	editorBilling.putBoolean("androidL_theme", true); 
                }
                if(theme.equals("Alone in the dark")){
                	editorBilling.putBoolean("alone_in_the_dar_theme", true); 
                }
                editorBilling.commit();
                // These are the same writes as the apply_theme branch, so a successful purchase
                // applies the theme immediately.
                final String MyPREFERENCES = "MyPrefsFileMain" ;
                SharedPreferences settings = getSharedPreferences(MyPREFERENCES, 0);
    	        SharedPreferences.Editor editor = settings.edit();
    	        editor.putString("theme", theme);
    	        editor.commit();
    	        Intent intent = new Intent();
                // The grid position comes back to ThemesActivity, which stores it as the selected
                // theme.
                intent.putExtra("selection", selection);
                setResult(Activity.RESULT_OK, intent);
                finishActivity();
            } 
        }
    };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preferences_fragment_theme_sample_layout);
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		FrameLayout fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container_theme);

		// getExtras() must be non-null and "theme" must be present, since theme.equals is called
		// below; ThemesActivity always puts all four extras.
		theme = this.getIntent().getExtras().getString("theme");
		selection = this.getIntent().getExtras().getInt("selection");
		acquired = this.getIntent().getExtras().getBoolean("acquired");
		if(theme.equals("Default")) THEME_SKU = null;
		else THEME_SKU = this.getIntent().getExtras().getString("item_sku");
		
       
		//tell CalcolatorFragment to set the theme selected and the sample to true;
		CalculatorFragment.setSample(true, this);
		// Both are static calls made before the fragment transaction below; the sample flag stays
		// set until onStop or onDestroy turns it off.
		CalculatorFragment.setThemeSample(theme);
		
		
		
		// Only on first creation: after a configuration change the fragment manager restores the
		// existing fragment, and replacing it again would discard that state.
		if(savedInstanceState == null){
	        final FragmentManager fragmentManager = getSupportFragmentManager();
	        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
	        fragmentTransaction.replace(fragmentContainer.getId(), new CalculatorFragment(),new CalculatorFragment().toString());
	        fragmentTransaction.commit();
		}
		// A MainActivity is constructed only to run applyPreferences against this activity.
		MainActivity mainActivity = new MainActivity();
		mainActivity.applyPreferences(this);

		// Clearing FLAG_FULLSCREEN and forcing not-fullscreen keeps the status bar shown above the
		// toolbar.
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);  

		// The toolbar title is the theme name passed in the intent.
		getSupportActionBar().setTitle(theme);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		final int sdkVersion = Build.VERSION.SDK_INT;

	}

	 @Override
	    protected void onStart() {
	        super.onStart();

	        // Decode public key and create the helper
	        StringBuilder UNO = new StringBuilder(MainActivity.getStringUNO());
	        UNO.reverse();
	        StringBuilder DUE = new StringBuilder(MainActivity.getStringDUE());
	        DUE.reverse();
	        StringBuilder TRE = new StringBuilder(MainActivity.getStringTRE());
	        TRE.reverse();
	        StringBuilder sb = new StringBuilder("7mmVBX+3mwGanF3ofxw+xaECs0HjZjv5HgnrlAcss/");
	        String SEI = sb.toString(); 
	        // Each of the three strings from MainActivity is reversed and has some characters
	        // substituted, then the pieces are joined with literal segments and "/" separators
	        // into the Base64 key passed to IabHelper.
	        String base64EncodedPublicKey = UNO.toString().replace(".", "G").replace("#","A").replace("z","I") + "/" 
	        		+ DUE.toString().replace(",","A") + "/" 
	        		+ "S/" 
	        		+ TRE.toString().replace("-","Z") + "/" 
	        		+ "3RdAHfVbzn4d81WzTyLAC7SXLBTL4vUs30/" 
	        		+ "C8q0edEsDtg1nXI7xOe20rqqjEzud3iAKOUIvthAWpb40eP18tDF4GVbz4nFiKPQsxVYab0cB9BDVTqkm2pEuJcPYGo5ysZf0ZWodqNsg3i/"
	        		+ SEI.replace("+","L").replace("w","O").replace("j","J") + "0AyTo0FHAjjW6V5Yiye+waW+uJMLkhX8j5Q40xziM3/" 
	        		+ "HhgFKJjzu4FM7DMi/"
	        		+ "z1UhwOxY2Tik1O4eAy6r8NEI7wIDAQAB";

	        // mHelper is reassigned on each onStart; onDestroy disposes whichever helper it holds
	        // at that time.
	        mHelper = new IabHelper(this, base64EncodedPublicKey);

	        // Start setup. This is asynchronous and the specified listener
	        // will be called once setup completes.
	        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
	            public void onIabSetupFinished(IabResult result) {

	                // On setup failure it only logs: no inventory query runs, and the stored
	                // ownership flags stay as they were.
	                if (!result.isSuccess()) {
	                    // Oh noes, there was a problem.
	                	Log.d(TAG, "Problem setting up in-app billing: ");
	                    return;
	                }
	                if(result.isSuccess()){
	                	Log.d(TAG, "helper starded properly");
	                }

	                // Have we been disposed of in the meantime? If so, quit.
	                if (mHelper == null) return;

	                // IAB is fully set up. Now, let's get an inventory of stuff we own.
	                Log.d(TAG, "Setup successful. Querying inventory.");
	                // The inventory query runs only after a successful setup; its result goes to
	                // mGotInventoryListener.
	                mHelper.queryInventoryAsync(mGotInventoryListener);
	            }
	        });
	    }
		
	    /**
	     * Turns sample mode off when this screen is no longer visible, and only if it is still on.
	     */
	    public void onStop() {
	        super.onStop();
	        if(CalculatorFragment.isSample()) CalculatorFragment.setSample(false, this);
	    }


		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
		    getMenuInflater().inflate(R.menu.theme_sample_menu, menu);
		    return true;
		}

		@Override
		public boolean onPrepareOptionsMenu(Menu menu)
		{
			// The acquired flag from the intent decides which action is shown: owned themes show
			// apply, others show buy. An inventory query during this visit does not change the
			// flag.
			if(acquired == false){
				menu.findItem(R.id.apply_theme).setVisible(false);
				menu.findItem(R.id.buy_theme).setVisible(true);
			}else{
				menu.findItem(R.id.apply_theme).setVisible(true);
				menu.findItem(R.id.buy_theme).setVisible(false);
			}
			return super.onPrepareOptionsMenu(menu);
		}
		 
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {
	            // Respond to the action bar's Up/Home button
	            case android.R.id.home:
	                NavUtils.navigateUpFromSameTask(this);
	                return true;
	                
	            case R.id.back:
	            	finish();
	            	return true;
	                
	            case R.id.apply_theme:
	            	// Stores the theme name under "theme", then returns the grid position so
	            	// ThemesActivity can save the selection.
	            	final String MyPREFERENCES = "MyPrefsFileMain" ;
	            	SharedPreferences settings = getSharedPreferences(MyPREFERENCES, 0);
    		        SharedPreferences.Editor editor = settings.edit();
    		        editor.putString("theme", theme);
    		        editor.commit();
    		        Intent intent = new Intent();
	                intent.putExtra("selection", selection);
	                setResult(Activity.RESULT_OK, intent);
	                finish();
	        		return true;
	        		
	        	case R.id.buy_theme:
	            	// Request code 10001 comes back through onActivityResult, where
	            	// handleActivityResult hands the outcome to mPurchaseFinishedListener.
	            	mHelper.launchPurchaseFlow(this, THEME_SKU, 10001, mPurchaseFinishedListener, "mypurchasetoken");
	            	
	            	// The orientation is locked to the one the current resources report, so the
	            	// screen does not rotate while the purchase flow is open.
	            	boolean isLandscape = getResources().getBoolean(R.bool.landscape);
	            	if(isLandscape) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	            	else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
	        		return true;


	            default:
	                return super.onOptionsItemSelected(item);
	        }
	    }

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data)
		{
			// Pass on the activity result to the helper for handling
			if (mHelper == null) return;
			// The helper consumes the results it recognises; only the others are passed on to the
			// superclass.
			if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
				// not handled, so handle it ourselves (here's where you'd
				// perform any handling of activity results not related to in-app
				// billing...
				super.onActivityResult(requestCode, resultCode, data);
			}
			else {
				Log.d(TAG, "onActivityResult handled by IABUtil.");
			}

		}
		
		/**
		 * Called by the purchase listener to close this screen after a successful purchase.
		 */
		private void finishActivity() {
			finish();
		}
		
	   /**
	    * Clears the sample flag and disposes the helper, then sets mHelper to null so that any
	    * late billing callback returns early.
	    */
	   public void onDestroy() {
	        super.onDestroy();
	        if(CalculatorFragment.isSample()) CalculatorFragment.setSample(false, this);
	        Log.d(TAG, "Destroying helper.");
	        if (mHelper != null) {
	            mHelper.dispose();
	            mHelper = null;
	        }
	    }
	
}
