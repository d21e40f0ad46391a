/*
 * Restyles a calculator screen's existing views in place for one of two themes, a light one and an
 * all-black one, and creates no layouts of its own. Each public method first reads the landscape
 * and tablet flags from boolean resources and sets the static tablet and grapher flags, then
 * recolors containers and text views, and then walks lists of button views to set a typeface, text
 * colors, ripple and backgrounds. The private helpers gather those lists by id from the given view
 * and also read the static flags, so they depend on an apply method having set them first. Ids
 * missing from the current layout come back as nulls in the lists, and every styling loop skips
 * them, so one routine serves the phone, tablet, matrix, converter and grapher layouts.
 */
package it.torbenix.meltania.main;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import it.meltania.R;
import it.torbenix.meltania.navigationDrawer.NavDrawerItemSelectedHolder;
import it.torbenix.meltania.utils.RippleButton;
import it.torbenix.meltania.utils.RippleView;

import java.util.ArrayList;

/**
 * Stateless apart from the two static flags below; all members are static and act only on the
 * views passed in.
 */
public class ThemeEngine
{

	/**
	 * Shared between the apply methods and the list helpers: each apply method overwrites both
	 * before any helper runs, and both stay false until the first apply call. isGrapher is true
	 * only when NavDrawerItemSelectedHolder.getIndx() returns 3.
	 */
	@SuppressWarnings("unused")
	static boolean isTablet, isGrapher;

