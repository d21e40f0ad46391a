/*
 * Runs an Android calculator screen. Key presses come in from the button page fragments through
 * the ButtonsListener callbacks, and ButtonsFunction edits them into the main display. On equals,
 * the display text is converted to the engine's syntax and evaluated by Calculator2; on enter, or
 * on an operator in RPN mode, it is pushed onto an RPNCalculator stack. onCreate and onCreateView
 * read settings, memory, ANS and the saved display text from shared preferences, onStop writes
 * them back, and onPause saves the past-operation list and RPN stack. Most handlers share the
 * eStatoSpintoUguale and counterCanc flags and reset them. The static formatters and precision set
 * in onCreate are used by all result formatting.
 */
package it.torbenix.meltania.calculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import it.meltania.R;
import it.torbenix.meltania.calculatorEngine.elementi.Factory;
import it.torbenix.meltania.calculatorEngine.elementi.MathErrorException;
import it.torbenix.meltania.calculatorEngine.elementi.Numero;
import it.torbenix.meltania.calculatorEngine.elementi.NumeroAbstract;
import it.torbenix.meltania.calculatorEngine.elementi.NumeroComplesso;
import it.torbenix.meltania.calculatorEngine.elementi.NumeroReale;
import it.torbenix.meltania.calculatorEngine.finalCalculator.Calculator2;
import it.torbenix.meltania.calculatorEngine.finalCalculator.RPNCalculator;
import it.torbenix.meltania.main.AbstractMeltaNiaFragment;
import it.torbenix.meltania.main.ButtonsFunction;
import it.torbenix.meltania.main.ButtonsListener;
import it.torbenix.meltania.main.MainActivity;
import it.torbenix.meltania.main.MainDisplay;
import it.torbenix.meltania.pastOperations.CustomAdapter;
import it.torbenix.meltania.pastOperations.PastOperation;
import it.torbenix.meltania.pastOperations.PastOperationList;
import it.torbenix.meltania.utils.AnimationsFactory;
import it.torbenix.meltania.utils.DialogFactory;
import it.torbenix.meltania.utils.MessageAlert;
import it.torbenix.meltania.utils.MyPagerAdapter;
import it.torbenix.meltania.utils.SaverLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * This fragment contains the functioning calculator, it catches MathErrorException and prints the correct message 
 * related to the Error using a crouton, there are some tutorial for new users and the basical functions work like a
 * basical calculator (for example allow you to save the display content when you go out the fragment).
 * It also gives the possibility to use the Reverse-Polish-Notation if the correct option is enabled
 * 
 */
