/*
 * Builds the grapher's primary keypad at runtime from an ordered list of id pairs. onButtonsStart
 * picks a grid width and a pair list by orientation and device class. It asks ButtonViewFactory to
 * turn the pairs into button views and adds them to buttonsContainer in list order. setupViews
 * then sizes the main text of the text buttons from the bigButtonText setting. It works on the
 * same buttons list that onButtonsStart filled, so it relies on that method having run.
 */
package com.pierfrancescosoffritti.onecalculator.grapher;

import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.pierfrancescosoffritti.onecalculator.AbstractButtonsFragment;
import com.pierfrancescosoffritti.onecalculator.ButtonViewFactory;
import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;
import com.pierfrancescosoffritti.onecalculator.customViews.BaseButton;
import com.pierfrancescosoffritti.onecalculator.customViews.TextButton;

import it.meltania.R;

import java.util.ArrayList;
import java.util.List;

public final class GrapherPrimaryButtonsFragment extends AbstractButtonsFragment {
    public static AbstractButtonsFragment newInstance() {
        return new GrapherPrimaryButtonsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.calculator_buttons;
    }

    @Override
    public void saveData() {

    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void onButtonsStart() {
        boolean isLandscape = getResources().getBoolean(R.bool.isLandscape);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // Each entry is one grid position holding two ids; many entries use EMPTY_ID on one or
        // both sides.
        List<Pair<Integer,Integer>> buttonIds = new ArrayList<>();

        // The condition reduces to landscape on a phone: with isLandscape true, !isLandscape is
        // false, so it needs !isTablet. Tablet landscape, like every portrait case, takes the
        // five-column branch.
        if(isLandscape && (!isTablet || !isLandscape)) {
            // There are 28 pairs below, four times the seven-per-row limit.
            buttonsContainer.setMaxItemPerRow(7);

            buttonIds.add(new Pair<>(R.id.VAR_X_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.SEVEN_ID, R.id.TEN_POW_ID));
            buttonIds.add(new Pair<>(R.id.EIGHT_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.NINE_ID, R.id.LOG_ID));
            buttonIds.add(new Pair<>(R.id.POW_ID, R.id.POW_SECONDARY_ID));
            buttonIds.add(new Pair<>(R.id.SQRT_ID,R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.CANC_ID,R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.EMPTY_ID,R.id.HIDE_ID));

            buttonIds.add(new Pair<>(R.id.FOUR_ID, R.id.COS_ID));
            buttonIds.add(new Pair<>(R.id.FIVE_ID, R.id.SIN_ID));
            buttonIds.add(new Pair<>(R.id.SIX_ID, R.id.TAN_ID));
            buttonIds.add(new Pair<>(R.id.MUL_ID, R.id.MUL_SECONDARY_ID));
            buttonIds.add(new Pair<>(R.id.DIV_ID, R.id.DIV_SECONDARY_ID));
            buttonIds.add(new Pair<>(R.id.CLEAR_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.HIDE_ID));

            buttonIds.add(new Pair<>(R.id.ONE_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.TWO_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.THREE_ID, R.id.ZERO_ZERO_ZERO_ID));
            buttonIds.add(new Pair<>(R.id.SUM_ID, R.id.SUM_SECONDARY_ID));
            buttonIds.add(new Pair<>(R.id.SUB_ID, R.id.SUB_SECONDARY_ID));
            buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.HIDE_ID));

            buttonIds.add(new Pair<>(R.id.ZERO_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.COMMA_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.OPEN_BRACKET_ID, R.id.OPEN_BRACKET_SECONDARY_ID));
            buttonIds.add(new Pair<>(R.id.CLOSED_BRACKET_ID, R.id.CLOSED_BRACKET_SECONDARY_ID));
            buttonIds.add(new Pair<>(R.id.PLUS_MINUS_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
        } else {
            // There are 25 pairs below, five times the limit; the blank lines split the list into
            // groups of five.
            buttonsContainer.setMaxItemPerRow(5);

            buttonIds.add(new Pair<>(R.id.VAR_X_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.PLUS_MINUS_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.CLEAR_ID, R.id.HIDE_ID));
            buttonIds.add(new Pair<>(R.id.CANC_ID,R.id.EMPTY_ID));

            buttonIds.add(new Pair<>(R.id.SEVEN_ID, R.id.TEN_POW_ID));
            buttonIds.add(new Pair<>(R.id.EIGHT_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.NINE_ID, R.id.LOG_ID));
            buttonIds.add(new Pair<>(R.id.POW_ID, R.id.POW_SECONDARY_ID));
            buttonIds.add(new Pair<>(R.id.SQRT_ID,R.id.EMPTY_ID));

            buttonIds.add(new Pair<>(R.id.FOUR_ID, R.id.COS_ID));
            buttonIds.add(new Pair<>(R.id.FIVE_ID, R.id.SIN_ID));
            buttonIds.add(new Pair<>(R.id.SIX_ID, R.id.TAN_ID));
            buttonIds.add(new Pair<>(R.id.MUL_ID, R.id.MUL_SECONDARY_ID));
            buttonIds.add(new Pair<>(R.id.DIV_ID, R.id.DIV_SECONDARY_ID));

            buttonIds.add(new Pair<>(R.id.ONE_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.TWO_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.THREE_ID, R.id.ZERO_ZERO_ZERO_ID));
            buttonIds.add(new Pair<>(R.id.SUM_ID, R.id.SUM_SECONDARY_ID));
            buttonIds.add(new Pair<>(R.id.SUB_ID, R.id.SUB_SECONDARY_ID));

            buttonIds.add(new Pair<>(R.id.ZERO_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.COMMA_ID, R.id.EMPTY_ID));
            buttonIds.add(new Pair<>(R.id.OPEN_BRACKET_ID, R.id.OPEN_BRACKET_SECONDARY_ID));
            buttonIds.add(new Pair<>(R.id.CLOSED_BRACKET_ID, R.id.CLOSED_BRACKET_SECONDARY_ID));
            buttonIds.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
        }

        // Turns the id pairs into button views for this context; the result is kept in buttons so
        // setupViews can reach it later.
        buttons = ButtonViewFactory.getInstance().createViews(buttonIds, getContext());

        for (View v : buttons) {
            // A view can have only one parent, and addView throws if it already has one, so the
            // loop stops at the first such view. The remaining buttons then stay unadded, and
            // setUserVisibleHint below is skipped.
            if(v.getParent() != null) {
                Log.d("GrapherPrimaryButtons", "v already has a parent");
                return;
            }
            buttonsContainer.addView(v);
        }

        // Reached only when every button was added to the container.
        setUserVisibleHint(true);
    }

    @Override
    public void setupViews() {
        // Only TextButton instances get a size; other BaseButton kinds keep their own.
        // getDimension already returns pixels for this screen, so the value is passed on as is.
        for(BaseButton v : buttons)
            if(v instanceof TextButton) {
                if(CalculatorSettings.getInstance().bigButtonText)
                    ((TextButton) v).setPrimaryTextSize(getResources().getDimension(R.dimen.button_primarytext_size_first_keyboard_big));
                else
                    ((TextButton) v).setPrimaryTextSize(getResources().getDimension(R.dimen.button_primarytext_size_first_keyboard));
            }
    }
}