	/**
	 * Light theme: light gray and green containers, Roboto light text with selector colors,
	 * ripples, and a dark gray drawable behind a layout-dependent set of keys. The view is
	 * dereferenced immediately, so it must not be null here, unlike in the dark theme method.
	 */
	public static void applyAndroidLTheme(Activity context, View view)
	{
		boolean isLandscape = context.getResources().getBoolean(R.bool.landscape);
		isTablet = context.getResources().getBoolean(R.bool.isTablet);
		isGrapher = NavDrawerItemSelectedHolder.getIndx() == 3;

		// RPN is true only when a bottone_enter view exists and is VISIBLE; a hidden or absent
		// enter button gives false. It is read only when styling bottone_i on tablets.
		boolean RPN;
		Button enter = ((Button) view.findViewById(R.id.bottone_enter));
		if (enter != null && enter.getVisibility() == View.VISIBLE)
		{
			RPN = true;
		}
		else
		{
			RPN = false;
		}

		// Sets the shared MainActivity flag to false before any key is restyled.
		MainActivity.enableKeysAnimations = false;

		Toolbar tb = (Toolbar) context.findViewById(R.id.toolbar);

		// The theme and the light popup overlay are applied only when the activity holds a Toolbar
		// with this id; without one, only the views are recolored.
		if (tb != null)
		{
			context.setTheme(R.style.Theme_Blue_actionbar);
			tb.setPopupTheme(R.style.ThemeOverlay_AppCompat_Light);
		}

		// 0xFF000000 is ARGB with alpha FF (fully opaque) and zero red, green and blue, so the
		// navigation bar is tinted opaque black.
		MainActivity.setNavigationBarTint(0xFF000000, context);

		// LAYOUTS:
		LinearLayout tabletRootMatrix = (LinearLayout) view.findViewById(R.id.matrix_main_fragment_linear_layout);
		LinearLayout tabletRootConverterUnit = (LinearLayout) view.findViewById(R.id.converter_units_linear_layout_tablet);
		LinearLayout tabletRootConverterBase = (LinearLayout) view.findViewById(R.id.converter_base_linear_layout_tablet);
		LinearLayout grapherBackground = (LinearLayout) view.findViewById(R.id.grapher_linear_layout_tablet);

		// The matrix root is recolored only on tablets, while the converter and grapher roots
		// below are recolored whenever they exist in the view.
		if (tabletRootMatrix != null && isTablet)
		{
			tabletRootMatrix.setBackgroundColor(context.getResources().getColor(R.color.android_l_button_not_enabled_color));
		}

		if (tabletRootConverterUnit != null)
		{
			tabletRootConverterUnit.setBackgroundColor(context.getResources().getColor(R.color.android_l_button_not_enabled_color));
		}

		if (tabletRootConverterBase != null)
		{
			tabletRootConverterBase.setBackgroundColor(context.getResources().getColor(R.color.android_l_button_not_enabled_color));
		}

		if (grapherBackground != null)
		{
			grapherBackground.setBackgroundColor(context.getResources().getColor(R.color.android_l_light_gray));
		}

		TableLayout firstKeyboardContainer = (TableLayout) view.findViewById(R.id.main_layout);
		TableLayout secondaryKeyboardContainer = (TableLayout) view.findViewById(R.id.secondary_layout);

		// color is reused: light gray for the first keyboard container, then green from the next
		// assignment on, so the tablet rows and second keyboard buttons below are painted green,
		// not gray.
		int color = view.getResources().getColor(R.color.android_l_light_gray);

		if (firstKeyboardContainer != null)
		{
			firstKeyboardContainer.setBackgroundColor(color);
			// Padding is zeroed so the keyboard container adds no inset around its keys.
			firstKeyboardContainer.setPadding(0, 0, 0, 0);
		}

		color = view.getResources().getColor(R.color.android_l_green);
		if (secondaryKeyboardContainer != null)
		{
			secondaryKeyboardContainer.setBackgroundColor(color);
		}

		// Tablet portrait: the second keyboard rows get the green background, and the separator
		// row is set to GONE so it takes no space at all, rather than just being invisible.
		if (isTablet && !isLandscape)
		{
			ArrayList<TableRow> rows = new ArrayList<TableRow>();

			rows.add((TableRow) view.findViewById(R.id.tableRow2_0_0));
			rows.add((TableRow) view.findViewById(R.id.tableRow2_0));
			rows.add((TableRow) view.findViewById(R.id.tableRow2_1));
			rows.add((TableRow) view.findViewById(R.id.tableRow2_2));
			rows.add((TableRow) view.findViewById(R.id.tableRow2_3));
			rows.add((TableRow) view.findViewById(R.id.tableRowSeparator));

			for (TableRow r : rows)
			{
				// findViewById returns null for rows not in this layout, so every row is
				// null-checked before use.
				if (r != null)
				{
					r.setBackgroundColor(color);

					if (r.getId() == R.id.tableRowSeparator)
					{
						r.setVisibility(View.GONE);
					}
				}
			}

		}
		else if (isTablet && isLandscape)
		{
			// Tablet landscape: every second keyboard button is painted green. The three
			// bottone_a_caso views are made VISIBLE but disabled, so they show as keys that cannot
			// be pressed.
			ArrayList<View> buttons = new ArrayList<View>();
			buttons = caricaButtonSecondKeyboard(view);

			for (View b : buttons)
			{
				if (b != null)
				{
					b.setBackgroundColor(color);

					// add secondo livello bottoni
					if (b.getId() == R.id.bottone_a_caso4 || b.getId() == R.id.bottone_a_caso5 || b.getId() == R.id.bottone_a_caso6)
					{
						b.setVisibility(View.VISIBLE);
						b.setEnabled(false);
					}
				}
			}

			// TextView-buttons --> separatori:
			TextView sep1 = (TextView) view.findViewById(R.id.bottone_serparatore1);
			TextView sep2 = (TextView) view.findViewById(R.id.bottone_serparatore2);
			TextView sep3 = (TextView) view.findViewById(R.id.bottone_serparatore3);
			TextView sep4 = (TextView) view.findViewById(R.id.bottone_serparatore4);
			TextView sep5 = (TextView) view.findViewById(R.id.bottone_serparatore5);
			TextView sep6 = (TextView) view.findViewById(R.id.bottone_serparatore6);

			// The separators are hidden only when the first five are all found; the sixth is
			// optional and hidden only if present.
			if (sep1 != null && sep2 != null && sep3 != null && sep4 != null && sep5 != null)
			{
				sep1.setVisibility(View.GONE);
				sep2.setVisibility(View.GONE);
				sep3.setVisibility(View.GONE);
				sep4.setVisibility(View.GONE);
				sep5.setVisibility(View.GONE);

				if (sep6 != null)
				{
					sep6.setVisibility(View.GONE);
				}

			}
		}

		ArrayList<View> buttonsDarkGray = new ArrayList<View>();
		// First keyboard pass. Each non-null entry is cast to RippleView, so any view found under
		// these ids must be a RippleView or a ClassCastException is thrown.
		buttonsDarkGray = caricaButtonsFirstKeyboard(view);

		for (View b : buttonsDarkGray)
		{
			View tmpButton = b;
			// Grapher:
			if (isGrapher && !isTablet && tmpButton != null)
			{
				if (tmpButton.getId() == R.id.bottone_valore_assoluto_grapher)
				{
					tmpButton = null;
				}
			}

			if (isGrapher && !isTablet && tmpButton != null)
			{
				if (tmpButton.getId() == R.id.bottone_esponenziale_grapher)
				{
					tmpButton = null;
				}
			}

			// bottone_logaritmo_grapher is skipped here only on a grapher tablet in landscape,
			// which is exactly the case where the second pass keeps it.
			if (isGrapher && isTablet && isLandscape && tmpButton != null)
			{
				if (tmpButton.getId() == R.id.bottone_logaritmo_grapher)
				{
					tmpButton = null;
				}
			}

			// A nulled entry keeps whatever styling its layout gave it; only the surviving buttons
			// get the font, selector1 text colors, a ripple and a light gray ripple color.
			if (tmpButton != null)
			{
				Typeface face;
				face = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-LightNew.ttf");

				((RippleView) tmpButton).setTypeface(face);
				((RippleView) tmpButton).setTextColor(context.getResources().getColorStateList(R.color.android_l_text_color_selector1));

				((RippleView) tmpButton).enableRipple(true);
				((RippleView) tmpButton).setRippleColor(Color.LTGRAY);

				// The bottone_canc view is cast to both RippleView and ImageButton here, so it
				// must be both. Its image comes from a StateListDrawable: the pressed image is
				// added before the empty state set, because the first matching state wins and the
				// empty set matches every state, so adding it first would hide the pressed image.
				if (tmpButton.getId() == R.id.bottone_canc)
				{
					StateListDrawable states = new StateListDrawable();
					Resources res = context.getResources();
					states.addState(new int[] { android.R.attr.state_pressed }, res.getDrawable(R.drawable.bottone_canc1_android_l_pressed));
					states.addState(new int[] {}, res.getDrawable(R.drawable.bottone_canc1_android_l_not_pressed));

					int sdk = android.os.Build.VERSION.SDK_INT;

					if (sdk < 16)
					{
						((ImageButton) tmpButton).setImageDrawable(states);
					}
					else
					{
						((ImageButton) tmpButton).setImageDrawable(states);
					}
				}
			}
		}

		// Second keyboard pass, now using text color selector2. The list is rebuilt, so in tablet
		// landscape the helper's visibility side effects run a second time.
		buttonsDarkGray = caricaButtonSecondKeyboard(view);

		for (View b : buttonsDarkGray)
		{
			View tmpButton = b;

			// Grapher tablet:
			if (isGrapher && isTablet && tmpButton != null)
			{
				if (tmpButton.getId() == R.id.bottone_valore_assoluto_grapher)
				{
					tmpButton = null;
				}
			}

			// caricaButtonSecondKeyboard already leaves out bottone_esponenziale_grapher on a
			// grapher tablet, so this check only matters if the list changes.
			if (isGrapher && isTablet && tmpButton != null)
			{
				if (tmpButton.getId() == R.id.bottone_esponenziale_grapher)
				{
					tmpButton = null;
				}
			}

			// The logarithm grapher button is kept in this pass only on a grapher tablet in
			// landscape; in every other grapher layout it was styled by the first pass instead.
			if (isGrapher && (!isTablet || !isLandscape))
			{
				if (tmpButton != null)
				{
					if (tmpButton.getId() == R.id.bottone_logaritmo_grapher)
					{
						tmpButton = null;
					}
				}

			}

			if (tmpButton != null)
			{
				Typeface face;
				face = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-LightNew.ttf");

				((RippleView) tmpButton).setTypeface(face);
				((RippleView) tmpButton).setTextColor(context.getResources().getColorStateList(R.color.android_l_text_color_selector2));

				((RippleView) tmpButton).enableRipple(true);

				// Tablet RPN layout: bottone_i is switched back to the dark gray look, with a dark
				// gray background, selector1 text and a light gray ripple, overriding the
				// selector2 color set just above.
				if (isTablet && RPN == true && tmpButton.getId() == R.id.bottone_i)
				{
					tmpButton.setBackgroundColor(context.getResources().getColor(R.color.android_l_dark_gray));
					((RippleView) tmpButton).setTextColor(context.getResources().getColorStateList(R.color.android_l_text_color_selector1));
					((RippleView) tmpButton).setRippleColor(Color.LTGRAY);
				}
			}
		}

		// The dark gray list depends on the layout. Tablet landscape and tablet portrait grapher
		// each have their own list, any other landscape uses the phone landscape list, and
		// everything else falls to portrait. Example: a tablet in portrait outside the grapher
		// reaches the portrait helper, which adds its tablet-only converter keys because isTablet
		// is true.
		ArrayList<RippleButton> darkGrayBttn = new ArrayList<RippleButton>();

		if (isTablet && isLandscape)
		{
			darkGrayBttn = caricaButtonsDarkGray_TABLET_LANDSCAPE(view);
		}
		else if (isTablet && !isLandscape && isGrapher)
		{
			darkGrayBttn = caricaButtonsDarkGray_TABLET_PORTRAIT_grapher(view);
		}
		else if (isLandscape)
		{
			darkGrayBttn = caricaButtonsDarkGray_LANDSCAPE(view);
		}
		else
		{ // portrait
			darkGrayBttn = caricaButtonsDarkGray_PORTRAIT(view);
		}

		for (RippleButton b : darkGrayBttn)
		{
			if (b != null)
			{
				// setBackground exists only from API 16, so older devices use
				// setBackgroundDrawable with the same drawable.
				int sdk = android.os.Build.VERSION.SDK_INT;
				if (sdk < 16)
				{
					b.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.android_l_dark_gray_buttons_bg));
				}
				else
				{
					b.setBackground(context.getResources().getDrawable(R.drawable.android_l_dark_gray_buttons_bg));
				}
			}
		}
	}

	/**
	 * Dark theme: black backgrounds, white text and white ripples across the activity and the
	 * fragment view. Unlike the light theme it accepts a null view and also sets the status bar
	 * and the support action bar colors.
	 */
	public static void applyAloneInTheDarkTheme(Activity context, View view)
	{

		// without a view, lookups below run on an empty placeholder
		if (view == null)
		{
			// A fresh View has no children and no id, so every findViewById on it returns null;
			// only the lookups made on the activity below take effect.
			view = new View(context);
		}

		int black = context.getResources().getColor(R.color.black);
		int white = context.getResources().getColor(R.color.white);
		
		boolean isLandscape = context.getResources().getBoolean(R.bool.landscape);
		isTablet = context.getResources().getBoolean(R.bool.isTablet);
		isGrapher = NavDrawerItemSelectedHolder.getIndx() == 3;

		// KitKat:
		if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT)
		{
			SystemBarTintManager tintManager = new SystemBarTintManager(context);

			int colorTransparent = (context.getResources().getColor(R.color.transparent));

			if (MainActivity.fullScreenOn)
			{
				tintManager.setStatusBarTintEnabled(false);
				tintManager.setStatusBarTintColor(colorTransparent);
			}
			else
			{
				tintManager.setStatusBarTintEnabled(true);
				tintManager.setStatusBarTintColor(black);
			}
}

		// LOLLIPOP
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT)
		{
			Window window = context.getWindow();
			window.setStatusBarColor(black);
		}

		
		((ActionBarActivity) context).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(black));

		Toolbar tb = (Toolbar) context.findViewById(R.id.toolbar);

		if (tb != null)
		{
			context.setTheme(R.style.Theme_dark);
			tb.setPopupTheme(R.style.Theme_AppCompat);
		}

	
		
		// LAYOUTS:
		LinearLayout root = (LinearLayout) context.findViewById(R.id.calculator_activity_linear_layout);
		LinearLayout rootMatrix = (LinearLayout) context.findViewById(R.id.matrix_main_fragment_linear_layout);
		RelativeLayout displayMatrixBackground =(RelativeLayout) context.findViewById(R.id.matrix_views_container); 
		
		// tablet
		LinearLayout tabletRootMatrix = (LinearLayout) view.findViewById(R.id.matrix_main_fragment_linear_layout);
		ViewPager matrixViewPager = (ViewPager) view.findViewById(R.id.matrix_viewpager);
		
		LinearLayout tabletRootConverterUnit = (LinearLayout) view.findViewById(R.id.converter_units_linear_layout_tablet);
		LinearLayout tabletRootConverterBase = (LinearLayout) view.findViewById(R.id.converter_base_linear_layout_tablet);

		// main_layout is the same id later read as the first keyboard TableLayout, so that
		// container is painted black in both steps.
		View converterUnitsBackground = view.findViewById(R.id.main_layout);

		if (root != null)
		{
			root.setBackgroundColor(black);
		}

		if (rootMatrix != null)
		{
			rootMatrix.setBackgroundColor(black);
		}
		
		if(displayMatrixBackground!=null){
			displayMatrixBackground.setBackgroundColor(black);
		}

		if (tabletRootMatrix != null)
		{
			tabletRootMatrix.setBackgroundColor(black);
		}
		
		if(matrixViewPager!=null){
			matrixViewPager.setBackgroundColor(black);
		}

		if (tabletRootConverterUnit != null)
		{
			tabletRootConverterUnit.setBackgroundColor(black);
		}

		if (tabletRootConverterBase != null)
		{
			tabletRootConverterBase.setBackgroundColor(black);
		}

		if (converterUnitsBackground != null)
		{
			converterUnitsBackground.setBackgroundColor(black);
		}

		TableLayout firstKeyboardContainer = (TableLayout) view.findViewById(R.id.main_layout);
		TableLayout secondaryKeyboardContainer = (TableLayout) view.findViewById(R.id.secondary_layout);

		EditText rowsET = (EditText) view.findViewById(R.id.number_of_rows_edit_text_1);
		EditText colsET = (EditText) view.findViewById(R.id.number_of_cols_edit_text_1);
		// titleStrip is reused as a scratch variable for several unrelated strip and container
		// views below.
		View titleStrip = view.findViewById(R.id.pager_title_strip); // line sopra titile strip -->matrici

		if (rowsET != null && colsET != null)
		{
			rowsET.setTextColor(white);
			colsET.setTextColor(white);
		}

		if (titleStrip != null)
		{
			titleStrip.setBackgroundColor(black);
		}
		
		titleStrip = view.findViewById(R.id.pageStripeMatriceA);
		
		// When pageStripeMatriceA is found, pageStripeMatriceB and matrix2_fragment_container are
		// expected in the same view and are used without a null check.
		if(titleStrip!=null){
		titleStrip.setBackgroundColor(black);
		
		titleStrip = view.findViewById(R.id.pageStripeMatriceB);
		titleStrip.setBackgroundColor(black);
	
		titleStrip = view.findViewById(R.id.matrix2_fragment_container);
		titleStrip.setBackgroundColor(black);
		}
	
		// CONVERTER-UNITS: container--> parameters & display
		View parametersBackground = view.findViewById(R.id.tableRow0);
		View displayContainer = view.findViewById(R.id.units_container);

		TextView valueTV = (TextView) view.findViewById(R.id.converter_textView_value);
		TextView fromTV = (TextView) view.findViewById(R.id.converter_textView_from);
		TextView toTV = (TextView) view.findViewById(R.id.converter_textView_to);
		TextView resultTV = (TextView) view.findViewById(R.id.converter_textView_result);

		// The guard covers four of the six views; toTV and resultTV are expected whenever those
		// four exist.
		if (parametersBackground != null && displayContainer != null && valueTV != null && fromTV != null)
		{
			parametersBackground.setBackgroundColor(black);
			displayContainer.setBackgroundColor(black);

			valueTV.setTextColor(white);
			fromTV.setTextColor(white);
			toTV.setTextColor(white);
			resultTV.setTextColor(white);
		}

		// CONVERTER-BASE:
		View display = view.findViewById(R.id.deciBinHexa_container);
		TextView decTV = (TextView) view.findViewById(R.id.textViewDec);
		TextView binTV = (TextView) view.findViewById(R.id.textViewBin);
		TextView octTV = (TextView) view.findViewById(R.id.textViewOct);
		TextView hexTV = (TextView) view.findViewById(R.id.textViewHex);

		// Only the container is checked, so the four base text views are expected whenever
		// deciBinHexa_container is found.
		if (display != null)
		{
			display.setBackgroundColor(black);

			decTV.setTextColor(white);
			binTV.setTextColor(white);
			octTV.setTextColor(white);
			hexTV.setTextColor(white);
		}

		// GRAPHER:
		display = view.findViewById(R.id.text_views_container);
		TextView fxTV = (TextView) view.findViewById(R.id.fx);
		TextView gxTV = (TextView) view.findViewById(R.id.gx);

		if (display != null && fxTV != null && gxTV != null)
		{
			display.setBackgroundColor(black);

			fxTV.setTextColor(white);
			gxTV.setTextColor(white);
		}

		//backgroundGapher
		display = view.findViewById(R.id.grapher_linear_layout_tablet);
		if(display!=null)
		{
			display.setBackgroundColor(black);
		}

		if (firstKeyboardContainer != null)
		{
			firstKeyboardContainer.setBackgroundColor(black);
			firstKeyboardContainer.setPadding(0, 0, 0, 0);
		}

		if (secondaryKeyboardContainer != null)
		{
			secondaryKeyboardContainer.setBackgroundColor(black);
		}

		// Same tablet portrait and landscape handling as the light theme, with black in place of
		// green: rows painted, the separator row removed from layout, the bottone_a_caso keys
		// shown but disabled, and the separators hidden.
		if (isTablet && !isLandscape)
		{
			ArrayList<TableRow> rows = new ArrayList<TableRow>();

			rows.add((TableRow) view.findViewById(R.id.tableRow2_0_0));
			rows.add((TableRow) view.findViewById(R.id.tableRow2_0));
			rows.add((TableRow) view.findViewById(R.id.tableRow2_1));
			rows.add((TableRow) view.findViewById(R.id.tableRow2_2));
			rows.add((TableRow) view.findViewById(R.id.tableRow2_3));
			rows.add((TableRow) view.findViewById(R.id.tableRowSeparator));

			for (TableRow r : rows)
			{
				if (r != null)
				{
					r.setBackgroundColor(black);

					if (r.getId() == R.id.tableRowSeparator)
					{
						r.setVisibility(View.GONE);
					}
				}
			}

		}
		else if (isTablet && isLandscape)
		{
			ArrayList<View> buttons = new ArrayList<View>();
			buttons = caricaButtonSecondKeyboard(view);

			for (View b : buttons)
			{
				if (b != null)
				{
					b.setBackgroundColor(black);

					// add secondo livello bottoni
					if (b.getId() == R.id.bottone_a_caso4 || b.getId() == R.id.bottone_a_caso5 || b.getId() == R.id.bottone_a_caso6)
					{
						b.setVisibility(View.VISIBLE);
						b.setEnabled(false);
					}
				}
			}

			// TextView-buttons --> separatori:
			TextView sep1 = (TextView) view.findViewById(R.id.bottone_serparatore1);
			TextView sep2 = (TextView) view.findViewById(R.id.bottone_serparatore2);
			TextView sep3 = (TextView) view.findViewById(R.id.bottone_serparatore3);
			TextView sep4 = (TextView) view.findViewById(R.id.bottone_serparatore4);
			TextView sep5 = (TextView) view.findViewById(R.id.bottone_serparatore5);
			TextView sep6 = (TextView) view.findViewById(R.id.bottone_serparatore6);

			if (sep1 != null && sep2 != null && sep3 != null && sep4 != null && sep5 != null)
			{
				sep1.setVisibility(View.GONE);
				sep2.setVisibility(View.GONE);
				sep3.setVisibility(View.GONE);
				sep4.setVisibility(View.GONE);
				sep5.setVisibility(View.GONE);

				if (sep6 != null)
				{
					sep6.setVisibility(View.GONE);
				}

			}
		}

		ArrayList<View> buttonsDarkGray = new ArrayList<View>();
		buttonsDarkGray = caricaButtonsFirstKeyboard(view);

		// The grapher filters mirror the light theme's, so each of the shared grapher buttons is
		// styled by only one of the two passes.
		for (View b : buttonsDarkGray)
		{
			View tmpButton = b;

			// Grapher:
			if (isGrapher && !isTablet && tmpButton != null)
			{
				if (tmpButton.getId() == R.id.bottone_valore_assoluto_grapher)
				{
					tmpButton = null;
				}
			}

			if (isGrapher && !isTablet && tmpButton != null)
			{
				if (tmpButton.getId() == R.id.bottone_esponenziale_grapher)
				{
					tmpButton = null;
				}
			}

			if (isGrapher && isTablet && isLandscape && tmpButton != null)
			{
				if (tmpButton.getId() == R.id.bottone_logaritmo_grapher)
				{
					tmpButton = null;
				}
			}

			// Unlike the light theme, both passes use selector1 and a white ripple, and no dark
			// gray background list is applied afterwards.
			if (tmpButton != null)
			{
				// typface:
				Typeface face;
				face = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-LightNew.ttf");

				((RippleView) tmpButton).setTypeface(face);
				((RippleView) tmpButton).setTextColor(context.getResources().getColorStateList(R.color.android_l_text_color_selector1));
				((RippleView) tmpButton).setRippleColor(Color.WHITE);

				if (tmpButton.getId() == R.id.bottone_canc)
				{
					StateListDrawable states = new StateListDrawable();
					Resources res = context.getResources();
					states.addState(new int[] { android.R.attr.state_pressed }, res.getDrawable(R.drawable.bottone_canc1_android_l_pressed));
					states.addState(new int[] {}, res.getDrawable(R.drawable.bottone_canc1_android_l_not_pressed));

					int sdk = android.os.Build.VERSION.SDK_INT;

					if (sdk < 16)
					{
						((ImageButton) tmpButton).setImageDrawable(states);
					}
					else
					{
						((ImageButton) tmpButton).setImageDrawable(states);
					}
				}

			}
		}

		buttonsDarkGray = caricaButtonSecondKeyboard(view);

		for (View b : buttonsDarkGray)
		{
			View tmpButton = b;

			// Grapher:
			if (isGrapher && isTablet && tmpButton != null && tmpButton.getId() == R.id.bottone_valore_assoluto_grapher)
			{
				tmpButton = null;
			}

			if (isGrapher && isTablet && tmpButton != null && tmpButton.getId() == R.id.bottone_esponenziale_grapher)
			{
				tmpButton = null;
			}

			if (isGrapher && (!isTablet || !isLandscape))
			{
				if (tmpButton != null && tmpButton.getId() == R.id.bottone_logaritmo_grapher)
				{
					tmpButton = null;
				}

			}

			if (tmpButton != null)
			{
				Typeface face;
				face = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-LightNew.ttf");

				((RippleView) tmpButton).setTypeface(face);
				((RippleView) tmpButton).setTextColor(context.getResources().getColorStateList(R.color.android_l_text_color_selector1));
				((RippleView) tmpButton).setRippleColor(Color.WHITE);

				// The second keyboard has its own bottone_canc2 view, which gets the same pressed
				// and not-pressed images as bottone_canc in the first pass.
				if (tmpButton.getId() == R.id.bottone_canc2)
				{
					StateListDrawable states = new StateListDrawable();
					Resources res = context.getResources();
					states.addState(new int[] { android.R.attr.state_pressed }, res.getDrawable(R.drawable.bottone_canc1_android_l_pressed));
					states.addState(new int[] {}, res.getDrawable(R.drawable.bottone_canc1_android_l_not_pressed));

					int sdk = android.os.Build.VERSION.SDK_INT;

					if (sdk < 16)
					{
						((ImageButton) tmpButton).setImageDrawable(states);
					}
					else
					{
						((ImageButton) tmpButton).setImageDrawable(states);
					}
				}
			}
		}
	}

	/**
	 * Returns a fixed set of buttons for tablet landscape, including the grapher ones; nothing in
	 * this class calls it. Ids absent from the view give null entries.
	 */
	@SuppressWarnings("unused")
	private static ArrayList<RippleButton> caricaButtonsLightGrayBorder_TABLET_LANDSCAPE(View view)
	{
		ArrayList<RippleButton> result = new ArrayList<RippleButton>();

		result.add((RippleButton) view.findViewById(R.id.bottone_sep));
		result.add((RippleButton) view.findViewById(R.id.bottone_M_piu));

		result.add((RippleButton) view.findViewById(R.id.bottone_radice));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione));
		result.add((RippleButton) view.findViewById(R.id.bottone_somma));
		result.add((RippleButton) view.findViewById(R.id.bottone_chiusa_parentesi));
		result.add((RippleButton) view.findViewById(R.id.bottone_enter));

		// GRAPHER:
		result.add((RippleButton) view.findViewById(R.id.bottone_esponenziale_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_radice_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_somma_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_chiusa_parentesi_grapher));

		return result;
	}

	/**
	 * The tablet portrait variant of the list above; bottone_clear_stack takes the place of
	 * bottone_enter.
	 */
	@SuppressWarnings("unused")
	private static ArrayList<RippleButton> caricaButtonsLightGrayBorder_TABLET_PORTRAIT(View view)
	{
		ArrayList<RippleButton> result = new ArrayList<RippleButton>();

		result.add((RippleButton) view.findViewById(R.id.bottone_sep));
		result.add((RippleButton) view.findViewById(R.id.bottone_M_piu));

		result.add((RippleButton) view.findViewById(R.id.bottone_radice));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione));
		result.add((RippleButton) view.findViewById(R.id.bottone_somma));
		result.add((RippleButton) view.findViewById(R.id.bottone_chiusa_parentesi));
		result.add((RippleButton) view.findViewById(R.id.bottone_clear_stack));

		// GRAPHER:
		result.add((RippleButton) view.findViewById(R.id.bottone_esponenziale_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_radice_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_somma_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_chiusa_parentesi_grapher));

		return result;
	}

	/**
	 * The shortest of these lists, with four keys for phone landscape.
	 */
	@SuppressWarnings("unused")
	private static ArrayList<RippleButton> caricaButtonsLightGrayBorder_LANDSCAPE(View view)
	{
		ArrayList<RippleButton> result = new ArrayList<RippleButton>();

		result.add((RippleButton) view.findViewById(R.id.bottone_percentuale));
		result.add((RippleButton) view.findViewById(R.id.bottone_potenza));
		result.add((RippleButton) view.findViewById(R.id.bottone_radice));
		result.add((RippleButton) view.findViewById(R.id.bottone_enter));

		return result;
	}

	/**
	 * The phone portrait list: main keyboard keys first, then their grapher counterparts.
	 */
	@SuppressWarnings("unused")
	private static ArrayList<RippleButton> caricaButtonsLightGrayBorder_PORTRAIT(View view)
	{
		ArrayList<RippleButton> result = new ArrayList<RippleButton>();

		result.add((RippleButton) view.findViewById(R.id.bottone_more));
		result.add((RippleButton) view.findViewById(R.id.bottone_radice));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione));
		result.add((RippleButton) view.findViewById(R.id.bottone_somma));
		result.add((RippleButton) view.findViewById(R.id.bottone_chiusa_parentesi));
		result.add((RippleButton) view.findViewById(R.id.bottone_M_piu));
		result.add((RippleButton) view.findViewById(R.id.bottone_sep));
		result.add((RippleButton) view.findViewById(R.id.bottone_enter));
		result.add((RippleButton) view.findViewById(R.id.bottone_clear_stack));

		// GRAPHER:
		result.add((RippleButton) view.findViewById(R.id.bottone_more_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_radice_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_somma_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_chiusa_parentesi_grapher));

		return result;
	}

	/**
	 * Keys that get the dark gray background on tablets in landscape, covering the main, converter
	 * and grapher layouts. The list is the caller's only output; absent ids add nulls that the
	 * caller's loop skips.
	 */
	private static ArrayList<RippleButton> caricaButtonsDarkGray_TABLET_LANDSCAPE(View view)
	{
		ArrayList<RippleButton> result = new ArrayList<RippleButton>();

		result.add((RippleButton) view.findViewById(R.id.bottone_percentuale));
		result.add((RippleButton) view.findViewById(R.id.bottone_piu_o_meno)); // #
																				// =
																				// +/-
		result.add((RippleButton) view.findViewById(R.id.bottone_sette));
		result.add((RippleButton) view.findViewById(R.id.bottone_otto));
		result.add((RippleButton) view.findViewById(R.id.bottone_nove));
		result.add((RippleButton) view.findViewById(R.id.bottone_quattro));
		result.add((RippleButton) view.findViewById(R.id.bottone_cinque));
		result.add((RippleButton) view.findViewById(R.id.bottone_sei));
		result.add((RippleButton) view.findViewById(R.id.bottone_uno));
		result.add((RippleButton) view.findViewById(R.id.bottone_due));
		result.add((RippleButton) view.findViewById(R.id.bottone_tre));
		result.add((RippleButton) view.findViewById(R.id.bottone_zero));
		result.add((RippleButton) view.findViewById(R.id.bottone_virgola));
		result.add((RippleButton) view.findViewById(R.id.bottone_aperta_parentesi));

		result.add((RippleButton) view.findViewById(R.id.bottone_MS));
		result.add((RippleButton) view.findViewById(R.id.bottone_MR));
		result.add((RippleButton) view.findViewById(R.id.bottone_MC));

		result.add((RippleButton) view.findViewById(R.id.bottone_ANS));
		result.add((RippleButton) view.findViewById(R.id.bottone_clear_stack));
		result.add((RippleButton) view.findViewById(R.id.bottone_rpn_riempispazio));
		result.add((RippleButton) view.findViewById(R.id.bottone_ANS));
		result.add((RippleButton) view.findViewById(R.id.bottone_per_dieci_alla));

		// CONVERTER-NUMBER-BASE:
		result.add((RippleButton) view.findViewById(R.id.bottone_somma_converter_numbase));
		result.add((RippleButton) view.findViewById(R.id.bottone_sottrazione_converter_numbase));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione_converter_numbase));
		result.add((RippleButton) view.findViewById(R.id.bottone_divisione_converter_numberbase));
		result.add((RippleButton) view.findViewById(R.id.bottone_uguale_converter_numbase));

		// GRAPHER:
		result.add((RippleButton) view.findViewById(R.id.bottone_valore_assoluto_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_p_greco_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_x_grapher));

		return result;
	}

	/**
	 * Used only for a grapher tablet in portrait, and it includes bottone_chiusa_parentesi, which
	 * the other dark gray lists for tablets leave out.
	 */
	private static ArrayList<RippleButton> caricaButtonsDarkGray_TABLET_PORTRAIT_grapher(View view)
	{
		ArrayList<RippleButton> result = new ArrayList<RippleButton>();

		result.add((RippleButton) view.findViewById(R.id.bottone_piu_o_meno)); // #
																				// =
																				// +/-

		result.add((RippleButton) view.findViewById(R.id.bottone_sette));
		result.add((RippleButton) view.findViewById(R.id.bottone_otto));
		result.add((RippleButton) view.findViewById(R.id.bottone_nove));
		result.add((RippleButton) view.findViewById(R.id.bottone_quattro));
		result.add((RippleButton) view.findViewById(R.id.bottone_cinque));
		result.add((RippleButton) view.findViewById(R.id.bottone_sei));
		result.add((RippleButton) view.findViewById(R.id.bottone_uno));
		result.add((RippleButton) view.findViewById(R.id.bottone_due));
		result.add((RippleButton) view.findViewById(R.id.bottone_tre));
		result.add((RippleButton) view.findViewById(R.id.bottone_zero));
		result.add((RippleButton) view.findViewById(R.id.bottone_virgola));
		result.add((RippleButton) view.findViewById(R.id.bottone_aperta_parentesi));
		result.add((RippleButton) view.findViewById(R.id.bottone_chiusa_parentesi));

		// GRAPHER:
		result.add((RippleButton) view.findViewById(R.id.bottone_valore_assoluto_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_p_greco_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_x_grapher));

		result.add((RippleButton) view.findViewById(R.id.bottone_ANS));

		return result;
	}

	/**
	 * Phone landscape list, also reached by any landscape layout the tablet checks did not catch.
	 * It reads the static isTablet, so it relies on the apply method having set that flag first.
	 */
	private static ArrayList<RippleButton> caricaButtonsDarkGray_LANDSCAPE(View view)
	{
		ArrayList<RippleButton> result = new ArrayList<RippleButton>();

		result.add((RippleButton) view.findViewById(R.id.bottone_piu_o_meno)); // #
																				// =
																				// +/-

		result.add((RippleButton) view.findViewById(R.id.bottone_sette));
		result.add((RippleButton) view.findViewById(R.id.bottone_otto));
		result.add((RippleButton) view.findViewById(R.id.bottone_nove));
		result.add((RippleButton) view.findViewById(R.id.bottone_quattro));
		result.add((RippleButton) view.findViewById(R.id.bottone_cinque));
		result.add((RippleButton) view.findViewById(R.id.bottone_sei));
		result.add((RippleButton) view.findViewById(R.id.bottone_uno));
		result.add((RippleButton) view.findViewById(R.id.bottone_due));
		result.add((RippleButton) view.findViewById(R.id.bottone_tre));
		result.add((RippleButton) view.findViewById(R.id.bottone_zero));
		result.add((RippleButton) view.findViewById(R.id.bottone_virgola));
		result.add((RippleButton) view.findViewById(R.id.bottone_aperta_parentesi));

		result.add((RippleButton) view.findViewById(R.id.bottone_MS));
		result.add((RippleButton) view.findViewById(R.id.bottone_somma));
		result.add((RippleButton) view.findViewById(R.id.bottone_sottrazione));
		result.add((RippleButton) view.findViewById(R.id.bottone_chiusa_parentesi));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione));
		result.add((RippleButton) view.findViewById(R.id.bottone_divisione));
		result.add((RippleButton) view.findViewById(R.id.bottone_enter));
		result.add((RippleButton) view.findViewById(R.id.bottone_clear_stack));

		result.add((RippleButton) view.findViewById(R.id.bottone_per_dieci_alla));

		// CONVERTER-NUMBER-BASE:
		result.add((RippleButton) view.findViewById(R.id.bottone_somma_converter_numbase));
		result.add((RippleButton) view.findViewById(R.id.bottone_sottrazione_converter_numbase));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione_converter_numbase));
		result.add((RippleButton) view.findViewById(R.id.bottone_uguale_converter_numbase));

		// The division key of the number base converter is included only off tablets.
		if (!isTablet)
		{
			result.add((RippleButton) view.findViewById(R.id.bottone_divisione_converter_numberbase));
		}

		RippleButton vuoto1 = (RippleButton) view.findViewById(R.id.bottone_vuoto_converter_numbase1);
		RippleButton vuoto2 = (RippleButton) view.findViewById(R.id.bottone_vuoto_converter_numbase2);

		// Both empty converter keys are shown only when both exist, but both are always appended;
		// a missing one adds a null that the caller's loop skips.
		if (vuoto1 != null && vuoto2 != null)
		{
			vuoto1.setVisibility(View.VISIBLE);
			vuoto2.setVisibility(View.VISIBLE);
		}

		result.add(vuoto1);
		result.add(vuoto2);

		// GRAPHER:
		result.add((RippleButton) view.findViewById(R.id.bottone_p_greco_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_logaritmo_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_x_grapher));

		return result;
	}

	/**
	 * Portrait list, reached by phones in portrait and by tablets in portrait outside the grapher;
	 * the tablet-only block below depends on the static isTablet.
	 */
	private static ArrayList<RippleButton> caricaButtonsDarkGray_PORTRAIT(View view)
	{
		ArrayList<RippleButton> result = new ArrayList<RippleButton>();

		result.add((RippleButton) view.findViewById(R.id.bottone_percentuale));
		result.add((RippleButton) view.findViewById(R.id.bottone_piu_o_meno)); // #
																				// =
																				// +/-
		result.add((RippleButton) view.findViewById(R.id.bottone_ANS));

		result.add((RippleButton) view.findViewById(R.id.bottone_sette));
		result.add((RippleButton) view.findViewById(R.id.bottone_otto));
		result.add((RippleButton) view.findViewById(R.id.bottone_nove));
		result.add((RippleButton) view.findViewById(R.id.bottone_quattro));
		result.add((RippleButton) view.findViewById(R.id.bottone_cinque));
		result.add((RippleButton) view.findViewById(R.id.bottone_sei));
		result.add((RippleButton) view.findViewById(R.id.bottone_uno));
		result.add((RippleButton) view.findViewById(R.id.bottone_due));
		result.add((RippleButton) view.findViewById(R.id.bottone_tre));
		result.add((RippleButton) view.findViewById(R.id.bottone_zero));
		result.add((RippleButton) view.findViewById(R.id.bottone_virgola));
		result.add((RippleButton) view.findViewById(R.id.bottone_aperta_parentesi));

		result.add((RippleButton) view.findViewById(R.id.bottone_MC));
		result.add((RippleButton) view.findViewById(R.id.bottone_MR));
		result.add((RippleButton) view.findViewById(R.id.bottone_MS));

		result.add((RippleButton) view.findViewById(R.id.bottone_per_dieci_alla));

		result.add((RippleButton) view.findViewById(R.id.bottone_somma_converter_numbase));
		result.add((RippleButton) view.findViewById(R.id.bottone_sottrazione_converter_numbase));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione_converter_numbase));
		
		// On tablets the converter's equals and division keys are added, and
		// bottone_tappabuco_converter_numbase is made visible and added only if it is found.
		if (isTablet)
		{
			result.add((RippleButton) view.findViewById(R.id.bottone_uguale_converter_numbase));
			result.add((RippleButton) view.findViewById(R.id.bottone_divisione_converter_numberbase));

			RippleButton b = (RippleButton) view.findViewById(R.id.bottone_tappabuco_converter_numbase);
			if (b != null)
			{
				b.setVisibility(View.VISIBLE);
				result.add(b);
			}

		}

		// GRAPHER
		result.add((RippleButton) view.findViewById(R.id.bottone_x_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_p_greco_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_logaritmo_grapher));

		return result;
	}

	/**
	 * Every key that may appear on the first keyboard across all screens. Order matters only as
	 * the styling order, and the grapher buttons at the end are filtered by the callers.
	 */
	private static ArrayList<View> caricaButtonsFirstKeyboard(View view)
	{
		ArrayList<View> result = new ArrayList<View>();

		result.add((RippleButton) view.findViewById(R.id.bottone_percentuale));
		result.add((RippleButton) view.findViewById(R.id.bottone_piu_o_meno)); // #
																				// =
																				// +/-
		result.add((RippleButton) view.findViewById(R.id.bottone_ANS));
		result.add((RippleButton) view.findViewById(R.id.bottone_sep));
		// Added without a RippleButton cast because callers also treat this view as an
		// ImageButton; every other entry is cast, so a view of another type under those ids throws
		// here.
		result.add(view.findViewById(R.id.bottone_canc));
		result.add((RippleButton) view.findViewById(R.id.bottone_sette));
		result.add((RippleButton) view.findViewById(R.id.bottone_otto));
		result.add((RippleButton) view.findViewById(R.id.bottone_nove));
		result.add((RippleButton) view.findViewById(R.id.bottone_radice));
		result.add((RippleButton) view.findViewById(R.id.bottone_potenza));
		result.add((RippleButton) view.findViewById(R.id.bottone_quattro));
		result.add((RippleButton) view.findViewById(R.id.bottone_cinque));
		result.add((RippleButton) view.findViewById(R.id.bottone_sei));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione));
		result.add((RippleButton) view.findViewById(R.id.bottone_divisione));
		result.add((RippleButton) view.findViewById(R.id.bottone_uno));
		result.add((RippleButton) view.findViewById(R.id.bottone_due));
		result.add((RippleButton) view.findViewById(R.id.bottone_tre));
		result.add((RippleButton) view.findViewById(R.id.bottone_somma));
		result.add((RippleButton) view.findViewById(R.id.bottone_sottrazione));
		result.add((RippleButton) view.findViewById(R.id.bottone_zero));
		result.add((RippleButton) view.findViewById(R.id.bottone_virgola));
		result.add((RippleButton) view.findViewById(R.id.bottone_aperta_parentesi));
		result.add((RippleButton) view.findViewById(R.id.bottone_chiusa_parentesi));
		result.add((RippleButton) view.findViewById(R.id.bottone_enter));
		result.add((RippleButton) view.findViewById(R.id.bottone_clear_stack));
		result.add((RippleButton) view.findViewById(R.id.bottone_uguale));
		result.add((RippleButton) view.findViewById(R.id.bottone_more));

		result.add((RippleButton) view.findViewById(R.id.bottone_MC));
		result.add((RippleButton) view.findViewById(R.id.bottone_MR));
		result.add((RippleButton) view.findViewById(R.id.bottone_MS));
		result.add((RippleButton) view.findViewById(R.id.bottone_M_piu));
		result.add((RippleButton) view.findViewById(R.id.bottone_M_meno));

		result.add((RippleButton) view.findViewById(R.id.bottone_rpn_riempispazio));

		// MATRICI:
		result.add((RippleButton) view.findViewById(R.id.bottone_create_matrix));

		result.add((RippleButton) view.findViewById(R.id.bottone_find));
		result.add((RippleButton) view.findViewById(R.id.bottone_previous));
		result.add((RippleButton) view.findViewById(R.id.bottone_next));

		result.add((RippleButton) view.findViewById(R.id.bottone_per_dieci_alla));
		result.add((RippleButton) view.findViewById(R.id.bottone_per_dieci_alla));

		// CONVERTER-UNITS:
		result.add((RippleButton) view.findViewById(R.id.bottone_divisione_converter_units));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione_converter_units));
		result.add((RippleButton) view.findViewById(R.id.bottone_ANS_converter_units));
		result.add((RippleButton) view.findViewById(R.id.bottone_sottrazione_converter_units));
		result.add((RippleButton) view.findViewById(R.id.bottone_somma_converter_units));
		result.add((RippleButton) view.findViewById(R.id.bottone_aperta_parentesi_converter_units));
		result.add((RippleButton) view.findViewById(R.id.bottone_chiusa_parentesi_converter_units));

		// CONVERTER-BASE:
		result.add((RippleButton) view.findViewById(R.id.bottone_a));
		result.add((RippleButton) view.findViewById(R.id.bottone_b));
		result.add((RippleButton) view.findViewById(R.id.bottone_c));
		result.add((RippleButton) view.findViewById(R.id.bottone_d));
		result.add((RippleButton) view.findViewById(R.id.bottone_e));
		result.add((RippleButton) view.findViewById(R.id.bottone_f));

		result.add((RippleButton) view.findViewById(R.id.bottone_somma_converter_numbase));
		result.add((RippleButton) view.findViewById(R.id.bottone_sottrazione_converter_numbase));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione_converter_numbase));
		result.add((RippleButton) view.findViewById(R.id.bottone_ANS_converter_numbase));
		result.add((RippleButton) view.findViewById(R.id.bottone_uguale_converter_numbase));
		result.add((RippleButton) view.findViewById(R.id.bottone_divisione_converter_numberbase));

		// GRAPHER:
		result.add((RippleButton) view.findViewById(R.id.bottone_p_greco_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_logaritmo_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_piu_o_meno_grapher));

		result.add((RippleButton) view.findViewById(R.id.bottone_more_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_radice_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_potenza_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_divisione_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_somma_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_sottrazione_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_chiusa_parentesi_grapher));

		result.add((RippleButton) view.findViewById(R.id.bottone_valore_assoluto_grapher));
		result.add((RippleButton) view.findViewById(R.id.bottone_esponenziale_grapher));

		return result;
	}

	/**
	 * Every key that may appear on the second keyboard, plus grapher keys and three filler views.
	 * Besides building the list, it has side effects on visibility, and it reads both static
	 * flags, so it must run after an apply method has set them.
	 */
	private static ArrayList<View> caricaButtonSecondKeyboard(View view)
	{
		ArrayList<View> result = new ArrayList<View>();
		// more
		result.add((RippleButton) view.findViewById(R.id.bottone_more2));
		// Like bottone_canc in the first list, bottone_canc2 is stored uncast because callers also
		// read it as an ImageButton.
		result.add(view.findViewById(R.id.bottone_canc2));
		// seno
		result.add((RippleButton) view.findViewById(R.id.bottone_seno));
		// coseno
		result.add((RippleButton) view.findViewById(R.id.bottone_coseno));
		// tangente
		result.add((RippleButton) view.findViewById(R.id.bottone_tangente));

		result.add((RippleButton) view.findViewById(R.id.bottone_logaritmo));
		result.add((RippleButton) view.findViewById(R.id.bottone_logaritmo_naturale));

		result.add((RippleButton) view.findViewById(R.id.bottone_RAD_DEG));

		result.add((RippleButton) view.findViewById(R.id.bottone_p_greco));

		// arco seno
		result.add((RippleButton) view.findViewById(R.id.bottone_arco_seno));
		// arco coseno
		result.add((RippleButton) view.findViewById(R.id.bottone_arco_coseno));
		result.add((RippleButton) view.findViewById(R.id.bottone_arco_tangente));

		result.add((RippleButton) view.findViewById(R.id.bottone_fattoriale));
		result.add((RippleButton) view.findViewById(R.id.bottone_esponenziale));
		result.add((RippleButton) view.findViewById(R.id.bottone_coefficiente_binomiale));

		result.add((RippleButton) view.findViewById(R.id.bottone_valore_assoluto));
		result.add((RippleButton) view.findViewById(R.id.bottone_cot));

		// sommatoria
		result.add((RippleButton) view.findViewById(R.id.bottone_sommatoria));
		result.add((RippleButton) view.findViewById(R.id.bottone_mediaaritmetica));

		result.add((RippleButton) view.findViewById(R.id.bottone_max));
		result.add((RippleButton) view.findViewById(R.id.bottone_min));

		result.add((RippleButton) view.findViewById(R.id.bottone_i));

		result.add((RippleButton) view.findViewById(R.id.bottone_integrale));

		result.add((RippleButton) view.findViewById(R.id.bottone_x));

		// MATRICI
		result.add((RippleButton) view.findViewById(R.id.bottone_a_caso4));
		result.add((RippleButton) view.findViewById(R.id.bottone_a_caso5));
		result.add((RippleButton) view.findViewById(R.id.bottone_a_caso6));

		// GRAPHER:
		result.add((RippleButton) view.findViewById(R.id.bottone_valore_assoluto_grapher));

		// On a grapher tablet the exponential grapher key is left out of this list, so the second
		// pass never touches it there and only the first pass styles it.
		if (!isGrapher || !isTablet)
		{
			result.add((RippleButton) view.findViewById(R.id.bottone_esponenziale_grapher));
		}

		result.add((RippleButton) view.findViewById(R.id.bottone_logaritmo_grapher));

		
		
		RippleButton r1 = (RippleButton) view.findViewById(R.id.bottone_vuoto2_graph_land);
		RippleButton r2 = (RippleButton) view.findViewById(R.id.bottone_vuoto3_graph_land);
		RippleButton r3 = (RippleButton) view.findViewById(R.id.bottone_vuoto4_graph_land);

		// The three filler views are made VISIBLE and added only when all three are found; if any
		// is missing, none is shown or added.
		if (r1 != null && r2 != null && r3 != null)
		{
			r1.setVisibility(View.VISIBLE);
			r2.setVisibility(View.VISIBLE);
			r3.setVisibility(View.VISIBLE);

			result.add(r1);
			result.add(r2);
			result.add(r3);
		}

		return result;
	}

}