public class CalculatorFragment extends AbstractMeltaNiaFragment 
							implements AdapterView.OnItemClickListener, 
										AdapterView.OnItemLongClickListener, 
										ButtonsListener {

	/**
	 * The editable expression field. Every button handler reads and rewrites it through
	 * ButtonsFunction or setTextThousandSeparatorSafe.
	 */
	private MainDisplay mainDisplay; // Main display
	/**
	 * Its text is rebuilt only by setDisplayPreferenze, from DEG, isMemoryEmpty and rpnEnabled.
	 */
	private TextView preferenze; // Display for some keys as MEM/RAD/DEG
	private TextView expressionDisplay; // Display of te expression
	/**
	 * Backs the list adapter in RPN mode. When the stack is empty it holds the single placeholder
	 * emptyStackString, which updateRPNStack replaces on the first push.
	 */
	private ArrayList<String> sStack; // Data array for the stack view in the slide view
	/**
	 * Backs the list adapter outside RPN mode. When there is no history it holds one placeholder
	 * entry whose operation is noOperationsString, and several methods test for that placeholder.
	 */
	private ArrayList<PastOperation> pastOperationElements; // Data array for the past
														// operation list view in the
														// slide view
	private ArrayAdapter<?> pastOperationAdapter; // Handles the communication between
											// the data array and the list view
	private PastOperationList pastOperationListKeeper; // CLass that keeps the past operations
	/**
	 * Created in onCreate only when the rpn preference is on, or lazily by onButtonEnter.
	 */
	private RPNCalculator rpnCalc; // The RPN Calculator
	private SaverLoader rpnSaverLoader; // Class that save and load from file the stack
	/**
	 * Static, so it is shared by every instance. onViewCreated passes it to both button pages
	 * unless the fragment is a sample.
	 */
	private static String theme; // name of the theme selected
	private static String sampleTheme; // name of the sampleTheme selected
	private List<Fragment> fragments; // list of fragments for the slide view
	/**
	 * Static and rebuilt by each onViewCreated, so it holds the adapter of the most recently
	 * created view.
	 */
	private static MyPagerAdapter mPagerAdapter; // Handles the slide view pager of fragments
	private ViewPager mViewPager; // View pager for slide views
	private ListView listView; // Past operation list view
	private SharedPreferences settings; // Shared preference for loading and saving data
	private SharedPreferences sharedPref; // Default shared preferences of the settings screen
	private Memory memoria; // The memory of the calculator
	/**
	 * Holds the last computed value. It is null until a result exists or when no value was saved.
	 * It is written by onButtonUguale and onButtonEnter and inserted by onButtonANS.
	 */
	private Numero ANS; // Result of the last operation saved
	private Dialog pastOperationsDialog; // dialog for showing the past operations (ANS LONGCLICK)
	/**
	 * Static and rebuilt in every onCreate. It uses a space as grouping separator and a dot as
	 * decimal separator whatever the locale, and it is also read by other classes through the
	 * class name.
	 */
	public static DecimalFormat normalFormatter; // Formatter for standard output
	public static DecimalFormat scientificFormatter; // Formatter for scientific output
	private ButtonsFunction bf; // Handles the functions of the buttons and keys
	private boolean isMemoryEmpty; // Tells whether the memory is empty or not
	private boolean DEG; // DEG or RAD setting (DEG = true, RAD = false)
	/**
	 * Number of decimal places kept by HALF_UP rounding of non-scientific results. It is parsed
	 * from the "precision" preference, which defaults to "10".
	 */
	public static int precision; // Precision of the truncation of values
	private boolean enableThousandSeparator, hideExpressionDisplay; // boolean values for some preferences
	/**
	 * True once a result or a memory store has been shown. A following digit key clears the
	 * display before inserting, while most other keys only reset the flag. It is persisted across
	 * sessions in onStop.
	 */
	private boolean eStatoSpintoUguale=false;

	/**
	 * Counts cancel presses made while the display is already empty. Every other key resets it to
	 * 0, and onButtonCanc fires an animation when it reaches 4.
	 */
	private int counterCanc=0; // Counter for animations on Cancel button
	private boolean isTablet=false; // Optimization for Tablet
	/**
	 * Static. When true, equals, enter and DEG do nothing, and onStop stores only the sample theme
	 * instead of the user's state.
	 */
	private static boolean isSample=false; // Boolean telling if this is a sample fragment

	/**
	 * Each tutorial flag is loaded with default true and becomes false when the user picks "never
	 * show again". onStop saves them all.
	 */
	private boolean showSpeicaleOpsTutorial, // booleans that tells whether show the tutorial dialogs or not
					showPastOperationListTutorial,
					showDefiniteIntegralTutorial,
					showComplexTutorial,
					pastOperationActivityTutorial,
					showStackListTutorial,
					showNthRootTutorial, 
					showANSTutorial;
	
	/**
	 * When true, showPastOperationList is forced on, because the stack is displayed in that list.
	 */
	private boolean rpnEnabled; // boolean for RPN mode enabled/disabled
	private boolean showRpnModeTutorial; // boolean for telling whether or not show RPN tutorial
	
	/**
	 * Both counters cycle so that their tutorials appear at 0 and again each time the counter
	 * reaches MAX. They are persisted in onStop.
	 */
	private int ugualeCounter, // counters that tells when to show a message in order to suggest use somenthing
				enterCounter;
	
	/**
	 * Read from the "checkboxPrefShowModesView" preference; true hides the modes view.
	 */
	private boolean hidePreferenze; // boolean that indicates whether the modes view is hidden
	/**
	 * Characters that isNumber treats as part of a number. The constructor sets the ten digits
	 * plus 'e', and onCreate appends the pi string.
	 */
	private String NUMBERS; // String containing the numbers 
	
	/**
	 * Chooses between the plain layout and the layout with an on-screen history or stack list.
	 */
	private boolean showPastOperationList; // boolean that indicate if we need to enable or not past operation list
	/**
	 * Set only after an RPN operator push succeeds. It tells onButtonPressedNumero to push the
	 * shown result before a new number starts.
	 */
	private boolean lastWasOperator = false; // Tells whether the last pressed button was an operator or not
	
	// Values
	private String noOperationsString; // String for no operations found
	private String emptyStackString; // String for empty stack
	/**
	 * How many past operations the on-screen list shows. 0 yields the placeholder list, and each
	 * equals raises it by one up to MAX.
	 */
	private int pastOperationListSize; // Size of the past operation list
	/**
	 * Cap for the on-screen history and the cycle length of the tutorial counters.
	 */
	private final int MAX = 20; // Maximum size of the past operation list
	
	// Hardcore buttons 
	private boolean hardcoreButtons; 
	

	/**
	 * The number alphabet starts here and is completed with the pi symbol in onCreate, once string
	 * resources are available.
	 */
	public CalculatorFragment() {
		super();
		NUMBERS = "0123456789e";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Only preferences and models are set up here; views are looked up in onCreateView, which
		// runs afterwards.
		super.onCreate(savedInstanceState);
		
		// initialization of some values
		noOperationsString = getString(R.string.no_operations);
		emptyStackString = getString(R.string.empty_stack);
		// May be null at this point; getPastOps and onButtonUguale fetch or create it lazily.
		pastOperationListKeeper = MainActivity.pastOperationListKeeper;
		
		
		isTablet = getResources().getBoolean(R.bool.isTablet);

		counterCanc = 0;
		// With readAgain false, defaults from the preferences XML are written only the first time,
		// so user choices are kept.
		PreferenceManager.setDefaultValues(getActivity(), R.xml.preferences,
				false);
		sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());

		// true = "hide"
		hidePreferenze = sharedPref.getBoolean(
				"checkboxPrefShowModesView", false);
		// true = "hide"
		hideExpressionDisplay = sharedPref.getBoolean("checkboxPrefShowHideViewExpression", false);

		showPastOperationList = sharedPref.getBoolean("showPastOperationList", false);
		
		enableThousandSeparator = sharedPref.getBoolean("thousandSeparator", true);
		
		rpnEnabled = sharedPref.getBoolean("rpn", false);
		// RPN needs the side list to show its stack, so the list is forced visible.
		if(rpnEnabled) {
			hardcoreButtons = false;
			showPastOperationList=true;
		}
		if(rpnEnabled) {
			rpnCalc = new RPNCalculator();
			rpnSaverLoader = new SaverLoader(getActivity(), noOperationsString, emptyStackString);
			// Restores the stack that onPause saved, so the stack survives a restart.
			rpnCalc.setStack(rpnSaverLoader.loadRPNStack());
		}

		// Setting the NUMBERS correctly
		NUMBERS += getString(R.string.p_greco);

		// Loading data from preferences
		settings = getActivity().getSharedPreferences("MyPrefsFileCalculator", Context.MODE_PRIVATE);
		SharedPreferences themePreferenze = getActivity().getSharedPreferences("MyPrefsFileMain", Context.MODE_PRIVATE);
		theme = themePreferenze.getString("theme", "Default");
		
		// navIndex is written by onNavigationItemSelected: 0 selects the standard buttons and 1
		// the hardcore ones. Any other value leaves hardcoreButtons unchanged.
		if(settings.getInt("navIndex", 0)==0) {
			hardcoreButtons = false;
		}
		else if(settings.getInt("navIndex", 0)==1) {
			hardcoreButtons = true;
		}
		
		bf = new ButtonsFunction(getActivity());

		String precisionS = sharedPref.getString("precision", "10");
		// The preference is stored as a string, so a value that is not numeric makes parseInt
		// throw NumberFormatException.
		precision = Integer.parseInt(precisionS);

		// The long run of optional fraction digits means the shown decimals are bounded by the
		// setScale rounding applied to each result, not by the pattern. For example, 1234567.5
		// formats as "1 234 567.5" once the space separator is set below.
		normalFormatter = new DecimalFormat("#,###,###.##################################################");

		// Less decimal place (It shows at most twelve decimal places)
		scientificFormatter = new DecimalFormat("#.############E0"); // "E+0" is read by Android's ICU only: the JVM refuses it

		if(!enableThousandSeparator) {
			normalFormatter.setGroupingUsed(false);
			// The engine's number classes read this static flag, so their own formatting follows
			// the display setting.
			NumeroAbstract.enableThousandSeparator=false;
		}
		else {
			normalFormatter.setGroupingUsed(true);
			NumeroAbstract.enableThousandSeparator=true;
		}
		// Format the decimal and grouping separator character
		DecimalFormatSymbols symbols = normalFormatter.getDecimalFormatSymbols();
		symbols.setGroupingSeparator(' ');
		symbols.setDecimalSeparator('.');
		normalFormatter.setDecimalFormatSymbols(symbols);
		// Both formatters share the same symbols, so scientific mantissas also use a dot.
		scientificFormatter.setDecimalFormatSymbols(symbols);

		// Constructed only for its effect on the activity; the instance is not kept.
		new MessageAlert(getActivity());

		showANSTutorial = settings.getBoolean("showANSTutorial", true);
		showStackListTutorial = settings.getBoolean("showStackListTutorial", true);
		showPastOperationListTutorial=settings.getBoolean("showPastOperationListTutorial", true);
		
		ugualeCounter = settings.getInt("ugualeCounter", 0);
		enterCounter = settings.getInt("enterCounter", 0);
		showSpeicaleOpsTutorial = settings.getBoolean("showSpeicaleOpsTutorial", true);
		showNthRootTutorial = settings.getBoolean("showNthRootTutorial", true);
		pastOperationActivityTutorial = settings.getBoolean("pastOperationActivityTutorial", true);
		showRpnModeTutorial = settings.getBoolean("showRpnModeTutorial", true);
		showComplexTutorial = settings.getBoolean("showComplexTutorial", true);
		showDefiniteIntegralTutorial = settings.getBoolean("showDefinedIntegralTutorial", true);

		// The string "null" is the marker for "nothing stored". Any other value is parsed back by
		// the Memory(String) constructor.
		String memory = settings.getString("memory", "null");
		if (memory.equals("null")) {

			memoria = new Memory();
		} else {
			try {
				memoria = new Memory(memory);
			} catch (MathErrorException e) {

				e.printStackTrace();
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view;
		// Only the list layout needs pastOperationListSize, the list adapter and the list
		// listeners, so these are set up in this branch only.
		if(!showPastOperationList) {
			view = inflater.inflate(R.layout.calculator_activity_layout, container, false);
		}
		else {
			// Defaults to MAX, so a first run shows up to 20 past operations.
			pastOperationListSize = settings.getInt("pastOperationListSize", MAX);
			view = inflater.inflate(R.layout.calculator_activity_layout_with_past_operation_list, container, false);
			listView = (ListView) view
					.findViewById(R.id.expression_list);
			mainDisplay = (MainDisplay) view.findViewById(R.id.main_display);
			if(!rpnEnabled) {
				// Fills the list from the keeper, or with the placeholder when the stored size is
				// 0.
				pastOperationElements = getPastOps();
				pastOperationAdapter = new PastOperationListCustomAdapter(getActivity(), 
						R.layout.past_operation_layout_in_calculator_fragment, pastOperationElements);
				// Taps and long taps on history rows are handled by PastOperationListListener,
				// which is given the main display to write into.
				PastOperationListListener p = new PastOperationListListener(this, mainDisplay, NUMBERS, noOperationsString);
				listView.setAdapter(pastOperationAdapter);
				listView.setOnItemClickListener(p);
				listView.setOnItemLongClickListener(p);
			}
			else {
				// The list mirrors the calculator's stack. An empty stack gets the placeholder so
				// the list never shows blank.
				sStack = rpnCalc.getStackList();
				if(sStack.isEmpty()) {
					sStack.add(getString(R.string.empty_stack));
				}
				pastOperationAdapter = new RPNCustomAdapter(getActivity(), 
						R.layout.past_operation_layout_in_calculator_fragment, sStack);
				listView.setAdapter(pastOperationAdapter);
				// Taps and long taps on stack rows are handled by RPNStackListListener with access
				// to rpnCalc.
				RPNStackListListener r = new RPNStackListListener(this, rpnCalc, mainDisplay, emptyStackString);
				listView.setOnItemClickListener(r);
				listView.setOnItemLongClickListener(r);
			}
		}
		ActionBarActivity ma = ((ActionBarActivity) getActivity());
		ma.getSupportActionBar().setElevation(getResources().getDimension(
				R.dimen.toolbar_elevation));
		
		// Only the plain layout can hide the expression line. The keyboard pager's weight then
		// grows to take the freed space: 2 on landscape phones, 4 on portrait phones and 6 on
		// portrait tablets. Landscape tablets keep the weight from XML.
		if(hideExpressionDisplay && !showPastOperationList) {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				expressionDisplay = (TextView) view.findViewById(R.id.expression_display);
				expressionDisplay.setVisibility(View.GONE);
				mViewPager = (ViewPager) view.findViewById(R.id.calculator_tastiera_viewPager);
				if(!isTablet){
					mViewPager.setLayoutParams(new LinearLayout.LayoutParams(
					         LinearLayout.LayoutParams.MATCH_PARENT,
					         0, 2.0f));
				}	
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				expressionDisplay = (TextView) view.findViewById(R.id.expression_display);
				expressionDisplay.setVisibility(View.GONE);
				mViewPager = (ViewPager) view.findViewById(R.id.calculator_tastiera_viewPager);
				if(!isTablet){
					mViewPager.setLayoutParams(new LinearLayout.LayoutParams(
					         LinearLayout.LayoutParams.MATCH_PARENT,
					         0, 4.0f));
				}
				else {
					mViewPager.setLayoutParams(new LinearLayout.LayoutParams(
					         LinearLayout.LayoutParams.MATCH_PARENT,
					         0, 6.0f));
				}
			}
		}
		// A saved ANS containing "j" or "i" is taken to be complex; anything else is parsed as a
		// real number.
		String ANSValue = settings.getString("ANS", "null");
		if (ANSValue.equals("null")) {
			ANS = null;
		} else {
			if (ANSValue.contains("j") || ANSValue.contains("i")) {
				ANS = new NumeroComplesso(ANSValue);
			} else {
				ANS = new NumeroReale(ANSValue);
			}
		}
		eStatoSpintoUguale = settings
				.getBoolean("eStatoSpintoUguale", false);

		// Looked up again here because the plain layout skips the lookup in the list branch.
		mainDisplay = (MainDisplay) view.findViewById(R.id.main_display);
		mainDisplay.setThousandSeparator(" ");
		mainDisplay.setContextFragment(this);
		mainDisplay.enableThousandSeparator(enableThousandSeparator);
		preferenze = (TextView) view.findViewById(R.id.calculator_preferenze_textView);
		expressionDisplay = (TextView) view.findViewById(R.id.expression_display);
		
		// Restores the text that onStop saved. The "null" marker means nothing was saved.
		String mainDisplayValue = settings.getString("mainDisplay",	"null");
		String expressionDisplayValue = settings.getString("expressionDisplay",	"null");
		if(!mainDisplayValue.equals("null")) {
			mainDisplay.requestFocus();
			mainDisplay.setTextThousandSeparatorSafe(mainDisplayValue);
			mainDisplay.setSelection(mainDisplayValue.length());
		}
        if(!expressionDisplayValue.equals("null")) {
        	expressionDisplay.setText(expressionDisplayValue);
        }
		if(ANSValue.equals("null")) {
			ANS = null;
		}
		// Angles default to degrees when nothing has been saved.
		DEG = settings.getBoolean("DEG", true);
		isMemoryEmpty = memoria.isEmpty();
		// Must run after DEG and isMemoryEmpty are set, because it reads both along with
		// rpnEnabled.
		setDisplayPreferenze();
		
		if (hidePreferenze) {
			preferenze.setVisibility(View.GONE);
		}
		
		if(rpnEnabled && showRpnModeTutorial) {
			showRpnModeTutorial();
		}
		
		// Init Animation
		if(MainActivity.doInitAnimation) {
			// Runs the entry animation unless the app booted and the activity changed. The text
			// container slides down from one parent height above over 500 ms, the displays fade in
			// from 500 to 800 ms, and the keyboard fades in from 750 to 1050 ms.
			if((MainActivity.boot && !MainActivity.activityChanged)||(!MainActivity.boot)) {
				final View containerLayout = view.findViewById(R.id.text_views_container);
				final TextView tr0 = (TextView) view.findViewById(R.id.calculator_preferenze_textView);
				final ListView tr1 = (ListView) view.findViewById(R.id.expression_list);
				final MainDisplay tr2 = (MainDisplay) view.findViewById(R.id.main_display);
				final ViewPager vp = (ViewPager) view.findViewById(R.id.calculator_tastiera_viewPager);
				
				AnimationSet as = new AnimationSet(true);
				as.setFillEnabled(true);
			    as.setInterpolator(new AccelerateInterpolator());
			    
				TranslateAnimation ta = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -1.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f);
						ta.setDuration(500);
						as.addAnimation(ta);
						
				AlphaAnimation alpha1 = new AlphaAnimation(0, 1);
				alpha1.setDuration(300);
				alpha1.setStartOffset(500);
				as.addAnimation(alpha1);
				
				AlphaAnimation alpha2 = new AlphaAnimation(0, 1);
				alpha2.setDuration(300);
				alpha2.setStartOffset(750);
				as.addAnimation(alpha2);
						
				containerLayout.setAnimation(ta);
				tr0.setAnimation(alpha1);
				// The list exists only in the list layout, so it may be null here.
				if(tr1!=null)
					tr1.setAnimation(alpha1);
				tr2.setAnimation(alpha1);
				vp.setAnimation(alpha2);
				// The animations were attached to the views with setAnimation; starting the set
				// starts them together.
				as.start();
			}
			else if(MainActivity.boot && MainActivity.activityChanged) {
				MainActivity.boot = false;
				MainActivity.activityChanged=false;
			}
			// Cleared so that recreations of this fragment take the shorter fade branch below
			// instead.
			MainActivity.doInitAnimation=false;
		}
		else if ((!MainActivity.doTransactionAnimation) && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			AlphaAnimation alpha = new AlphaAnimation(0, 1);
			alpha.setDuration(200);
			alpha.setStartOffset(300);
			
			final TextView tr0 = (TextView) view.findViewById(R.id.calculator_preferenze_textView);
			final ListView tr1 = (ListView) view.findViewById(R.id.expression_list);
			final MainDisplay tr2 = (MainDisplay) view.findViewById(R.id.main_display);
			final ViewPager vp = (ViewPager) view.findViewById(R.id.calculator_tastiera_viewPager);
			
			tr0.setAnimation(alpha);
			if(tr1!=null)
				tr1.setAnimation(alpha);
			tr2.setAnimation(alpha);
			vp.setAnimation(alpha);
			alpha.start();
		}
		return view;
	}
	
	private void showRpnModeTutorial() {
		DialogFactory.showPositiveNegativeDialog(getString(R.string.TUTORIAL),
				getString(R.string.TUTORIAL_rpn_mode),
				getString(R.string.OK),
				getString(R.string.TUTORIAL_never_show_again),
				getActivity(),
				new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The flag is only changed in memory here; onStop persists it.
				if(which==DialogInterface.BUTTON_NEGATIVE) {
					showRpnModeTutorial=false;
				}			
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Re-reads the display text from preferences. onActivityResult commits its new text before
		// this runs, so returning from another screen shows the right value.
		String mainDisplayValue = settings.getString("mainDisplay",
				"null");
		String expressionDisplayValue = settings.getString("expressionDisplay",
		"null");
		if(!mainDisplayValue.equals("null")) {
			mainDisplay.requestFocus();
			mainDisplay.setTextThousandSeparatorSafe(mainDisplayValue);
			mainDisplay.setSelection(mainDisplayValue.length());
		}
	    if(!expressionDisplayValue.equals("null")) {
	    	expressionDisplay.setText(expressionDisplayValue);
	    }
	    // Refreshes the list and scrolls past its last row, so the newest entry is visible.
	    if(showPastOperationList) {
			pastOperationAdapter.notifyDataSetChanged(); 
			if(!rpnEnabled) { 
				listView.setSelection(pastOperationElements.size()+1); 
			} 
			else { 
				listView.setSelection(sStack.size()+1); 
			}
	    }
	}

	/**
	 * Returns the newest pastOperationListSize entries from the keeper, creating the keeper
	 * through MainActivity if it is still missing. A size of 0 yields a one-row list holding only
	 * the placeholder.
	 */
	private ArrayList<PastOperation> getPastOps() {
		if (pastOperationListKeeper == null) {

			pastOperationListKeeper = MainActivity.initPastOpListKeeper(getActivity());
		}

		ArrayList<PastOperation> res;
		if (pastOperationListSize != 0) {
			res = pastOperationListKeeper.getNPastOps(pastOperationListSize);
		} else {
			res = new ArrayList<PastOperation>();

			res.add(new PastOperation(noOperationsString, "", "", false,
					PastOperation.NO_MESSAGE));
		}

		return res;
	}

	/**
	 * Returns the keeper's full history, used by the ANS long-press dialog.
	 */
	private ArrayList<PastOperation> getElements() {

		ArrayList<PastOperation> res = pastOperationListKeeper.getPastOperationList();

		return res;
	}

	/**
	 * Must run after the keeper has received the new operation, because it appends the keeper's
	 * newest entry. Example: when the list holds only the placeholder, the placeholder is swapped
	 * for the first result; when it holds 20 rows, the oldest is dropped before the append.
	 */
	private void updateAdapter() {
		ArrayList<PastOperation> updated = getPastOps();
		if (pastOperationElements.size() == MAX) {

			pastOperationElements.remove(0);

		}
		if (pastOperationElements.size() == 1
				&& pastOperationElements.get(0).getOperation()
						.equalsIgnoreCase(noOperationsString)) {

			pastOperationElements.remove(0);
			pastOperationElements.add(updated.get(updated.size() - 1));
		} else {

			pastOperationElements.add(pastOperationElements.size(),
					updated.get(updated.size() - 1));
		}

		pastOperationAdapter.notifyDataSetChanged(); 
		// Selecting past the end scrolls the list to its last row.
		listView.setSelection(pastOperationElements.size()+1);
	}

	// This function shows the active modes (RPN, MEM, DEG/RAD)
	// in the preferences display
	private void setDisplayPreferenze() {
		if (DEG) {
			if (isMemoryEmpty) {
				if(rpnEnabled) {
					preferenze.setText(" RPN  DEG ");
				}
				else {
					preferenze.setText(" DEG ");
				}
			} else {
				if(rpnEnabled) {
					preferenze.setText(" RPN  MEM  DEG ");
				}
				else {
					preferenze.setText(" MEM  DEG ");
				}
			}
		} else {
			if (isMemoryEmpty) {
				if(rpnEnabled) {
					preferenze.setText(" RPN  RAD ");
				}
				else {
					preferenze.setText(" RAD ");
				}
			} else {
				if(rpnEnabled) {
					preferenze.setText(" RPN  MEM  RAD ");
				}
				else {
					preferenze.setText(" MEM  RAD ");
				}
			}
		}
	}

	// This function converts the displays string in a string computable
	// in the math-parser engine
	private String fromHumanStringToComputableString(String humanString) {
		
		String computableString = humanString;
		
		if (computableString.contains("i")) {
			if (computableString.charAt(0) == 'i') {
				computableString = "j" + computableString.substring(1);
			}
			for (int i = 0; i < computableString.length(); i++) {
				if (i > 0 && i < computableString.length() - 1) {
					if (computableString.charAt(i) == 'i') {
						if (isNumber(computableString.charAt(i - 1)) || !Character.isLetter(computableString.charAt(i - 1))) {

							computableString = computableString
									.substring(0, i) + "j"
									+ computableString.substring(i + 1);
						}
					}
				}
			}
			if (computableString.charAt(computableString.length() - 1) == 'i') {
				computableString = computableString.substring(0,
						computableString.length() - 1) + "j";
			}
		}
		// The engine receives plain tokens: the pi symbol becomes "p" and the integral symbol
		// becomes "intgral".
		computableString = computableString.replace(getString(R.string.p_greco), "p");
		computableString = computableString.replace(getString(R.string.integrale), "intgral");
		return computableString;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Tablets get one button page and phones get two, which swapView flips between.
		boolean isTablet = getResources().getBoolean(R.bool.isTablet);
		fragments = new ArrayList<Fragment>();
		Fragment calculatorButtons1 = new CalculatorButtons1();
		Fragment calculatorButtons2 = new CalculatorButtons2();
		// A sample fragment shows the theme set by setThemeSample instead of the user's theme.
		if(!isSample){
			((CalculatorButtons1) calculatorButtons1).setTheme(theme);
			((CalculatorButtons2) calculatorButtons2).setTheme(theme);
		}
		else {
			((CalculatorButtons1) calculatorButtons1).setTheme(sampleTheme);
			((CalculatorButtons2) calculatorButtons2).setTheme(sampleTheme);
		}
		fragments.add(calculatorButtons1);

		if (!isTablet) {
			fragments.add(calculatorButtons2);	
		}

		// The child fragment manager makes the button pages nested fragments of this one, so they
		// follow its lifecycle.
		mPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments);
		mViewPager = (ViewPager) view.findViewById(R.id.calculator_tastiera_viewPager);

		mViewPager.setAdapter(mPagerAdapter);
	}

	@Override
	public void onStop() {
		super.onStop();
		
		// A sample fragment writes only its theme, so previewing a theme never overwrites the
		// user's calculator state.
		if (!isSample) {
			SharedPreferences settings = getActivity().getSharedPreferences("MyPrefsFileCalculator", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("showANSTutorial", showANSTutorial);
			editor.putBoolean("showStackListTutorial", showStackListTutorial);
			editor.putBoolean("showPastOperationListTutorial", showPastOperationListTutorial);
			editor.putInt("ugualeCounter", ugualeCounter);
			editor.putInt("enterCounter", enterCounter);
			editor.putString("memory", memoria.getValue());
			editor.putBoolean("DEG", DEG);
			editor.putBoolean("eStatoSpintoUguale", eStatoSpintoUguale);
			editor.putBoolean("showSpeicaleOpsTutorial", showSpeicaleOpsTutorial);
			editor.putBoolean("showNthRootTutorial", showNthRootTutorial);
			editor.putBoolean("pastOperationActivityTutorial", pastOperationActivityTutorial);
			editor.putBoolean("showRpnModeTutorial", showRpnModeTutorial);
			editor.putBoolean("showComplexTutorial", showComplexTutorial);
			editor.putBoolean("showDefinedIntegralTutorial", showDefiniteIntegralTutorial);
			editor.putInt("pastOperationListSize", pastOperationListSize);
			
				
			// ANS is written only when present, so an earlier saved value is left as it is when
			// there is none.
			if (ANS != null)
				editor.putString("ANS", ANS.getValore());
			
			// Save some strings in the editor
			if (mainDisplay.getText().toString() != null)
				editor.putString("mainDisplay", mainDisplay.getText().toString());
			if (expressionDisplay.getText().toString() != null)
				editor.putString("expressionDisplay", expressionDisplay.getText().toString());

			// commit writes synchronously, so the values are in place before the next onCreate
			// reads them.
			editor.commit();
		} else {
			SharedPreferences settings = getActivity().getSharedPreferences("MyPrefsFileCalculator", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("sampleTheme", sampleTheme);
			editor.commit();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// Saves the history on every pause. A non-empty RPN stack is saved for onCreate's
		// loadRPNStack to restore.
		if(pastOperationListKeeper != null && getActivity() != null)
			pastOperationListKeeper.savePastOperationList(getActivity()); 
		if(rpnEnabled && rpnCalc != null && !rpnCalc.getStackList().isEmpty() && rpnSaverLoader != null) {
			rpnSaverLoader.saveRPNStack(rpnCalc.getStackList());
		} else if(rpnEnabled && rpnSaverLoader != null) {
			rpnSaverLoader.deleteFileRPNStack(); // uno stack svuotato non torna al riavvio
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// No data is returned when the started activity is cancelled
		if(data == null) {
			return;
		}
		
		String expression = data.getStringExtra("expression");
		
		// The text is committed to preferences right away, because onResume reloads the display
		// from there and would otherwise restore the older text.
		if(expression!=null){
			mainDisplay.setTextThousandSeparatorSafe(expression);
			mainDisplay.setSelection(expression.length());
			SharedPreferences settings = getActivity().getSharedPreferences("MyPrefsFileCalculator", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			if (mainDisplay.getText().toString() != null)
				editor.putString("mainDisplay", mainDisplay.getText().toString());
			editor.commit();
		}
		String result = data.getStringExtra("result");
		// When both extras are present, the result is applied last and wins.
		if(result!=null){
			mainDisplay.setTextThousandSeparatorSafe(result);
			mainDisplay.setSelection(result.length());
			SharedPreferences settings = getActivity().getSharedPreferences("MyPrefsFileCalculator", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			if (mainDisplay.getText().toString() != null)
				editor.putString("mainDisplay", mainDisplay.getText().toString());
			editor.commit();
		}
	}

	@Override
	public void onButtonPressedNumero(String outputString) {
		
		// Typing the imaginary unit triggers the complex-number tutorial until it is declined.
		if (outputString.equals("i") && showComplexTutorial) {
			showComplexTutorial();
		}
		// After a result, a digit starts a new entry: the display is cleared first. In RPN mode
		// after an operator, the shown result is pushed onto the stack before being cleared, so it
		// is not lost.
		if(eStatoSpintoUguale){
			if(rpnEnabled && lastWasOperator) {
				try {
					rpnCalc.push(mainDisplay.getText().toString(), DEG);
					updateRPNStack();
				} catch (MathErrorException e) {
					AnimationsFactory.rippleDisplayException(getView(), getActivity()
							.findViewById(R.id.text_views_container));
					// MathErrorException carries a string resource id as decimal text. It is
					// parsed and resolved into the message shown in the red crouton.
					int resourceID = Integer.parseInt(e.getMessage());
					String err = getString(resourceID);
					int red = getResources().getColor(R.color.crouton_red);
					MainActivity.showCrouton(getActivity(),
							red,
							err);
				}
			}
			mainDisplay.setTextThousandSeparatorSafe("");
			eStatoSpintoUguale = false;
		}
		
		counterCanc=0;
		lastWasOperator = false;
		// Delegates the insertion at the cursor, honoring the thousand separator setting.
		bf.onButtonNumeroPressed(mainDisplay, outputString, enableThousandSeparator);

	}

	@Override
	public void onButtonPressedOperatore(String outputString) {
		// Special operators show their tutorial dialog until the dialog's own flow calls
		// stopShowSpecialOpsTutorial.
		if (showSpeicaleOpsTutorial) {			
			if(Factory.isOperatoreSpeciale(outputString)){
				showSpecialOperatorsTutorial();
			}
		}
		
		// This key stops any tutorial blink, such as the one started on the comma button by the
		// integral tutorial.
		if(outputString.equals("|")) {
			AnimationsFactory.stopTutorialBlinkAnimation(getView());
		}

		if(outputString.equals("nthRoot(") && showNthRootTutorial) {
			showNthRootTutorial();
		}
		/*
		 * An "x" operator also switches
		 * the page of the buttons
		 */
		if(outputString.equals("x")){
			swapView();
		}
		
		// Any operator containing the integral symbol triggers the definite integral tutorial and
		// the comma button blink.
		if(outputString.contains(getString(R.string.integrale)) && showDefiniteIntegralTutorial) {
			showDefinedIntegralTutorial();
		}
		
		if(eStatoSpintoUguale)
			eStatoSpintoUguale=false;
		counterCanc=0;
		
		// In RPN mode with a number on the display, the number is taken out and the display
		// cleared. The operator name is written with its parentheses stripped, so "sin(" becomes
		// "sin". The number is pushed, then onButtonEnter pushes the operator text, placing the
		// operand on the stack before its operator. On an error the method returns before the
		// enter step.
		if(rpnEnabled) {
			if(mainDisplay.containsNumbers()) {
				String number = mainDisplay.getText().toString();
				mainDisplay.setTextThousandSeparatorSafe("");
				try {
					bf.onButtonOperatorePressed(mainDisplay, outputString.replace("(", "").replace(")", ""));
					rpnCalc.push(fromHumanStringToComputableString(number), DEG);
					updateRPNStack();
				} catch (MathErrorException e) {
					AnimationsFactory.rippleDisplayException(getView(), getActivity()
							.findViewById(R.id.text_views_container));
					int resourceID = Integer.parseInt(e.getMessage());
					String err = getString(resourceID);
					int red = getResources().getColor(R.color.crouton_red);
					MainActivity.showCrouton(getActivity(),
							red,
							err);
					return;
				}
				onButtonEnter();
				lastWasOperator = true;
			}
			else {
				// With no number on the display, only the stripped operator is inserted, for a
				// later enter to push.
				bf.onButtonOperatorePressed(mainDisplay, outputString.replace("(", "").replace(")", ""));
			}
		}
		else {
			bf.onButtonOperatorePressed(mainDisplay, outputString);
		}
	}
	
	private void showDefinedIntegralTutorial() {
		DialogFactory.showPositiveNegativeDialog(getString(R.string.TUTORIAL),
				getString(R.string.TUTORIAL_definite_integral),
				getString(R.string.OK),
				getString(R.string.TUTORIAL_never_show_again),
				getActivity(),
				new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(which==DialogInterface.BUTTON_NEGATIVE)
					showDefiniteIntegralTutorial=false;
			}
		});
		
		AnimationsFactory.startTutorialBlinkAnimation(getView(), (Button)getView().findViewById(R.id.bottone_virgola));
	}
	
	private void showComplexTutorial() {
		DialogFactory.showPositiveNegativeDialog(getString(R.string.TUTORIAL), getString(R.string.TUTORIAL_complex), 
				getString(R.string.OK),
				getString(R.string.TUTORIAL_never_show_again),
				getActivity(),
				new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(which==DialogInterface.BUTTON_NEGATIVE)
					showComplexTutorial=false;	
			}
		});
	}
	
	private void showNthRootTutorial() {
		DialogFactory.showPositiveNegativeDialog(getString(R.string.TUTORIAL),
												getString(R.string.TUTORIAL_nth_root),
												getString(R.string.OK),
												getString(R.string.TUTORIAL_never_show_again),
												getActivity(),
												new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(which==DialogInterface.BUTTON_NEGATIVE) {
					showNthRootTutorial=false;
				}
			}
		});		
	}
	
	private void showSpecialOperatorsTutorial() {
		DialogFactory.showSpecialOperatorsDialogONE(getActivity(), this);
	}
	
	public void stopShowSpecialOpsTutorial() {
		showSpeicaleOpsTutorial = false;
	}

	/**
	 * Long presses only reset the shared flags and let ButtonsFunction handle the key.
	 */
	@Override
	public void onLongClickOperatore(String outputString) {

		if(eStatoSpintoUguale)
			eStatoSpintoUguale=false;
		counterCanc=0;
		bf.onLongClickOperatore(mainDisplay, outputString);
	}

	@Override
	public void onButtonANS() {
		counterCanc=0;
		// Without a stored ANS the key does nothing, and the result flag stays as it was.
		if (ANS != null) {
			if(eStatoSpintoUguale)
				eStatoSpintoUguale=false;
			bf.onButtonANS(mainDisplay, ANS);
		}
	}

	@Override
	public void openBracketToStart() {
		if(eStatoSpintoUguale)
			eStatoSpintoUguale=false;
		counterCanc=0;
		bf.openBracketToStart(mainDisplay);
	}

	@Override
	public void onButtonUguale(boolean longClick) {
		
		// Sample fragments ignore equals, so a theme preview never evaluates or records anything.
		if(!isSample){
			
			counterCanc=0;
			
			if(!mainDisplay.getText().toString().isEmpty()) {
				String result;
				String humanString = mainDisplay.getText().toString();
				String computableString = fromHumanStringToComputableString(humanString);
				try {
					Calculator2 myCalculator = new Calculator2(computableString, DEG);
					Numero resultN = myCalculator.calculate();
					/*
					 * If we have a result and this is not a complex
					 * result we format the result in the correct way
					 */
					if (!resultN.getValore().contains("j") && !(resultN.getValore().contains("i"))) {
						NumeroReale num;
						if(!resultN.isReal()) {
							 num= new NumeroReale(resultN.getValore());
						}
						else {
							num = (NumeroReale) resultN;
						}
						
						BigDecimal resultBigD = num.getBigDecimalValue();
						if(!longClick) {
							
							// Values whose engineering string needs an exponent use the scientific
							// formatter. Others are rounded HALF_UP to precision places; with
							// precision 10, 2/3 shows as 0.6666666667.
							if (resultBigD.toEngineeringString().contains("E")) {
								result = CalculatorFragment.scientificFormatter
										.format(resultBigD);
							} else {
								
								resultBigD = resultBigD
										.setScale(CalculatorFragment.precision,
												RoundingMode.HALF_UP);
								result = CalculatorFragment.normalFormatter
										.format(resultBigD);
								
								
							}
							ANS = num;
						}
						/*
						 * If we have a longclick on the "Uguale" button
						 * we truncate the number
						 */
						else {
							// A long press truncates toward zero with toBigInteger: 2/3 gives 0
							// and -7.9 gives -7. ANS still keeps the full value.
							if (resultBigD.toEngineeringString().contains("E")) {
								result = CalculatorFragment.scientificFormatter
										.format(resultBigD.toBigInteger());
							} else {								
								result = CalculatorFragment.normalFormatter
										.format(resultBigD.toBigInteger());
							}
							ANS = num;
						}
					}
					else{
						// Complex results are shown as the engine's string, with j turned back
						// into i below.
						result = resultN.getValore(); 
						ANS = resultN;
					}
					result=result.replace("j", "i");
					expressionDisplay.setText(humanString);
					mainDisplay.setTextThousandSeparatorSafe(result);
					mainDisplay.setSelection(result.length());
					
					// Marks the display as holding a result, so the next digit starts fresh.
					eStatoSpintoUguale = true;
					
					// Records the expression shown on the expression line together with the
					// formatted result.
					if (pastOperationListKeeper != null) {
						pastOperationListKeeper
								.addPastOp(expressionDisplay.getText()
										.toString(), mainDisplay.getText().toString());
					} else {
						pastOperationListKeeper = MainActivity.pastOperationListKeeper;
						pastOperationListKeeper
								.addPastOp(expressionDisplay.getText()
										.toString(), mainDisplay.getText().toString());
					}
					// The shown count grows by one per result up to MAX, and updateAdapter then
					// appends the entry just added to the keeper.
					if(showPastOperationList) {
						pastOperationListSize++;
						if(pastOperationListSize>20) {
							pastOperationListSize=MAX;
						}
						updateAdapter();
					}
					showUgualeTutorial();
				} catch (MathErrorException e) {
					AnimationsFactory.rippleDisplayException(getView(), getActivity()
							.findViewById(R.id.text_views_container));
					int resourceID = Integer.parseInt(e.getMessage());
					String text = getString(resourceID);
					int red = getResources().getColor(R.color.crouton_red);
					MainActivity.showCrouton(getActivity(), red, text);
				}
				catch (Exception e) {
					AnimationsFactory.rippleDisplayException(getView(), getActivity()
							.findViewById(R.id.text_views_container));
					String text = getString(R.string.MATH_ERROR);
					int red = getResources().getColor(R.color.crouton_red);
					MainActivity.showCrouton(getActivity(), red, text);
				}
			}
		}
	}

	/**
	 * The counter starts at 0, so the first equals shows the first hint and sets it to 1. Each
	 * later equals adds one. At 20 the second hint is shown and the counter resets to 1, so that
	 * hint returns every 19 equals until the ANS tutorial is declined.
	 */
	private void showUgualeTutorial() {
		if (showANSTutorial) {
			if (ugualeCounter == 0 || ugualeCounter == MAX) {
				if (ugualeCounter == 0) {
					DialogFactory.showPositiveMessageAllert(getActivity(), getString(R.string.TUTORIAL),
							getString(R.string.TUTORIAL_try_to_longclick_ANS_first), getString(R.string.OK));
					AnimationsFactory.startTutorialBlinkAnimation(getView(), (Button)getView().findViewById(R.id.bottone_ANS));
				} else {
					DialogFactory.showPositiveMessageAllert(getActivity(), getString(R.string.TUTORIAL),
							getString(R.string.TUTORIAL_try_to_longclick_ANS_second), getString(R.string.OK));
					AnimationsFactory.startTutorialBlinkAnimation(getView(), (Button)getView().findViewById(R.id.bottone_ANS));
				}
				if (ugualeCounter == MAX) {
					ugualeCounter = 1;
				} else {
					ugualeCounter++;
				}

			} else {
				ugualeCounter++;
			}
		}
	}
	
	/**
	 * Uses the same cycle as showUgualeTutorial: the dialog appears on the first enter and then
	 * each time enterCounter reaches MAX, after which the counter resets to 1.
	 */
	private void showStackListTutorial() {
		if(showStackListTutorial) {
			if(enterCounter == 0 || enterCounter == MAX) {
				DialogFactory.showPositiveNegativeDialog(getString(R.string.TUTORIAL), 
						getString(R.string.TUTORIAL_RPN_stack), 
						getString(R.string.OK), 
						getString(R.string.TUTORIAL_never_show_again), 
						getActivity(), 
						new DialogInterface.OnClickListener() {
									
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(which == DialogInterface.BUTTON_NEGATIVE) {
							showStackListTutorial = false;
						}
					}
				});
			}
			
			if(enterCounter == MAX) {
				enterCounter = 1;
			} else {
				enterCounter++;
			}
		}
	}

	@Override
	public void onButtonDEGPressed() {
		
		// Samples cannot switch angle mode. Otherwise DEG is toggled and the modes view is
		// refreshed.
		if(!isSample){
			
			counterCanc=0;
			
			if (DEG)
				DEG = false;
			else if (!DEG)
				DEG = true;

			setDisplayPreferenze();
		}
	}

	@Override
	public void swapView() {
		
		counterCanc=0;
		
		// Reading the page once before either change keeps the second check from undoing the first
		// move.
		int current = mViewPager.getCurrentItem();
		if (current == 0) {
			mViewPager.setCurrentItem(1);
		}

		if (current == 1) {
			mViewPager.setCurrentItem(0);
		}
	}

	@Override
	public void onButtonPiuOMeno() {
		
		counterCanc=0;
		
		if(eStatoSpintoUguale)
			eStatoSpintoUguale=false;
		bf.onButtonPiuOMeno(mainDisplay);
	}

	/**
	 * True when the character is a digit, 'e' or the pi symbol, taken from NUMBERS.
	 */
	private boolean isNumber(char character) {

		return NUMBERS.contains(character + "");
	}

	@Override
	public void onButtonVirgola() {
		
		counterCanc=0;
		
		if(eStatoSpintoUguale)
			eStatoSpintoUguale=false;
		bf.onButtonVirgola(mainDisplay);
	}

	@Override
	public void onButtonCanc() {
		
		if(eStatoSpintoUguale)
			eStatoSpintoUguale=false;
		
		/*
		 * if the display is empty and we have a canc pressed
		 * four times consecutively then we call rotateCanc
		 * wich makes an animation
		 */
		if(counterCanc==4 && mainDisplay.getText().toString().isEmpty()){
			AnimationsFactory.rotateCanc(getActivity(), mViewPager.getCurrentItem());
			counterCanc=0;
		}
		else if(mainDisplay.getText().toString().isEmpty()){
			counterCanc++;
		}
		/*
		 * Call the function onButtonCanc which removes
		 * the last used character insered in the display
		 */
		bf.onButtonCanc(mainDisplay, enableThousandSeparator);
	}

	@Override
	public void onLongClickCanc() {
		// The ripple plays on the display container before the text is cleared.
		AnimationsFactory.rippleDisplayOnLongCanc(getView(), getActivity()
				.findViewById(R.id.text_views_container));
		
		counterCanc=0;
		
		if(eStatoSpintoUguale){
			eStatoSpintoUguale=false;
		}
		// On Lollipop and later the clear is delayed 250 ms so the ripple is seen over the old
		// text.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Handler ha=new Handler();
	        Runnable r = new Runnable() {
				
				@Override
				public void run() {
					bf.onLongClickCanc(mainDisplay);
				}
			};
	        ha.postDelayed(r, 250);
		}
		else{
			bf.onLongClickCanc(mainDisplay);
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public void onLongClickANS() {
		
		counterCanc=0;
		
		// Builds a dialog listing the whole history. Taps on its rows go to this fragment's
		// onItemClick and onItemLongClick, which rely on pastOperationsDialog being set here and
		// dismiss it.
		View viewList = getActivity().getLayoutInflater().inflate(
				R.layout.past_operation_list_for_ans_calculator_activity, null);
		pastOperationsDialog = new Dialog(getActivity());
		pastOperationsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pastOperationsDialog.setContentView(viewList);
		pastOperationsDialog.show();
		// Closing the dialog shows the past-operation activity tutorial until that tutorial is
		// declined.
		pastOperationsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(pastOperationActivityTutorial)showPastOperationActivityTutoria();				
			}
		});
		ListView lista = (ListView) viewList.findViewById(R.id.listExample);
		
		ArrayList<PastOperation> elements = getElements();
		CustomAdapter adapter = new CustomAdapter(getActivity(), 
				R.layout.past_operation_list_item, elements);
		lista.setAdapter(adapter);
		lista.setOnItemClickListener(this);
		lista.setOnItemLongClickListener(this);
		
		showLongClickANSTutorial();

	}
	
	private void showPastOperationActivityTutoria() {
		DialogFactory.showPositiveNegativeDialog(getString(R.string.TUTORIAL),
				getString(R.string.TUTORIAL_past_operation_activity),
				getString(R.string.OK),
				getString(R.string.TUTORIAL_never_show_again),
				getActivity(),
				new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(which==DialogInterface.BUTTON_NEGATIVE)pastOperationActivityTutorial=false;							
			}
		});
	}
	
	/**
	 * Declining here also clears showANSTutorial, which stops the equals hints, because the user
	 * has now opened the list. The ANS button blink started by showUgualeTutorial is stopped
	 * either way.
	 */
	private void showLongClickANSTutorial() {
		if(showPastOperationListTutorial) {
			DialogFactory
			.showPositiveNegativeDialog(
					getString(R.string.TUTORIAL),
					getString(R.string.TUTORIAL_ANS_text),
					getString(R.string.OK),
					getString(R.string.TUTORIAL_never_show_again),
					getActivity(),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(
								DialogInterface dialog, int which) {
							if (which == DialogInterface.BUTTON_NEGATIVE) {
								showANSTutorial = false;
								showPastOperationListTutorial=false;
							}

						}
					});
		}
		AnimationsFactory.stopTutorialBlinkAnimation(getView());
	}

	@Override
	public void closeAllBrackets() {
		
		counterCanc=0;
		
		bf.closeAllBrackets(mainDisplay);
	}

	// Move the cursor right or left in the mainDisplay
	@Override
	public void moveCursor(String direction) {
		
		counterCanc=0;
		
		bf.moveCursor(mainDisplay, direction);
	}

	@Override
	public void onButtonMC() {

		counterCanc=0;
		
		// Clearing resets memory to an empty Memory and updates the MEM marker. Clearing an empty
		// memory only shows a red message.
		if (!memoria.isEmpty()) {
			
			memoria = new Memory();
			isMemoryEmpty = memoria.isEmpty();
			setDisplayPreferenze();
		} else {
			String text = getString(R.string.MC_empty_mem);
			int red = getResources().getColor(R.color.crouton_red);
			MainActivity.showCrouton(getActivity(), red, text);
		}
	}

	@Override
	public void onButtonMR() {

		counterCanc=0;
		String res;

		// The string "null" means memory holds no value.
		res = memoria.getValue();

		if (!res.equals("null")) {
			if (res.contains("E"))
				res = scientificFormatter.format(memoria
						.getValueBigDecimal());
			else
				res = normalFormatter.format(memoria.getValueBigDecimal());
			if (mainDisplay.getText() != null && !mainDisplay.getText().toString().isEmpty()) {
				int posizioneCursore = mainDisplay.getSelectionStart();
				String currentText = mainDisplay.getText().toString();
				String primaParteStringa = currentText.subSequence(0,
						posizioneCursore).toString();
				String secondaparteStringa = currentText.subSequence(
						posizioneCursore, currentText.length()).toString();

				// The value is inserted at the cursor only if the character before the cursor is
				// not a number character; otherwise it replaces the whole display. Example: with
				// "3+" and the cursor at the end, memory 5 gives "3+5" with the cursor at 3. With
				// "3" the display becomes "5".
				if (posizioneCursore != 0
						&& !isNumber(primaParteStringa.charAt(primaParteStringa
								.length() - 1))) {
					primaParteStringa = primaParteStringa + res;

					mainDisplay.setTextThousandSeparatorSafe(primaParteStringa
							+ secondaparteStringa);
					
					mainDisplay.setSelection(res.length() + posizioneCursore);
				} else {
					mainDisplay.setTextThousandSeparatorSafe(res);
					
					mainDisplay.setSelection(res.length());
				}
				
			} else {
				mainDisplay.setTextThousandSeparatorSafe(res);
				
				mainDisplay.setSelection(res.length());
			}
		} else {
			String text = getString(R.string.MR_no_value_to_print);
			int red = getResources().getColor(R.color.crouton_red);
			MainActivity.showCrouton(getActivity(), red, text);
		}
	}

	@Override
	public void onButtonMS() {
		

		counterCanc=0;

		String actualValue = mainDisplay.getText().toString();

		if (actualValue != null && !actualValue.isEmpty()) {
			try {
				// Spaces are thousand separators on the display, so they are removed before the
				// engine parses the value.
				memoria.setValue(actualValue.replace(" ", ""));
				// Marks the display as done, so the next digit starts a new number instead of
				// extending the stored one.
				eStatoSpintoUguale = true;
				isMemoryEmpty = memoria.isEmpty();
				setDisplayPreferenze();
			} catch (MathErrorException e) {
				int resourceID = Integer.parseInt(e.getMessage());
				String text = getString(resourceID);
				int red = getResources().getColor(R.color.crouton_red);
				MainActivity.showCrouton(getActivity(), red, text);
			}
		} else {
			String text = getString(R.string.MS_no_text);
			int red = getResources().getColor(R.color.crouton_red);
			MainActivity.showCrouton(getActivity(), red, text);
		}
	}

	@Override
	public void onButtonMPiu() {

		counterCanc=0;

		String actualValue = mainDisplay.getText().toString();

		if (actualValue != null && !actualValue.isEmpty()) {
			try {
				// Adds the display value to memory. A parse failure is reported through the
				// resource id carried by the exception.
				memoria.MPiu(actualValue.replace(" ", ""));
				eStatoSpintoUguale = true;
				isMemoryEmpty = memoria.isEmpty();
				setDisplayPreferenze();
			} catch (MathErrorException e) {
				int resourceID = Integer.parseInt(e.getMessage());
				String text = getString(resourceID);
				int red = getResources().getColor(R.color.crouton_red);
				MainActivity.showCrouton(getActivity(), red, text);
			}
		} else {
			String text = getString(R.string.M_piu_no_text);
			int red = getResources().getColor(R.color.crouton_red);
			MainActivity.showCrouton(getActivity(), red, text);
		}
	}

	@Override
	public void onButtonMMeno() {

		counterCanc=0;

		String actualValue = mainDisplay.getText().toString();

		if (actualValue != null && !actualValue.isEmpty()) {
			try {
				// Subtracts the display value from memory, with the same error handling as M+.
				memoria.MMeno(actualValue.replace(" ", ""));
				eStatoSpintoUguale = true;
				isMemoryEmpty = memoria.isEmpty();
				setDisplayPreferenze();
			} catch (MathErrorException e) {
				int resourceID = Integer.parseInt(e.getMessage());
				String text = getString(resourceID);
				int red = getResources().getColor(R.color.crouton_red);
				MainActivity.showCrouton(getActivity(), red, text);
			}
		} else {
			String text = getString(R.string.M_meno_no_text);
			int red = getResources().getColor(R.color.crouton_red);
			MainActivity.showCrouton(getActivity(), red, text);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (eStatoSpintoUguale)
			eStatoSpintoUguale = false;

		TextView viewResult = (TextView) view.findViewById(R.id.textViewResult);

		String result = viewResult.getText().toString();

		if (result != null && !result.isEmpty()) {
			// Rows show results prefixed with "=", which is stripped before insertion. The same
			// cursor rule as onButtonMR decides between inserting and replacing.
			result = result.replace("=", "");
			if (mainDisplay.getText() != null && !mainDisplay.getText().toString().isEmpty()) {
				int posizioneCursore = mainDisplay.getSelectionStart();
				String currentText = mainDisplay.getText().toString();
				String primaParteStringa = currentText.subSequence(0,
						posizioneCursore).toString();
				String secondaparteStringa = currentText.subSequence(
						posizioneCursore, currentText.length()).toString();

				if (posizioneCursore != 0
						&& !isNumber(primaParteStringa.charAt(primaParteStringa
								.length() - 1))) {
					primaParteStringa = primaParteStringa + result;

					mainDisplay.setTextThousandSeparatorSafe(primaParteStringa
							+ secondaparteStringa);

					mainDisplay.setSelection(result.length() + posizioneCursore);
				} else {
					mainDisplay.setTextThousandSeparatorSafe(result);
					
					mainDisplay.setSelection(result.length());
				}
			} else {
				mainDisplay.setTextThousandSeparatorSafe(result);
				mainDisplay.setSelection(result.length());
			}
		}

		// This listener is attached only to the ANS dialog's list, so the dialog is the one built
		// in onLongClickANS.
		pastOperationsDialog.dismiss();

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {

		if (eStatoSpintoUguale)
			eStatoSpintoUguale = false;

		TextView viewOperazione = (TextView) view
				.findViewById(R.id.textViewOperations);

		String operazione = viewOperazione.getText().toString();

		// The placeholder row is compared ignoring spaces and is never copied to the display.
		if (!operazione.replace(" ", "").equals(
				noOperationsString.replace(" ", ""))) {
			mainDisplay
					.setTextThousandSeparatorSafe(operazione);
			
			mainDisplay.setSelection(operazione.length());
		}
		pastOperationsDialog.dismiss();

		return true;
	}

	@Override
	public String toString() {
		return "CalculatorFragment";
	};

	public boolean onNavigationItemSelected(int itemPosition, long itemId, MainActivity ma) {
		// Returns false when the chosen layout is already active or RPN mode is on. Otherwise it
		// stores the new navIndex and swaps in a fresh fragment, whose onCreate reads that index
		// to pick its buttons.
		if((itemPosition==0 && !hardcoreButtons) || (itemPosition == 1 && hardcoreButtons) || rpnEnabled)
			return false;
		
		if(itemPosition==0 && hardcoreButtons) {
			MainActivity.doTransactionAnimation = true;
			SharedPreferences settings = ma.getSharedPreferences(
					"MyPrefsFileCalculator", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("navIndex", 0);
			editor.commit();
			ma.performFragmentTransactionNoBackStack(new CalculatorFragment());
		}
		else if(itemPosition == 1 && !hardcoreButtons) {
			MainActivity.doTransactionAnimation = true;
			SharedPreferences settings = ma.getSharedPreferences(
							"MyPrefsFileCalculator", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("navIndex", 1);
			editor.commit();
			ma.performFragmentTransactionNoBackStack(new CalculatorFragment());
		}
		return true;
	}


	@Override
	public void addSeparator() {
		// Works only with the visible history list and does nothing while the list holds the
		// placeholder.
		if (!isSample && showPastOperationList) {
			if(pastOperationElements.get(0).getOperation().equalsIgnoreCase(noOperationsString)) {
				return;
			}

			// The separator is recorded in the keeper first, so the reloaded list below includes
			// it.
			pastOperationListKeeper.setSeparator();

			ArrayList<PastOperation> updated = getPastOps();

			for (int i = 0; i < pastOperationElements.size(); i++) {
				pastOperationElements.remove(i);
			}

			pastOperationAdapter.clear();

			for (int i = 0; i < updated.size(); i++) {
				pastOperationElements.add(updated.get(i));
			}

			pastOperationAdapter.notifyDataSetChanged(); 
			listView.setSelection(pastOperationElements.size()+1);
			
		}
	}

	@Override
	public void clearPastOperationsHistory() {
		// Only the on-screen list and pastOperationListSize are reset here; the keeper's stored
		// entries are not removed. With the size at 0 the list shows the placeholder, and the next
		// equals raises the size to 1.
		if (!isSample && showPastOperationList) {
			if(pastOperationElements.get(0).getOperation().equalsIgnoreCase(noOperationsString)) {
				return;
			}
			
			// Rows fade out and slide right over 400 ms in reverse order. The Handler then swaps
			// in the placeholder once the animation ends, and rows slide back in from the left.
			AnimationSet set = new AnimationSet(true);
			
			Animation animation = new AlphaAnimation(1.0f, 0.0f);
			animation.setDuration(400);
			set.addAnimation(animation);
			animation = new TranslateAnimation(
			    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.7f,
			        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
			animation.setDuration(400);
			set.addAnimation(animation);
			LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
			controller.setOrder(LayoutAnimationController.ORDER_REVERSE);
			listView.setLayoutAnimation(controller);
			controller.start();
			listView.invalidate();
			
			Handler handler = new Handler();
			Runnable runnable = new Runnable() {
				
				@Override
				public void run() {
					for (int i = 0; i < pastOperationElements.size(); i++) {
						pastOperationElements.remove(i);
					}
					pastOperationAdapter.clear();
					pastOperationListSize=0;
					pastOperationElements.add(new PastOperation(noOperationsString, "", "", false,
							PastOperation.NO_MESSAGE));
					pastOperationAdapter.notifyDataSetChanged();
					
					AnimationSet set = new AnimationSet(true);
					
					Animation animation = new AlphaAnimation(0.0f, 1.0f);
					animation.setDuration(400);
					set.addAnimation(animation);
					animation = new TranslateAnimation(
					    Animation.RELATIVE_TO_SELF, -0.7f, Animation.RELATIVE_TO_SELF, 0.0f,
					        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
					animation.setDuration(400);
					set.addAnimation(animation);
					LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
					controller.setOrder(LayoutAnimationController.ORDER_REVERSE);
					listView.setLayoutAnimation(controller);
					controller.start();
					listView.invalidate();
					
				}
			};
			handler.postDelayed(runnable, 400);
		}
	}
	
	public void setEStatoSpintoUguale(boolean value){
		eStatoSpintoUguale = value;
	}

	/*
	 * true = sample, false = not sample
	 */
	public static void setSample(boolean value, Activity c) {
		// The flag is kept in a static for this process and also persisted as "isSample" in the
		// calculator preferences.
		isSample = value;
		SharedPreferences settings = c.getSharedPreferences("MyPrefsFileCalculator", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("isSample", value);
		editor.commit();
	}

	public static void setThemeSample(String string) {
		sampleTheme = string;
	}
	
	public static boolean isSample() {
		return isSample;
	}
	
	/*
	 *  Things for RPN below
	 */
	
	@Override
	public void onButtonEnter() {
		if(!isSample) {
			counterCanc=0;
			if(!mainDisplay.getText().toString().isEmpty()) {
				String result;
				String humanString = mainDisplay.getText().toString();
				String computableString = fromHumanStringToComputableString(humanString);
				// Covers a fragment whose RPN calculator was not created in onCreate.
				if(rpnCalc == null) {
					rpnCalc = new RPNCalculator();
				}
				try {
					rpnCalc.push(computableString, DEG);
					Numero resultN = rpnCalc.getLastElement();
					/*
					 * If we have a result and this is not a complex
					 * result we format the result in the correct way
					 */
					if (!resultN.getValore().contains("j") && !(resultN.getValore().contains("i"))) {
						NumeroReale num;
						if(!resultN.isReal()) {
							 num= new NumeroReale(resultN.getValore());
						}
						else {
							num = (NumeroReale) resultN;
						}
						
						BigDecimal resultBigD = num.getBigDecimalValue();
						if (resultBigD.toEngineeringString().contains("E")) {
							result = CalculatorFragment.scientificFormatter
									.format(resultBigD);
						} else {
							resultBigD = resultBigD
									.setScale(CalculatorFragment.precision,
											RoundingMode.HALF_UP);
							result = CalculatorFragment.normalFormatter
									.format(resultBigD);
						}
						ANS = num;
					}
					else{
						result = resultN.getValore(); 
						ANS = resultN;
					}
					result=result.replace("j", "i");
					expressionDisplay.setText(humanString);
					mainDisplay.setTextThousandSeparatorSafe(result);
					mainDisplay.setSelection(result.length());
					
					eStatoSpintoUguale = true;
					
					updateRPNStack();
					showStackListTutorial();
					
					} catch (MathErrorException e) {
					AnimationsFactory.rippleDisplayException(getView(), getActivity()
							.findViewById(R.id.text_views_container));
					int resourceID = Integer.parseInt(e.getMessage());
					String text = getString(resourceID);
					int red = getResources().getColor(R.color.crouton_red);
					MainActivity.showCrouton(getActivity(), red, text);
					}
					catch (Exception e) {
						AnimationsFactory.rippleDisplayException(getView(), getActivity()
								.findViewById(R.id.text_views_container));
						String text = getString(R.string.MATH_ERROR);
						int red = getResources().getColor(R.color.crouton_red);
						MainActivity.showCrouton(getActivity(), red, text);
					}
				}
		}	
	}
	
	public void updateRPNStack() {
		ArrayList<String> uStack = rpnCalc.getStackList();
		// When the list shows only the empty-stack placeholder and the stack now has entries, the
		// placeholder is replaced with the top element. Otherwise the list is rebuilt from the
		// whole stack, with the placeholder added when the stack is empty.
		if(sStack.size()==1 && sStack.get(0).equalsIgnoreCase(emptyStackString) && !uStack.isEmpty()){
			sStack.remove(0);
			sStack.add(uStack.get(uStack.size()-1));
		}
		else {
			if(uStack.isEmpty()) {
				
				uStack.add(getString(R.string.empty_stack));
			}
			sStack.clear();
			sStack.addAll(uStack);
		}
		pastOperationAdapter.notifyDataSetChanged();
		// Scrolls past the last row so the top of the stack is visible.
		listView.setSelection(sStack.size()+1);
	}
	
	/**
	 * Clears the stack, removes its saved file so it does not come back on restart, and refreshes
	 * the list.
	 */
	public void clearStack() {
		rpnCalc.clearStack();
		rpnSaverLoader.deleteFileRPNStack();
		updateRPNStack();
	}
	
	public boolean isRPN() {
		return rpnEnabled;
	}
}
