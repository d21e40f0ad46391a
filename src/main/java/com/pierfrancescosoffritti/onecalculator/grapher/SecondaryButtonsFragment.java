/*
 * Builds the grapher's secondary keypad, a grid of function buttons whose width and order depend
 * on two boolean resources for tablet and landscape. onButtonsStart picks one of four layouts and
 * lists its entries in order as pairs of ids, padded with EMPTY_ID pairs. It turns the list into
 * views through ButtonViewFactory, adds them to the inherited buttonsContainer, and keeps them in
 * the inherited buttons field. setupViews later walks that same field to resize text from the
 * big-text setting, and applyThemeColors paints the container with a theme attribute.
 */
package com.pierfrancescosoffritti.onecalculator.grapher;

import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;

import com.pierfrancescosoffritti.onecalculator.AbstractButtonsFragment;
import com.pierfrancescosoffritti.onecalculator.ButtonViewFactory;
import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;
import com.pierfrancescosoffritti.onecalculator.customViews.BaseButton;
import com.pierfrancescosoffritti.onecalculator.customViews.TextButton;

import java.util.ArrayList;
import java.util.List;

import it.meltania.R;

public final class SecondaryButtonsFragment extends AbstractButtonsFragment {
	/**
	 * Takes no arguments, so every instance starts the same way and builds its layout in
	 * onButtonsStart.
	 */
	public static AbstractButtonsFragment newInstance() {
		return new SecondaryButtonsFragment();
	}

	@Override
	public void saveData() {
	}

	@Override
	public void onButtonsStart() {
		// List order is the order the views are added to the container, and each entry pairs two
		// ids, with EMPTY_ID filling slots that have no button.
		List<Pair<Integer, Integer>> buttonIds = new ArrayList<>();

		// The four branches below cover every combination of these two flags, so exactly one
		// layout is built.
		boolean tablet = getResources().getBoolean(R.bool.isTablet);
		boolean land = getResources().getBoolean(R.bool.isLandscape);

		// Phone portrait: at most 6 items per row, 19 entries, the last 6 of which are all
		// EMPTY_ID padding.
		if(!tablet && !land) {
			buttonsContainer.setMaxItemPerRow(6);
			buttonIds.add(new Pair<>(R.id.LN_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.SIN_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.COS_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.TAN_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.P_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.CANC_SECONDARY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.COT_ID, R.id.EMPTY_ID));

			buttonIds.add(new Pair<>(R.id.ASIN_ID, R.id.COSEC_ID));
			buttonIds.add(new Pair<>(R.id.ACOS_ID, R.id.SEC_ID));
			buttonIds.add(new Pair<>(R.id.ATAN_ID, R.id.EMPTY_ID));

			buttonIds.add(new Pair<>(R.id.EULER_ID, R.id.EXP_ID));
			buttonIds.add(new Pair<>(R.id.MOD_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));

			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));

		} else 	if(!tablet && land) {
			buttonsContainer.setMaxItemPerRow(7);
			buttonIds.add(new Pair<>(R.id.LN_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.SIN_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.COS_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.TAN_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.P_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.COT_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.CANC_SECONDARY_ID, R.id.EMPTY_ID));

			buttonIds.add(new Pair<>(R.id.EULER_ID, R.id.EXP_ID));
			buttonIds.add(new Pair<>(R.id.ASIN_ID, R.id.COSEC_ID));
			buttonIds.add(new Pair<>(R.id.ACOS_ID, R.id.SEC_ID));
			buttonIds.add(new Pair<>(R.id.ATAN_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.MOD_ID, R.id.EMPTY_ID));

			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));

		} else 	if(tablet && land) {
			buttonsContainer.setMaxItemPerRow(4);
			buttonIds.add(new Pair<>(R.id.COT_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.SIN_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.COS_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.TAN_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.P_ID, R.id.EMPTY_ID));

			buttonIds.add(new Pair<>(R.id.ASIN_ID, R.id.COSEC_ID));
			buttonIds.add(new Pair<>(R.id.ACOS_ID, R.id.SEC_ID));
			buttonIds.add(new Pair<>(R.id.ATAN_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.LN_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.MOD_ID, R.id.EMPTY_ID));

			buttonIds.add(new Pair<>(R.id.EULER_ID, R.id.EXP_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));

			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));

			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));

		} else if(tablet && !land) {
			buttonsContainer.setMaxItemPerRow(5);
			buttonIds.add(new Pair<>(R.id.MOD_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.SIN_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.COS_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.TAN_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.COT_ID, R.id.EMPTY_ID));

			buttonIds.add(new Pair<>(R.id.P_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.ASIN_ID, R.id.COSEC_ID));
			buttonIds.add(new Pair<>(R.id.ACOS_ID, R.id.SEC_ID));
			buttonIds.add(new Pair<>(R.id.ATAN_ID, R.id.EMPTY_ID));

			buttonIds.add(new Pair<>(R.id.EULER_ID, R.id.EXP_ID));
			buttonIds.add(new Pair<>(R.id.LN_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));

			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
			buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
		}

		// Storing the result in the shared buttons field is what lets setupViews reach the same
		// views later.
		buttons = ButtonViewFactory.getInstance().createViews(buttonIds, getContext());
		for (BaseButton v: buttons) {
			// On the first view that already has a parent, the method logs and returns at once.
			// Views before it stay added, the rest are skipped, and setUserVisibleHint is not
			// called.
			if (v.getParent() != null) {
				Log.d("GrapherSecondaryButtons", "v already has a parent");
				return;
			}

			// Applies the standard second-keyboard text size here, and setupViews can later switch
			// it to the big size.
			if(v instanceof TextButton)
				((TextButton) v).setPrimaryTextSize(getResources().getDimension(R.dimen.button_primarytext_size_second_keyboard));

			buttonsContainer.addView(v);
		}

		setUserVisibleHint(true);
	}

	@Override
	public int getLayoutId() {
		return R.layout.calculator_buttons;
	}

	@Override
	public void setupViews() {
		for (BaseButton v: buttons) {
			if (v instanceof TextButton) {
				// With bigButtonText set, TextButtons get the big second-keyboard dimension,
				// otherwise the standard one. Views of other types are left unchanged.
				if(CalculatorSettings.getInstance().bigButtonText)
					((TextButton) v).setPrimaryTextSize(getResources().getDimension(R.dimen.button_primarytext_size_second_keyboard_big));
				else
					((TextButton) v).setPrimaryTextSize(getResources().getDimension(R.dimen.button_primarytext_size_second_keyboard));
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void setupListeners() {
	}

	@Override
	public void applyThemeColors() {
		// The superclass call runs first, so the background set below is the last color applied in
		// this method.
		super.applyThemeColors();

		TypedValue typedValue = new TypedValue();
		// The true flag resolves references, so a theme attribute that points to a color resource
		// yields its final value in typedValue.data.
		getActivity().getTheme().resolveAttribute(R.attr.secondaryKeyboardColor, typedValue, true);
		int color = typedValue.data;

		buttonsContainer.setBackgroundColor(color);
	}
}
