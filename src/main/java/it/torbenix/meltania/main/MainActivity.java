/*
 * Hosts the app's main screen: a toolbar, a left navigation drawer and one content fragment. The
 * fragment is chosen from a drawer index kept in NavDrawerItemSelectedHolder. onCreate restores
 * saved state from the "MyPrefsFileMain" preferences, counts launches for two one-time prompts,
 * and adds the drawer and content fragments. onStop writes those values back. Menu handlers and
 * onActivityResult route actions to the current fragment, or rebuild it after a child activity
 * returns. Static fields and helpers (fullscreen flag, status-bar tint, crouton messages,
 * past-operations list) are shared with other screens.
 */
package it.torbenix.meltania.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import it.meltania.R;
import it.torbenix.meltania.calculator.CalculatorFragment;
import it.torbenix.meltania.converter.AbstractConverterFragment;
import it.torbenix.meltania.converter.NumberBaseConverterFragment;
import it.torbenix.meltania.converter.UnitConverterFragment;
import it.torbenix.meltania.grapher.GrapherFragment;
import it.torbenix.meltania.matrixCalculator.MatrixCalculatorFragment;
import it.torbenix.meltania.navigationDrawer.CustomActionBarDrawerToggle;
import it.torbenix.meltania.navigationDrawer.NavDrawerFragment;
import it.torbenix.meltania.navigationDrawer.NavDrawerItemSelectedHolder;
import it.torbenix.meltania.pastOperations.PastOperationList;
import it.torbenix.meltania.pastOperations.PastOperationsListActivity;
import it.torbenix.meltania.utils.DialogFactory;
import it.torbenix.meltania.utils.MessageAlert;
import it.torbenix.meltania.utils.SaverLoader;

import libs.crouton_smart.CroutonSmart;
import libs.crouton_smart.Style;

/**
 * Single activity whose content area (R.id.fragment_container) is swapped between calculator,
 * matrix, converter and grapher fragments, with R.id.left_navigation_drawer_frame_layout holding
 * the drawer fragment.
 */
public class MainActivity extends ActionBarActivity {

	//FLAGS
	public static final String ALONE_IN_THE_DARK_THEME = "Alone in the dark";
	/**
	 * Theme names are compared against the "theme" string stored in "MyPrefsFileMain"; only
	 * ALONE_IN_THE_DARK_THEME triggers extra styling here.
	 */
	public static final String DEFAULT_THEME = "Default";
	public static final String ANDROID_L_THEME = "Android L"; 

	public static final String THOUSANDSEPARATOR = " ";	
	/**
	 * Filled by getStatusBarHeight as a side effect; it stays 0 until that method has run at least
	 * once.
	 */
	public static int STATUSBAR_HEIGHT; 	
 	public static final int bootAnimationTotalTime = 200;
	/**
	 * Written by applyPreferences from the "fullScreenOn" preference and read by setupTint and
	 * setInsets, so those two must run after applyPreferences to see the current setting.
	 */
	public static boolean fullScreenOn = false;
	/**
	 * Rebuilt on every onCreate and by initPastOpListKeeper, so it belongs to whichever activity
	 * created it last.
	 */
	public static PastOperationList pastOperationListKeeper;
	/**
	 * Static flag checked in onActivityResult; when true the activity recreates itself once and
	 * the flag is reset.
	 */
	public static boolean recreate= false;
	/**
	 * Set to true on every onCreate.
	 */
	public static boolean boot;

	private FrameLayout mDrawerFrameLayout;
	private DrawerLayout mDrawerLayout;
	private CustomActionBarDrawerToggle mDrawerToggle;


	public static boolean doTransactionAnimation=false; 
	private SharedPreferences settings;
	/**
	 * Set to true just before a child activity is started from the menu, and cleared when its
	 * result arrives in onActivityResult.
	 */
	public static boolean activityChanged=false;

