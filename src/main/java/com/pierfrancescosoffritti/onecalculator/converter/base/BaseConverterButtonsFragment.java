/*
 * Builds the base converter's keypad and keeps its digit keys in step with the chosen base.
 * onButtonsStart describes the grid as an ordered list of key id pairs, hands it to
 * ButtonViewFactory and adds the returned views to buttonsContainer. setupViews walks the same
 * shared buttons field to size their text. onBaseChanged is an Otto subscriber that, for each
 * IntHolder posted, enables only the digit keys valid in that base.
 */
package com.pierfrancescosoffritti.onecalculator.converter.base;

import com.squareup.otto.Subscribe;

import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.pierfrancescosoffritti.onecalculator.AbstractButtonsFragment;
import com.pierfrancescosoffritti.onecalculator.ButtonViewFactory;
import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;
import com.pierfrancescosoffritti.onecalculator.IntHolder;
import com.pierfrancescosoffritti.onecalculator.customViews.BaseButton;
import com.pierfrancescosoffritti.onecalculator.customViews.TextButton;

import java.util.ArrayList;
import java.util.List;

import it.meltania.R;

public final class BaseConverterButtonsFragment extends AbstractButtonsFragment {

    public static BaseConverterButtonsFragment newInstance() {
        return new BaseConverterButtonsFragment();
    }

    @Override
    public void saveData() {}

    @Override
    public void onButtonsStart() {
        boolean isLandscape = getResources().getBoolean(R.bool.isLandscape);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // Each pair is one key, primary id first and secondary id second, with EMPTY_ID for a
        // blank slot; pairs are laid out row by row, left to right, so a new row begins every
        // setMaxItemPerRow entries.
        List<Pair<Integer, Integer>> layout = new ArrayList<>();

        if (isLandscape) {
            // Landscape is three rows of seven, 21 pairs; each row block must keep exactly seven
            // entries or every later key shifts column.
            buttonsContainer.setMaxItemPerRow(7);

            //first row
            layout.add( new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID) );
            layout.add( new Pair<>(R.id.SEVEN_ID, R.id.A_ID) );
            layout.add( new Pair<>(R.id.EIGHT_ID, R.id.D_ID) );
            layout.add( new Pair<>(R.id.NINE_ID, R.id.EMPTY_ID) );
            layout.add( new Pair<>(R.id.OPEN_BRACKET_ID, R.id.TAN_ID) );
            layout.add( new Pair<>(R.id.CLOSED_BRACKET_ID, R.id.P_ID) );
            layout.add( new Pair<>(R.id.CANC_ID, R.id.HIDE_ID) );

            //second row
            layout.add( new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID) );
            layout.add( new Pair<>(R.id.FOUR_ID, R.id.B_ID) );
            layout.add( new Pair<>(R.id.FIVE_ID, R.id.E_ID) );
            layout.add( new Pair<>(R.id.SIX_ID, R.id.EMPTY_ID) );
            layout.add( new Pair<>(R.id.MUL_ID, R.id.POW_ID) );
            layout.add( new Pair<>(R.id.DIV_ID, R.id.SQRT_ID) );
            layout.add( new Pair<>(R.id.ANS_ID, R.id.PAST_ID) );

