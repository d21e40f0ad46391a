/*
 * A screen offering a consumable coffee purchase and a link to the themes screen, built on the
 * IabHelper billing helper. onStart creates the helper and starts setup. On success, an inventory
 * query stores owned themes as true flags in the MyPrefsFileInAppBilling preferences and consumes
 * any leftover coffee purchase. A purchase started by buyMeACoffee returns through
 * onActivityResult to the helper. mPurchaseFinishedListener then calls consumeItem, which runs
 * another inventory query and consumeAsync. onDestroy disposes the helper and nulls it, so the
 * listeners that check for null ignore late callbacks.
 */
package it.torbenix.meltania.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import it.meltania.R;
import it.torbenix.meltania.inappbilling.util.IabHelper;
import it.torbenix.meltania.inappbilling.util.IabResult;
import it.torbenix.meltania.inappbilling.util.Inventory;
import it.torbenix.meltania.inappbilling.util.Purchase;
import it.torbenix.meltania.preferences.ThemesActivity;
import it.torbenix.meltania.utils.RippleButton;

public class SupportActivity extends ActionBarActivity{
	
	/**
	 * Kept so the delayed Runnable in onClickBuyATheme can build its Intent.
	 */
	Activity context;
	private static final String TAG = "it.torbenix.meltania.main.SupportActivity";
	/**
	 * Product id of the consumable purchase: used to launch the flow, to find the purchase in the
	 * inventory and to decide whether to consume.
	 */
	static final String ITEM_SKU = "it.meltania.buymeacoffee";
	/**
	 * Created in onStart and cleared in onDestroy, so purchasing and result handling only work
	 * between those calls.
	 */
	IabHelper mHelper;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.support_layout);
		
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        
        setSupportActionBar(mToolbar);
		
		getSupportActionBar().setElevation(getResources().getDimension(R.dimen.toolbar_elevation));
		
		// On KitKat and older the screen slides in from the bottom; onBackPressed plays the
		// matching slide-out.
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT )
		overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.nothing);
		
		context = this;
	    
		// Preferences are applied by passing this activity to applyPreferences on a newly
		// constructed MainActivity.
		MainActivity activity = new MainActivity();
		activity.applyPreferences(this);		


		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		
		int versione = Build.VERSION.SDK_INT;
		
		
		RippleButton buyMeACoffe = (RippleButton)findViewById(R.id.bottone_buy_me_a_coffee);
		RippleButton buyATheme = (RippleButton)findViewById(R.id.bottone_buy_a_theme);
		
		// Both buttons use a 360 ms ripple, each in its own color.
		buyMeACoffe.enableRipple(true);
		buyMeACoffe.setRippleColor(getResources().getColor(R.color.android_l_dark_gray));
		buyMeACoffe.setRippleDuration(360);
		buyATheme.enableRipple(true);
		buyATheme.setRippleColor(getResources().getColor(R.color.dark_orange));
		buyATheme.setRippleDuration(360);
		
		
		
		
	}
	
	
	
	@Override
	public void onBackPressed() {
		
		//pass a recreate result to recreate the activity when will be called again

		Intent intent = new Intent();
		// The result is set before super.onBackPressed finishes the activity so the caller
		// receives the recreate extra.
		intent.putExtra("recreate", true);
		setResult(RESULT_OK, intent);
		
		super.onBackPressed();
		
	    if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT )
		overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// action taken when press button in ActionBar
		
		switch (item.getItemId()) {
		case android.R.id.home:
			// This is called when the Home (Up) button is pressed
			// in the action bar.
			// Use NavUtils in the Support Package to ensure proper handling of
			// Up.
			
			NavUtils.navigateUpFromSameTask(this);
			
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void onClickBuyATheme(View v){
			
		//wait the end of ripple effect to start
		
        final Handler handler = new Handler();

        // The Runnable uses the context field rather than this, because inside the anonymous class
        // this is the Runnable.
        final Runnable navigate = new Runnable() {
            @Override
            public void run() {
           	
           	Intent intent = new Intent(context, ThemesActivity.class);
	   		startActivity(intent);
	   		
	   			
            }
        };

        // Posting with a 155 ms delay lets the button's ripple start before ThemesActivity opens.
        handler.postDelayed(navigate, 155);     
        
	}

	public void buyMeACoffee(View v){
		
		// Request code 10001 tags the purchase result that onActivityResult passes to mHelper,
		// whose reply reaches mPurchaseFinishedListener; mHelper must already exist from onStart.
		mHelper.launchPurchaseFlow(this, ITEM_SKU, 10001, 
                mPurchaseFinishedListener, "mypurchasetoken");
	}
	
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,
                Inventory inventory) {
        	
        	//set the flag of each theme owned, if it not possibile retrieve inventory do nothing
        	
        	if(mHelper != null){
			// A failed query only logs, leaving the stored theme flags as they were.
			if (result.isFailure()) {
				
				Log.d(TAG, "Failed to query inventory: " + result);
				return;
			}
			
			Log.d(TAG, "Query inventory was successful.");
			
			Purchase purchase = inventory.getPurchase("it.meltania.androidl_theme");
			boolean mHasTheTheme = (purchase != null);
			
			Log.d(TAG, "User " + (mHasTheTheme ? "has Android L theme" : "not has Android L theme"));
			Log.d(TAG, "Initial inventory query finished; enabling main UI.");
			
			
			// Flags are written only for owned themes, so nothing here sets a flag back to false.
			if(mHasTheTheme){
			final String MYPREFS = "MyPrefsFileInAppBilling";
			SharedPreferences settings = getSharedPreferences(MYPREFS, 0);
		    SharedPreferences.Editor editor = settings.edit();
		    editor.putBoolean("androidL_theme", mHasTheTheme );
		    editor.commit();
			}
			
			Purchase purchase1 = inventory.getPurchase("it.meltania.aloneinthedark_theme");
			mHasTheTheme = (purchase1 != null);
			
			Log.d(TAG, "User " + (mHasTheTheme ? "has Android L theme" : "not has Android L theme"));
			Log.d(TAG, "Initial inventory query finished; enabling main UI.");
			
			
			if(mHasTheTheme){
			final String MYPREFS = "MyPrefsFileInAppBilling";
			SharedPreferences settings = getSharedPreferences(MYPREFS, 0);
		    SharedPreferences.Editor editor = settings.edit();
		    editor.putBoolean("alone_in_the_dar_theme", mHasTheTheme );
		    editor.commit();
			}
			
			
			// A coffee purchase still in the inventory has not been consumed; consuming it lets
			// the same item be bought again.
			Purchase consumablePurchase = inventory.getPurchase(ITEM_SKU);
			
			if(consumablePurchase != null){
				
		        	Log.d(TAG, "We have coffee. Consuming it.");	
		            mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU), 
		                            mConsumeFinishedListener);
		            
		        }       
		        else {
		        	Log.d(TAG, "Initial inventory query finished; enabling main UI.");
		        }
			
			
			return;
			
        	}
        	
        }
		
        	
    };
    
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener 
	   = new IabHelper.OnIabPurchaseFinishedListener() {
	public void onIabPurchaseFinished(IabResult result, 
	 Purchase purchase)
	{
		
		//check if helper was disposed on destroy
		
		if(mHelper != null){
		
		if (result.isFailure()) {
			Log.d(TAG, "Error purchasing: " + result);
			return;
		} 
		Log.d(TAG, "Purchase successful.");
		// Only the coffee SKU is consumed, and consumeItem queries the inventory again instead of
		// consuming the Purchase received here.
		if (purchase.getSku().equals(ITEM_SKU)) {
			consumeItem();

	    }
		
	   }
	}
	};

	@Override
	protected void onStart() {
		super.onStart();
		
		// Reversed copies of MainActivity's DUE, TRE and UNO go through character replacements and
		// are joined with literal pieces into the key string given to IabHelper; the order of the
		// pieces and of each replace call fixes the final string.
		StringBuilder DUE = new StringBuilder(MainActivity.DUE.toString());
		DUE.reverse();
		StringBuilder TRE = new StringBuilder(MainActivity.TRE.toString());
		TRE.reverse();
		StringBuilder UNO = new StringBuilder(MainActivity.UNO.toString());
		UNO.reverse();
		
		StringBuilder SEI = new StringBuilder("7mmVBX+3mwGanF3ofxw+xaECs0HjZjv5HgnrlAcss/");
		
		String base64EncodedPublicKey = (UNO.toString()).replace(".", "G").replace("#", "A").replace("z", "I") + "/";
		
		base64EncodedPublicKey += (DUE.toString()).replace(",", "A") +"/";
		
		base64EncodedPublicKey += "S/";
				
		base64EncodedPublicKey += (TRE.toString()).replace("-", "Z") + "/";
		
		base64EncodedPublicKey += "3RdAHfVbzn4d81WzTyLAC7SXLBTL4vUs30/";
		
		base64EncodedPublicKey += "C8q0edEsDtg1nXI7xOe20rqqjEzud3iAKOUIvthAWpb40eP18tDF4GVbz4nFiKPQsxVYab0cB9BDVTqkm2pEuJcPYGo5ysZf0ZWodqNsg3i/";
		
		base64EncodedPublicKey += SEI.toString().replace("+", "L").replace("w", "O").replace("j", "J");
		
		
		base64EncodedPublicKey += "0AyTo0FHAjjW6V5Yiye+waW+uJMLkhX8j5Q40xziM3/" + "HhgFKJjzu4FM7DMi" + "/"+"z1UhwOxY2Tik1O4eAy6r8NEI7wIDAQAB";
        
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        
        // Setup finishes asynchronously, and the inventory is queried only after it succeeds,
        // which fills the theme flags and consumes any pending coffee.
        mHelper.startSetup(new 
     		   IabHelper.OnIabSetupFinishedListener() {
     		public void onIabSetupFinished(IabResult result) 
     		{
     			if (!result.isSuccess()) {
     				Log.d(TAG, "Problem setting up in-app billing: " );
     				
     			}
     			else{
     				
     				if (result.isSuccess()) 
     				Log.d(TAG, "helper starded properly" );

     				
     				if(mHelper != null){
     				Log.d(TAG, "Setup successful. Querying inventory.");
     				mHelper.queryInventoryAsync(mGotInventoryListener);
     			}
     		 
     			}
     		}
     		   });	
   
	
	}

	@Override
	protected void onActivityResult(int requestCode, 
	   int resultCode, Intent data) 
	{
	  // While mHelper is null the result is dropped without reaching super; otherwise the helper
	  // sees it first and super runs only for results it does not claim.
	  if (mHelper != null) {
	  if (!mHelper.handleActivityResult(requestCode, 
	     resultCode, data)) 
	  {
		  
	   super.onActivityResult(requestCode, resultCode, data);
	  }
	  else{
		  Log.d(TAG, "onActivityResult handled by IABUtil.");
	  }
	  }
	}
	
	public void consumeItem(){
		
		// This fresh inventory query supplies the Purchase that mReceivedInventoryListener
		// consumes.
		mHelper.queryInventoryAsync(mReceivedInventoryListener);
		
	}
	
	// Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
           
            if (!result.isFailure()) {
                          
                     // On a failed query nothing is consumed and nothing is logged.
                     mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU), 
                            mConsumeFinishedListener);
            }
        }
    };
    
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, 
        							  IabResult result) {

        	//check if helper was disposed on destroy
        	
			if(mHelper != null){
				
			// A successful consume does nothing further; only failures are logged.
			if (!result.isSuccess()) {
          
            	Log.d(TAG, "Error while consuming: " + result);
            
            }

           }
        }
    };
    
    @Override
    public void onDestroy() {
       super.onDestroy();
       Log.d(TAG, "Destroying helper.");
       // Nulling after dispose is what makes the listeners' null checks skip callbacks that arrive
       // after destruction.
       if (mHelper != null) {
          mHelper.dispose();
          mHelper = null;
       }
    }
	
	
}