	/**
	 * Launch counters, read in onCreate and persisted in onStop; a launch whose process ends
	 * before onStop does not advance them.
	 */
	private int showRateTheAppCounter;
	private int HelpMeTranslateMostrato_N_volte;
	
	public static final String ANDROID_L_THEME_SKU = "it.meltania.androidl_theme";
	public static final String ALONE_IN_THE_DARK_THEME_SKU = "it.meltania.aloneinthedark_theme";

	public static boolean showRateTheApp;
	/**
	 * Read in onCreate and written back unchanged in onStop.
	 */
	private int showOffert;
	public static boolean doInitAnimation;
	public static boolean enableKeysAnimations;
	
	/**
	 * Shared by showCrouton and the delayed hide runnable; at most one crouton is tracked at a
	 * time.
	 */
	private static CroutonSmart crouton;

	/**
	 * Filled in onCreate and again by the getString helpers at the end of the class, each time
	 * through the same string transformation.
	 */
	public static String UNO;
	public static String DUE;
	public static String TRE; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setSupportActionBar must come before any getSupportActionBar call below, or those calls
		// would have no toolbar-backed action bar.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity_layout);

		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);

		//ripristina le preferenze salvate
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

		// Boot animations default to enabled when the preference has never been set.
		doInitAnimation = sharedPref.getBoolean("enableBootAnimations", true);
		boot=true;

		// Reverses the literal, then replaces every "G" with "." and every "@" with "M";
		// getStringUNO repeats exactly these steps.
		StringBuilder str=new StringBuilder("@zzBzj#NBgkqhkiG9w0B#QEF##OC#Q8#@zzBCgKC#QE#mSShEfr47cGh8nHwbyY8#9lgyh");
		str.reverse();
		UNO=str.toString();
		UNO=UNO.replace("G",".");
		UNO=UNO.replace("@","M");

		// Same approach for DUE: reverse, then turn every "A" into ",".
		StringBuilder str2=new StringBuilder("fGkfJUTpAC4HuAEazd5rrY4qGqH");
		str2.reverse();
		DUE=str2.toString();
		DUE=DUE.replace("A",",");

		StringBuilder str3=new StringBuilder("O-YI6rLm3jbBU");
		str3.reverse();
		TRE=str3.toString();


		SharedPreferences settings_Main = getSharedPreferences("MyPrefsFileMain", Context.MODE_PRIVATE);

		//restore theme selected
		theme=settings_Main.getString("theme", DEFAULT_THEME);	
		// Only the dark theme needs runtime styling; any other stored name, or the DEFAULT_THEME
		// fallback, leaves the layout theme as is.
		if(theme.equals(ALONE_IN_THE_DARK_THEME))
			ThemeEngine.applyAloneInTheDarkTheme(this, null);

		pastOperationListKeeper=new PastOperationList(this);
		settings = getSharedPreferences("MyPrefsFileMain", MODE_PRIVATE);
		HelpMeTranslateMostrato_N_volte =settings.getInt("HelpMeTranslateMostrato_N_volte", 0);
		showOffert=settings.getInt("showOffert", 0);

		// The "primoAvvio2" key defaults to true, so the block below runs once per install (or
		// after the preferences are cleared). It then stores false with a synchronous commit.
		boolean primoAvvio=settings.getBoolean("primoAvvio2", true);
		String nb=getString(R.string.no_operations);

		showRateTheApp=settings.getBoolean("showRateTheApp", true);
		showRateTheAppCounter=settings.getInt("showRateTheAppCounter", 0);

		//on first launch delete the saved past operations file
		if(primoAvvio){
			new SaverLoader(this,nb,null).deleteFilePastOps();
			primoAvvio=false;
			SharedPreferences settings = getSharedPreferences("MyPrefsFileMain", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("primoAvvio2", primoAvvio);
			editor.commit();

		}
		//Restore NavDrawer Holder Index
		NavDrawerItemSelectedHolder.setIndx(settings.getInt("NavDrawerHolder",0));

		//Rate the app feature:
		if(showRateTheApp && showRateTheAppCounter==6){
			MessageAlert mex=new MessageAlert(this);
			mex.showRateMyAppMessageAllert();
			showRateTheAppCounter=0;
		}else if(showRateTheApp) showRateTheAppCounter++;

		//***** LEFT NAV DRAWER CONFIGURATION *****
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerFrameLayout = (FrameLayout) findViewById(R.id.left_navigation_drawer_frame_layout);

		//**** ADD THE FRAGMENT TO THE DRAWER FRAME LAYOUT ****
		NavDrawerFragment drawerFragment = new NavDrawerFragment();			
		// Only on a fresh start; after a configuration change the fragment manager restores the
		// drawer fragment itself, and adding it again would create a duplicate.
		if (savedInstanceState == null) {
			//apro una transaction 				
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			//add dynamically the fragment into the frame layout
			transaction.replace(R.id.left_navigation_drawer_frame_layout,drawerFragment);           
			transaction.commit();			
		} 
		//****LISTENERS AND TOGGLE ****
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
		mDrawerToggle = new CustomActionBarDrawerToggle(this, mDrawerLayout);
		// The toggle receives drawer open and close events so the home icon animates, and it also
		// handles the home button in onOptionsItemSelected.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		PreferenceManager.getDefaultSharedPreferences(this);
		// applyPreferences sets fullScreenOn and already calls setupTint; the extra setupTint call
		// repeats the tint with the same flag value.
		applyPreferences(this);
		setupTint(this);	
		if (savedInstanceState == null) {
			//apro una transazione
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();				
			//add dynamically the fragment into the frame layout
			NavDrawerItemSelectedHolder.setCurrentFragment(getVisibleFragmentNewInstance());
			// The fragment is stored in the holder before the transaction, and its toString() is
			// used as the tag, so later lookups go through the same instance.
			transaction.replace(R.id.fragment_container,NavDrawerItemSelectedHolder.getCurrentFragment(),NavDrawerItemSelectedHolder.getCurrentFragment().toString());          
			transaction.commit();
		}
		
		// The counter rises on every launch, and the dialog appears only when the stored value is
		// exactly 3, which is the fourth launch. After that the value is above 3, so the note
		// "won't show up again" holds.
		if(HelpMeTranslateMostrato_N_volte ==3){
			DialogFactory.showPositiveMessageAllert(this, getString(R.string.MENU_help_me_to_translate_the_app),getString(R.string.MENU_help_me_to_translate_the_app_message)+"<br/><br/>(This message won't show up again.)", getString(R.string.OK));
			HelpMeTranslateMostrato_N_volte++;
		}else{
			HelpMeTranslateMostrato_N_volte++;
		}

	}

	/**
	 * Assigned in onCreate, which always runs before onResume reads it.
	 */
	String theme;

	@Override
	public void onResume(){
		super.onResume();
		// Dark-theme styling is applied again on each resume, not only at creation.
		if(theme.equals(ALONE_IN_THE_DARK_THEME)){
			ThemeEngine.applyAloneInTheDarkTheme(this, null);
		}
	}

	/**
	 * Setup tint effect for status bar and navigation bar
	 */
	public void setupTint(Activity activity){
		// Strict equality: tinting runs only on API 19, not on earlier or later releases.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {

			SystemBarTintManager tintManager=new SystemBarTintManager(activity);

			int color=activity.getResources().getColor(R.color.actionbar_color_primary_dark);
			int black=activity.getResources().getColor(R.color.transparent);
			// In fullscreen the status bar gets the transparent colour and the navigation bar
			// alpha 0; otherwise it takes the dark primary colour. The navigation bar gets a
			// transparent tint in both cases.
			if(fullScreenOn) {
				tintManager.setStatusBarTintEnabled(true);
				tintManager.setStatusBarTintColor(black);
				tintManager.setNavigationBarAlpha(0f);				
			}else {
				tintManager.setStatusBarTintEnabled(true);
				tintManager.setStatusBarTintColor(color);
			}
			tintManager.setNavigationBarTintEnabled(true);
			tintManager.setNavigationBarTintResource(R.color.transparent);	
		}		
	}

	/**
	 * Standalone helpers for other screens; like setupTint, they act only on API 19 and build a
	 * new tint manager each call.
	 */
	public static void setNavigationBarTint(int color,Activity activity){
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
			SystemBarTintManager tintManager=new SystemBarTintManager(activity);
			tintManager.setNavigationBarTintEnabled(true);
			tintManager.setNavigationBarTintColor(color);
		}		
	}

	public static void setStatusBarTint(int color,Activity activity){
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
			SystemBarTintManager tintManager=new SystemBarTintManager(activity);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintColor(color);
		}		
	}

	/**
	 * Pads the top of view so content starts below the system bars. In fullscreen the status bar
	 * is hidden, so its height is subtracted: an inset of 80 px with a 24 px status bar gives 56
	 * px of padding.
	 */
	public void setInsets(Activity activity,View view){		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			SystemBarTintManager tintManager=new SystemBarTintManager(activity);
			SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
			if(fullScreenOn) view.setPadding(0, config.getPixelInsetTop(true)-getStatusBarHeight(), 0, 0);
			else view.setPadding(0, config.getPixelInsetTop(true), 0, 0);
		}
	}

	public int getStatusBarHeight() { 
		int result = 0;
		// Looks up the platform's own "status_bar_height" dimension. If it is missing, the id is 0
		// and the result stays 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android"); 
		if (resourceId > 0) { 
			result = getResources().getDimensionPixelSize(resourceId);
		} 
		STATUSBAR_HEIGHT = result; 
		return result; 
	} 


	/**
	 * Reads the default shared preferences and applies orientation, keep-screen-on and fullscreen
	 * window flags to the given activity. It is called from onCreate and again after every child
	 * activity returns, so changes made in settings take effect.
	 */
	public void applyPreferences(Activity activity){
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);

		boolean disableAutoRotation = sharedPref.getBoolean("diabilitaAutoRotate", false);
		boolean keepScreenOn=sharedPref.getBoolean("keepScreenOn", true);
		fullScreenOn=sharedPref.getBoolean("fullScreenOn",false);

		//default for keys animations depends on the API level
		if(Build.VERSION.SDK_INT >Build.VERSION_CODES.KITKAT){
			enableKeysAnimations=sharedPref.getBoolean("enableKeysAnimations",false); //false is default for L users
		}else {
			enableKeysAnimations=sharedPref.getBoolean("enableKeysAnimations",true); //true is default for other users
		}

		setupTint(activity);

		if (disableAutoRotation) {
			// USER lets the device follow the user's rotation choice, while PORTRAIT locks the
			// screen when auto-rotate is disabled in the app.
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		}

		if(keepScreenOn){
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);			
		}else{
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		// The fullscreen and force-not-fullscreen flags are always set as a pair, one added and
		// the other cleared, so they never both remain on the window.
		if(fullScreenOn){
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);			
		}else{
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}
	}

	@Override
	public void onStop(){		
		super.onStop();		
		// Persists the drawer index and the prompt counters with a synchronous commit, so the next
		// onCreate reads the values updated in this session.
		SharedPreferences settings = getSharedPreferences("MyPrefsFileMain", MODE_PRIVATE);		
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("NavDrawerHolder", NavDrawerItemSelectedHolder.getIndx());
		editor.putBoolean("showRateTheApp", showRateTheApp);
		editor.putInt("showRateTheAppCounter", showRateTheAppCounter);
		editor.putInt("HelpMeTranslateMostrato_N_volte", HelpMeTranslateMostrato_N_volte);	
		editor.putInt("showOffert", showOffert);
		editor.commit();
	}

	/**
	 * Replaces the shared list with a new one bound to the given activity and returns it.
	 */
	public static PastOperationList initPastOpListKeeper(Activity currentActivity){
		pastOperationListKeeper=new PastOperationList(currentActivity);
		return pastOperationListKeeper;}

	@Override
	public void onBackPressed(){
		// Back first closes an open drawer and only leaves the screen when the drawer is already
		// closed.
		if(mDrawerLayout.isDrawerOpen(mDrawerFrameLayout)) mDrawerLayout.closeDrawer(mDrawerFrameLayout);
		else super.onBackPressed();
	}
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState); 	    
		// Runs after the drawer state has been restored, so the toggle icon matches whether the
		// drawer is open.
		mDrawerToggle.syncState();	   
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
		mDrawerToggle.onConfigurationChanged(newConfig);

	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu){
		boolean drawerIsOpen=mDrawerLayout.isDrawerOpen(mDrawerFrameLayout);
		// Visibility follows the drawer index: at 0 (calculator) past operations are shown, and
		// the mode spinner too unless RPN is on. At 2 (converter) the converter spinner is shown.
		// An open drawer hides all three. For example, index 0 with RPN on and the drawer closed
		// shows only past operations.
		int indx=NavDrawerItemSelectedHolder.getIndx();
		SharedPreferences p=PreferenceManager.getDefaultSharedPreferences(this);
		boolean rpnOn=p.getBoolean("rpn", false);

		if(indx==0){
			if(rpnOn)menu.findItem(R.id.spinner_calculator).setVisible(false);
			else	  menu.findItem(R.id.spinner_calculator).setVisible(true);
			menu.findItem(R.id.show_past_operations).setVisible(true);
		}
		if(indx==2) menu.findItem(R.id.spinner_converter).setVisible(true);
		if(indx!=0 || drawerIsOpen) {
			menu.findItem(R.id.show_past_operations).setVisible(false);
			menu.findItem(R.id.spinner_calculator).setVisible(false);
		}
		if(indx!=2 || drawerIsOpen) menu.findItem(R.id.spinner_converter).setVisible(false);
		return super.onPrepareOptionsMenu(menu);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean visile=true;

		// The toggle consumes the home button first; otherwise the item falls through to the
		// switch.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			// The action bar home/up action should open or close the drawer.
			// ActionBarDrawerToggle will take care of this.
			return true;
		}

		switch (item.getItemId()) {			

		case R.id.semplice:
			// These casts assume the current fragment matches the item. The calculator spinner
			// items are shown only at index 0 and the converter ones only at index 2; any other
			// fragment type would raise ClassCastException.
			CalculatorFragment cf = (CalculatorFragment) NavDrawerItemSelectedHolder.getCurrentFragment();
			cf.onNavigationItemSelected(0,0,this);
			break;
		case R.id.avanzata:
			CalculatorFragment cf2 = (CalculatorFragment) NavDrawerItemSelectedHolder.getCurrentFragment();
			cf2.onNavigationItemSelected(1,0,this);
			break;
		case R.id.unita:
			AbstractConverterFragment c = (AbstractConverterFragment) NavDrawerItemSelectedHolder.getCurrentFragment();
			c.onNavigationItemSelected(0,0,this);
			break;
		case R.id.base:
			AbstractConverterFragment c2 = (AbstractConverterFragment) NavDrawerItemSelectedHolder.getCurrentFragment();
			c2.onNavigationItemSelected(1,0,this);
			break;		

			//***** SHOW PAST OPERATIONS *****
		case R.id.show_past_operations:
			Intent intent=new Intent(this,PastOperationsListActivity.class);
			// Request code 1 is used for every child activity; onActivityResult tells them apart
			// by their extras, not by the code.
			startActivityForResult(intent, 1);
			activityChanged=true;
			break;

			//***** SUPPPORT ACTIVITY *****
		case R.id.support:			
			Intent IntentUpdate=new Intent(this,SupportActivity.class);
			activityChanged=true;
			startActivityForResult(IntentUpdate, 1);
			break;


		case R.id.rate_the_app:	
			MessageAlert mex=new MessageAlert(this);
			mex.showRateMyAppMessageAllert();
			break;

		case R.id.share_the_app:			
			Intent shareIntent=new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			// Opens the shared content as a separate document task in the recents list.
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this app!");
			shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=it.meltania");
			startActivity(Intent.createChooser(shareIntent,getString(R.string.MENU_share)));
			break;

		case R.id.translate:
			DialogFactory.showPositiveMessageAllert(this, getString(R.string.MENU_help_me_to_translate_the_app),getString(R.string.MENU_help_me_to_translate_the_app_message), getString(R.string.OK));
			break;

		case R.id.report:
			Intent email = new Intent(Intent.ACTION_SENDTO);
			
			// The address is URI-encoded before the mailto scheme is added, so ACTION_SENDTO only
			// offers email apps.
			String uriText = "mailto:" + Uri.encode("support@calculator.example");
			Uri uri = Uri.parse(uriText);

			email.setData(uri);
			String sendEmail = getString(R.string.send_email);
			startActivity(Intent.createChooser(email, sendEmail));
			break;	

			//***** NORMAL MAIN ACTIVITY MENU *****
		default:
			visile=super.onOptionsItemSelected(item);
			break;
		}
		return visile;	
	}	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);

		// Rebuilds the menu because the drawer index or the RPN setting may have changed while the
		// child activity was in front.
		getSupportActionBar().invalidateOptionsMenu();
		activityChanged=false;
		
		// The static flag is cleared after recreate() is requested, so a single request triggers a
		// single recreation.
		if(recreate) {
			recreate();
			recreate=false;
			mDrawerLayout.closeDrawer(mDrawerFrameLayout);
		}
			
		applyPreferences(this);

		String expresion=null;
		String result=null;

		if(data!=null){
		expresion=data.getStringExtra("expression");
		result=data.getStringExtra("result");}

		// Found by the "CalculatorFragment" tag; results carrying an expression or result go to
		// that fragment only while it is visible.
		CalculatorFragment cf= (CalculatorFragment) getSupportFragmentManager().findFragmentByTag("CalculatorFragment");

		if(cf!=null && (expresion!=null || result!=null) && cf.isVisible()) cf.onActivityResult(requestCode, resultCode, data);
		else{
			// This local flag comes from the "recreate" extra of the returned intent and is
			// separate from the static field of the same name.
			boolean recreate=false;
			if(data!=null) recreate=data.getBooleanExtra("recreate", false);	

			if(recreate){
				FragmentManager fm = getSupportFragmentManager();

				FragmentTransaction ft = fm.beginTransaction();  
				Fragment future=getVisibleFragmentNewInstance();
				// Swaps in a new instance for the current drawer index and records it in the
				// holder, so later casts see the new fragment.
				ft.replace(R.id.fragment_container,future,getVisibleFragmentNewInstance().toString());
				NavDrawerItemSelectedHolder.setCurrentFragment(future);
				ft.commit();	
			}
		}
	}

	public Fragment getVisibleFragmentNewInstance(){
		Fragment visible;
		// Maps the drawer index to a new fragment: 0 calculator, 1 matrix, 2 converter, 3 grapher.
		// Any other value falls back to the calculator.
		int indx=NavDrawerItemSelectedHolder.getIndx();

		switch(indx){
		case 0: CalculatorFragment cf=new CalculatorFragment();
		visible=cf;
		break;

		case 1: MatrixCalculatorFragment mc=new MatrixCalculatorFragment();
		visible=mc;
		break;

		// Index 2 picks the base converter when the converter's saved navIndex is non-zero, and
		// the unit converter when it is 0.
		case 2: if(showDeciBinHexa()){
			NumberBaseConverterFragment ncf=new NumberBaseConverterFragment();
			visible=ncf;}
		else{
			UnitConverterFragment ucf=new UnitConverterFragment();
			visible=ucf;}
		break;

		case 3: GrapherFragment gc=new GrapherFragment();
		visible=gc;
		break;

		default:	CalculatorFragment acf=new CalculatorFragment();
		visible=acf;
		break;
		}
		return visible;
	}

	/**
	 * Replaces the content fragment with a fade and without addToBackStack, so Back leaves the
	 * activity instead of returning to the previous fragment. The holder is updated to the new
	 * fragment.
	 */
	public void performFragmentTransactionNoBackStack(Fragment nuovo){
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.fragment_container,nuovo,nuovo.toString());
		NavDrawerItemSelectedHolder.setCurrentFragment(nuovo);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		ft.commit();
	}

	public boolean showDeciBinHexa() {
		SharedPreferences settings = getSharedPreferences("MyPrefsFileConverter",
				Context.MODE_PRIVATE);    
		// A missing "navIndex" counts as 0, which selects the unit converter.
		int indx = settings.getInt("navIndex", 0);
		if(indx==0) return false;
		else return true;

	}

	public void closeDrawer(){
		mDrawerLayout.closeDrawer(mDrawerFrameLayout);
	}

	public Fragment getCurrentFragment(){
		// Asks the fragment manager directly, so right after a commit this can still return the
		// old fragment, unlike the holder's value.
		return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	private static Handler handler=new Handler();
	/**
	 * Hides whichever crouton the static field refers to when it fires.
	 */
	private static Runnable runnable=new Runnable() {			
		@Override
		public void run() {
			crouton.hide();			
		}
	};
	/**
	 * Only one message is on screen at a time. If one is showing, its text is replaced and the 1.5
	 * s hide timer restarts; otherwise a new crouton is styled with the given colour, shown in
	 * R.id.frm and scheduled to hide after 1.5 s.
	 */
	public static void showCrouton(Activity currentActivity,int color,String message){

		libs.crouton_smart.Configuration config1 = new libs.crouton_smart.Configuration.Builder()
		.setDuration(1500) 
		.build(); 

		if(crouton!=null && crouton.isShowing()){
			crouton.setText(message);
			handler.removeCallbacks(runnable);
			handler.postDelayed(runnable, 1500);
		}else{
			Style style = new Style
					.Builder()
					.setBackgroundColorValue(color)       
					.setConfiguration(config1)
					.build();

			crouton = CroutonSmart.makeText(currentActivity, message, style, R.id.frm);
			crouton.show();
			handler.postDelayed(runnable, 1500);
		}


	}
	/**
	 * These three helpers rebuild UNO, DUE and TRE with the same reverse-and-replace steps as
	 * onCreate, store them in the static fields and return them. This means callers get the value
	 * even when onCreate has not run.
	 */
	public static String getStringUNO(){
		StringBuilder str=new StringBuilder("@zzBzj#NBgkqhkiG9w0B#QEF##OC#Q8#@zzBCgKC#QE#mSShEfr47cGh8nHwbyY8#9lgyh");
		str.reverse();
		UNO=str.toString();
		UNO=UNO.replace("G",".");
		UNO=UNO.replace("@","M");
		return UNO;
	}

	public static String getStringDUE(){
		StringBuilder str2=new StringBuilder("fGkfJUTpAC4HuAEazd5rrY4qGqH");
		str2.reverse();
		DUE=str2.toString();
		DUE=DUE.replace("A",",");
		return DUE;
	}

	public static String getStringTRE(){
		StringBuilder str2=new StringBuilder("O-YI6rLm3jbBU");
		str2.reverse();
		TRE=str2.toString();
		return TRE;
	}
}