            //third row
            layout.add( new Pair<>(R.id.ZERO_ID, R.id.TEN_POW_ID) );
            layout.add( new Pair<>(R.id.ONE_ID, R.id.C_ID) );
            layout.add( new Pair<>(R.id.TWO_ID, R.id.F_ID) );
            layout.add( new Pair<>(R.id.THREE_ID, R.id.EMPTY_ID) );
            layout.add( new Pair<>(R.id.SUM_ID, R.id.SIN_ID) );
            layout.add( new Pair<>(R.id.SUB_ID, R.id.COS_ID) );
            layout.add( new Pair<>(R.id.EQUALS_ID, R.id.EMPTY_ID) );

        } else {
            // Portrait is four rows of five, 20 pairs; each block must hold exactly five.
            buttonsContainer.setMaxItemPerRow(5);

            //first row
            layout.add( new Pair<>(R.id.SEVEN_ID, R.id.A_ID) );
            layout.add( new Pair<>(R.id.EIGHT_ID, R.id.D_ID) );
            layout.add( new Pair<>(R.id.NINE_ID, R.id.EMPTY_ID) );
            layout.add( new Pair<>(R.id.ANS_ID, R.id.PAST_ID) );
            layout.add( new Pair<>(R.id.CANC_ID, R.id.HIDE_ID) );


            //second row
            layout.add( new Pair<>(R.id.FOUR_ID, R.id.B_ID) );
            layout.add( new Pair<>(R.id.FIVE_ID, R.id.E_ID) );
            layout.add( new Pair<>(R.id.SIX_ID, R.id.EMPTY_ID) );
            layout.add( new Pair<>(R.id.MUL_ID, R.id.POW_ID) );
            layout.add( new Pair<>(R.id.DIV_ID, R.id.SQRT_ID) );

            //third row
            layout.add( new Pair<>(R.id.ONE_ID, R.id.C_ID) );
            layout.add( new Pair<>(R.id.TWO_ID, R.id.F_ID) );
            layout.add( new Pair<>(R.id.THREE_ID, R.id.EMPTY_ID) );
            layout.add( new Pair<>(R.id.SUM_ID, R.id.SIN_ID) );
            layout.add( new Pair<>(R.id.SUB_ID, R.id.COS_ID) );

            //fourth row
            layout.add( new Pair<>(R.id.ZERO_ID, R.id.TEN_POW_ID) );
            layout.add( new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID) );
            layout.add( new Pair<>(R.id.OPEN_BRACKET_ID, R.id.TAN_ID) );
            layout.add( new Pair<>(R.id.CLOSED_BRACKET_ID, R.id.P_ID) );
            layout.add( new Pair<>(R.id.EQUALS_ID, R.id.EMPTY_ID) );

        }

        // The views come back in layout order, which is the order they are added to the container
        // below.
        buttons = ButtonViewFactory.getInstance().createViews(layout, getContext());

        for(View v : buttons) {
            // A view that already has a parent cannot be added again, so the method returns here;
            // the remaining buttons are not added and setUserVisibleHint is not reached.
            if (v.getParent() != null)  {
                Log.d("BaseConverterButtons", "v already has a parent");
                return;
            }
            buttonsContainer.addView(v);
        }

        setUserVisibleHint(true);
    }

    @Override
    public int getLayoutId() { return R.layout.fragment_converter_buttons; }

    @Override
    public void setupListeners() {}

    @Override
    public void setupViews() {
        // Only TextButton instances are resized; the bigButtonText setting, read on every call,
        // picks between the big and normal dimension.
        for (BaseButton v : buttons) {
            if (v instanceof TextButton) {
                if (CalculatorSettings.getInstance().bigButtonText)
                    ((TextButton) v).setPrimaryTextSize(getResources().getDimension(R.dimen.button_primarytext_size_first_keyboard_big));
                else
                    ((TextButton) v).setPrimaryTextSize(getResources().getDimension(R.dimen.button_primarytext_size_first_keyboard));
            }
        }
    }


    @Subscribe
    public void onBaseChanged(IntHolder newBase) {

        int base = newBase.value;

        // Views are gathered in digit-value order, so index i holds the key for digit i: 0–9, then
        // A–F as 10–15.
        List<View> digitButtons = new ArrayList<>();

        // getView() is dereferenced directly, so this handler needs the fragment's view to exist
        // when the event arrives.
        digitButtons.add( getView().findViewById(R.id.ZERO_ID) );
        digitButtons.add( getView().findViewById(R.id.ONE_ID) );
        digitButtons.add( getView().findViewById(R.id.TWO_ID) );
        digitButtons.add( getView().findViewById(R.id.THREE_ID) );
        digitButtons.add( getView().findViewById(R.id.FOUR_ID) );
        digitButtons.add( getView().findViewById(R.id.FIVE_ID) );
        digitButtons.add( getView().findViewById(R.id.SIX_ID) );
        digitButtons.add( getView().findViewById(R.id.SEVEN_ID) );
        digitButtons.add( getView().findViewById(R.id.EIGHT_ID) );
        digitButtons.add( getView().findViewById(R.id.NINE_ID) );
        digitButtons.add( getView().findViewById(R.id.A_ID) );
        digitButtons.add( getView().findViewById(R.id.B_ID) );
        digitButtons.add( getView().findViewById(R.id.C_ID) );
        digitButtons.add( getView().findViewById(R.id.D_ID) );
        digitButtons.add( getView().findViewById(R.id.E_ID) );
        digitButtons.add( getView().findViewById(R.id.F_ID) );

        // For base b, keys 0..b-1 are enabled and b..15 disabled; base 8 leaves 0–7 on and 8, 9,
        // A–F off, base 16 enables all. The value must lie in 0..16: above 16 get(16) throws, and
        // a negative value starts the second loop at a negative index.
        for(int i=0; i<base; i++) digitButtons.get(i).setEnabled(true);
        for(int i=base; i<digitButtons.size(); i++) digitButtons.get(i).setEnabled(false);
    }
}
