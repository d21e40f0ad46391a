/*
 * Builds the calculator's primary keypad. onButtonsStart picks a 7-per-row grid for landscape
 * non-tablet screens, or a 5-per-row grid otherwise. It lists (primary, secondary) id pairs in
 * grid order, has ButtonViewFactory build the views and adds them to buttonsContainer. setupViews
 * then adjusts the placed keys from CalculatorSettings: RPN key swaps, which keys are enabled,
 * memory-key visibility, the separator or clear key, and text size. setupViews iterates the
 * buttons list that onButtonsStart fills.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.pierfrancescosoffritti.onecalculator.AbstractButtonsFragment;
import com.pierfrancescosoffritti.onecalculator.ButtonViewFactory;
import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;
import com.pierfrancescosoffritti.onecalculator.customViews.BaseButton;
import com.pierfrancescosoffritti.onecalculator.customViews.TextButton;

import java.util.ArrayList;
import java.util.List;

import it.meltania.R;

/**
 * Fragment holding the primary keyboard of the calculator.
 */
public final class CalculatorPrimButtonsFragment extends AbstractButtonsFragment {

    /**
     * Returns a fresh fragment with no arguments bundle, so its layout comes only from resources
     * and CalculatorSettings at setup time.
     */
    public static AbstractButtonsFragment newInstance() {
        return new CalculatorPrimButtonsFragment();
    }

    /**
     * Left empty: this fragment declares no fields of its own to save.
     */
    @Override
    public void saveData() {}

    /**
     * Left empty: the fragment attaches no listeners of its own here.
     */
    @Override
    public void setupListeners() {}

    @Override
    public void onButtonsStart() {
        // Both flags are read from boolean resources, so their values depend on the resource set
        // that the current configuration selects.
        boolean isLandscape = getResources().getBoolean(R.bool.isLandscape);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // Buttons are added to the container in list order, so an entry's index in this list is
        // its position in the grid. Each pair is (primary id, secondary id).
        List<Pair<Integer,Integer>> buttonsLocation = new ArrayList<>();

        // The second clause only excludes tablets, so this branch runs for landscape non-tablet
        // devices. A landscape tablet takes the 5-per-row layout below, as any non-landscape
        // device does.
        if(isLandscape && (!isTablet || !isLandscape)) {
            // Seven per row: the 28 pairs below fill four rows of seven if every key takes one
            // slot.
            buttonsContainer.setMaxItemPerRow(7);
            // (primary, secondary)
            buttonsLocation.add(new Pair<>(R.id.PLUS_MINUS_ID,      R.id.EMPTY_ID));
            buttonsLocation.add(new Pair<>(R.id.SEVEN_ID,           R.id.TEN_POW_ID));
            buttonsLocation.add(new Pair<>(R.id.EIGHT_ID,           R.id.LN_ID));
            buttonsLocation.add(new Pair<>(R.id.NINE_ID,            R.id.LOG_ID));
            buttonsLocation.add(new Pair<>(R.id.POW_ID,             R.id.POW_SECONDARY_ID));
            buttonsLocation.add(new Pair<>(R.id.SQRT_ID,            R.id.N_SQRT_ID));
            buttonsLocation.add(new Pair<>(R.id.CANC_ID,            R.id.EMPTY_ID));
            // Only MC, MR and M+ appear in this layout. MS and M- are left out, although
            // setupViews still addresses them by id.
            buttonsLocation.add(new Pair<>(R.id.MC_ID,              R.id.HIDE_ID));

            buttonsLocation.add(new Pair<>(R.id.FOUR_ID,            R.id.COS_ID));
            buttonsLocation.add(new Pair<>(R.id.FIVE_ID,            R.id.SIN_ID));
            buttonsLocation.add(new Pair<>(R.id.SIX_ID,             R.id.TAN_ID));
            buttonsLocation.add(new Pair<>(R.id.MUL_ID,             R.id.MUL_SECONDARY_ID));
            buttonsLocation.add(new Pair<>(R.id.DIV_ID,             R.id.DIV_SECONDARY_ID));
            buttonsLocation.add(new Pair<>(R.id.ANS_ID,             R.id.PAST_ID));
            buttonsLocation.add(new Pair<>(R.id.MR_ID,              R.id.HIDE_ID));

            buttonsLocation.add(new Pair<>(R.id.ONE_ID,             R.id.P_ID));
            buttonsLocation.add(new Pair<>(R.id.TWO_ID,             R.id.CLOSED_SQUARE_BRACKET_ID));
            buttonsLocation.add(new Pair<>(R.id.THREE_ID,           R.id.ZERO_ZERO_ZERO_ID));
            buttonsLocation.add(new Pair<>(R.id.SUM_ID,             R.id.SUM_SECONDARY_ID));
            buttonsLocation.add(new Pair<>(R.id.SUB_ID,             R.id.SUB_SECONDARY_ID));
            buttonsLocation.add(new Pair<>(R.id.SEP_ID,             R.id.CLEAR_ID));
            buttonsLocation.add(new Pair<>(R.id.M_PLUS_ID,          R.id.HIDE_ID));

            buttonsLocation.add(new Pair<>(R.id.ZERO_ID,            R.id.EMPTY_ID));
            buttonsLocation.add(new Pair<>(R.id.COMMA_ID,           R.id.DIVIDER_ID));
            buttonsLocation.add(new Pair<>(R.id.OPEN_BRACKET_ID,    R.id.OPEN_BRACKET_SECONDARY_ID));
            buttonsLocation.add(new Pair<>(R.id.CLOSED_BRACKET_ID,  R.id.CLOSED_BRACKET_SECONDARY_ID));
            buttonsLocation.add(new Pair<>(R.id.PERCENT_ID,         R.id.EMPTY_ID));
            // The last group has six entries and ends with the equals key, whose secondary is
            // EQUALS_INT_ID.
            buttonsLocation.add(new Pair<>(R.id.EQUALS_ID,          R.id.EQUALS_INT_ID));

        }
        else {
            // Five per row: the 30 pairs below, in groups of five, give six rows. These are
            // utility keys, memory keys, then four rows of digits with operators.
            buttonsContainer.setMaxItemPerRow(5);
            // (primary, secondary)
            buttonsLocation.add(new Pair<>(R.id.PERCENT_ID,     R.id.EMPTY_ID));
            buttonsLocation.add(new Pair<>(R.id.PLUS_MINUS_ID,  R.id.EMPTY_ID));
            buttonsLocation.add(new Pair<>(R.id.ANS_ID,         R.id.PAST_ID));
            buttonsLocation.add(new Pair<>(R.id.SEP_ID,         R.id.CLEAR_ID));
            buttonsLocation.add(new Pair<>(R.id.CANC_ID,        R.id.EMPTY_ID));

            // Every memory key carries HIDE_ID as its secondary; setupViews decides whether they
            // are shown.
            buttonsLocation.add(new Pair<>(R.id.MC_ID,          R.id.HIDE_ID));
            buttonsLocation.add(new Pair<>(R.id.MR_ID,          R.id.HIDE_ID));
            buttonsLocation.add(new Pair<>(R.id.MS_ID,          R.id.HIDE_ID));
            buttonsLocation.add(new Pair<>(R.id.M_PLUS_ID,      R.id.HIDE_ID));
            buttonsLocation.add(new Pair<>(R.id.M_MINUS_ID,     R.id.HIDE_ID));

            buttonsLocation.add(new Pair<>(R.id.SEVEN_ID,       R.id.TEN_POW_ID));
            buttonsLocation.add(new Pair<>(R.id.EIGHT_ID,       R.id.LN_ID));
            buttonsLocation.add(new Pair<>(R.id.NINE_ID,        R.id.LOG_ID));
            buttonsLocation.add(new Pair<>(R.id.POW_ID,         R.id.POW_SECONDARY_ID));
            buttonsLocation.add(new Pair<>(R.id.SQRT_ID,        R.id.N_SQRT_ID));

            buttonsLocation.add(new Pair<>(R.id.FOUR_ID,        R.id.COS_ID));
            buttonsLocation.add(new Pair<>(R.id.FIVE_ID,        R.id.SIN_ID));
            buttonsLocation.add(new Pair<>(R.id.SIX_ID,         R.id.TAN_ID));
            buttonsLocation.add(new Pair<>(R.id.MUL_ID,         R.id.MUL_SECONDARY_ID));
            buttonsLocation.add(new Pair<>(R.id.DIV_ID,         R.id.DIV_SECONDARY_ID));

            buttonsLocation.add(new Pair<>(R.id.ONE_ID,         R.id.P_ID));
            buttonsLocation.add(new Pair<>(R.id.TWO_ID,         R.id.CLOSED_SQUARE_BRACKET_ID));
            buttonsLocation.add(new Pair<>(R.id.THREE_ID,       R.id.ZERO_ZERO_ZERO_ID));
            buttonsLocation.add(new Pair<>(R.id.SUM_ID,         R.id.SUM_SECONDARY_ID));
            buttonsLocation.add(new Pair<>(R.id.SUB_ID,         R.id.SUB_SECONDARY_ID));

            buttonsLocation.add(new Pair<>(R.id.ZERO_ID,           R.id.EMPTY_ID));
            buttonsLocation.add(new Pair<>(R.id.COMMA_ID,          R.id.DIVIDER_ID));
            buttonsLocation.add(new Pair<>(R.id.OPEN_BRACKET_ID,   R.id.OPEN_BRACKET_SECONDARY_ID));
            buttonsLocation.add(new Pair<>(R.id.CLOSED_BRACKET_ID, R.id.CLOSED_BRACKET_SECONDARY_ID));
            buttonsLocation.add(new Pair<>(R.id.EQUALS_ID,         R.id.EQUALS_INT_ID));
        }

        // The factory turns each id pair into one button view. The result goes into the inherited
        // buttons field, which setupViews later iterates.
        buttons = ButtonViewFactory.getInstance().createViews(buttonsLocation, getContext());
        for(View button : buttons) {
            // Android throws if a view that already has a parent is added to another one, so the
            // loop stops at the first such button. That button and every one after it are left out
            // of the container.
            if ( button.getParent() != null ) {
                Log.d("CalculatorPrimButtons", "button already has a parent");
                break;
            }
            // Every text key starts at the big primary size; setupViews resets it according to the
            // bigButtonText setting.
            if(button instanceof TextButton)
                ((TextButton) button).setPrimaryTextSize( getResources().getDimension(R.dimen.button_primarytext_size_first_keyboard_big) );
            buttonsContainer.addView(button);
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource id handed to the base class for this fragment.
        return R.layout.calculator_buttons;
    }

    @Override
    public void setupViews() {
        // In RPN mode the listed keys are rebuilt with HIDE_ID as their secondary, so their second
        // functions are dropped. Equals becomes ENTER, the separator slot becomes CLEAR, and
        // percent and both brackets are disabled.
        if(CalculatorSettings.getInstance().rpnMode) {
            buttonsContainer.replaceButton(R.id.EQUALS_ID, ButtonViewFactory.getInstance().createView( new Pair<>(R.id.ENTER_ID, R.id.HIDE_ID), getContext() ));
            buttonsContainer.replaceButton(R.id.SEVEN_ID, ButtonViewFactory.getInstance().createView(new Pair<>(R.id.SEVEN_ID, R.id.HIDE_ID), getContext()));
            buttonsContainer.replaceButton(R.id.COMMA_ID, ButtonViewFactory.getInstance().createView(new Pair<>(R.id.COMMA_ID, R.id.HIDE_ID), getContext()));
            buttonsContainer.replaceButton(R.id.TWO_ID, ButtonViewFactory.getInstance().createView(new Pair<>(R.id.TWO_ID, R.id.HIDE_ID), getContext()));
            buttonsContainer.replaceButton(R.id.SUM_ID,  ButtonViewFactory.getInstance().createView( new Pair<>(R.id.SUM_ID, R.id.HIDE_ID), getContext() ));
            buttonsContainer.replaceButton(R.id.SUB_ID,  ButtonViewFactory.getInstance().createView( new Pair<>(R.id.SUB_ID, R.id.HIDE_ID), getContext() ));
            buttonsContainer.replaceButton(R.id.MUL_ID,  ButtonViewFactory.getInstance().createView( new Pair<>(R.id.MUL_ID, R.id.HIDE_ID), getContext() ));
            buttonsContainer.replaceButton(R.id.DIV_ID,  ButtonViewFactory.getInstance().createView( new Pair<>(R.id.DIV_ID, R.id.HIDE_ID), getContext() ));
            buttonsContainer.replaceButton(R.id.POW_ID,  ButtonViewFactory.getInstance().createView( new Pair<>(R.id.POW_ID, R.id.HIDE_ID), getContext() ));
            // The key found by SEP_ID is replaced by a CLEAR key. When history is shown in RPN
            // mode, the separator block further down leaves it that way.
            buttonsContainer.replaceButton(R.id.SEP_ID,  ButtonViewFactory.getInstance().createView( new Pair<>(R.id.CLEAR_ID, R.id.HIDE_ID), getContext() ));
            buttonsContainer.replaceButton(R.id.ANS_ID,  ButtonViewFactory.getInstance().createView( new Pair<>(R.id.ANS_ID, R.id.HIDE_ID), getContext() ));
            buttonsContainer.setButtonEnabled(R.id.PERCENT_ID, false);
            buttonsContainer.setButtonEnabled(R.id.CLOSED_BRACKET_ID, false);
            buttonsContainer.setButtonEnabled(R.id.OPEN_BRACKET_ID, false);
        }
        else {
            // Outside RPN the three keys are enabled explicitly, so a container where they were
            // disabled by an earlier RPN pass gets them back.
            buttonsContainer.setButtonEnabled(R.id.PERCENT_ID, true);
            buttonsContainer.setButtonEnabled(R.id.CLOSED_BRACKET_ID, true);
            buttonsContainer.setButtonEnabled(R.id.OPEN_BRACKET_ID, true);
        }

        boolean isLandscape = getResources().getBoolean(R.bool.isLandscape);
        // Memory keys show only when the setting is on and the device is not in landscape. For
        // example, in landscape with the setting on, MC, MR and M+ are still hidden.
        if(CalculatorSettings.getInstance().memoryButtonsVisible && !isLandscape) {
            buttonsContainer.setButtonVisible(R.id.MC_ID, true);
            buttonsContainer.setButtonVisible(R.id.MR_ID, true);
            buttonsContainer.setButtonVisible(R.id.MS_ID, true);
            buttonsContainer.setButtonVisible(R.id.M_PLUS_ID, true);
            buttonsContainer.setButtonVisible(R.id.M_MINUS_ID, true);
        }
        else {
            buttonsContainer.setButtonVisible(R.id.MC_ID, false);
            buttonsContainer.setButtonVisible(R.id.MR_ID, false);
            buttonsContainer.setButtonVisible(R.id.MS_ID, false);
            buttonsContainer.setButtonVisible(R.id.M_PLUS_ID, false);
            buttonsContainer.setButtonVisible(R.id.M_MINUS_ID, false);
        }

        // There are three cases. If history is hidden, the SEP key is replaced by CLEAR with an
        // EMPTY secondary. If history is shown outside RPN, the key found by CLEAR_ID becomes SEP
        // with CLEAR as its secondary again. If history is shown in RPN, nothing changes here and
        // the CLEAR key from above stays.
        if(!CalculatorSettings.getInstance().showHistory)
            buttonsContainer.replaceButton( R.id.SEP_ID, ButtonViewFactory.getInstance().createView( new Pair<>(R.id.CLEAR_ID, R.id.EMPTY_ID), getContext() ) );
        else if(!CalculatorSettings.getInstance().rpnMode)
            buttonsContainer.replaceButton( R.id.CLEAR_ID, ButtonViewFactory.getInstance().createView( new Pair<>(R.id.SEP_ID, R.id.CLEAR_ID), getContext() ) );

        // Overrides the big size set in onButtonsStart: the big dimension when bigButtonText is
        // on, the regular one otherwise. Only TextButton instances have a primary text size to
        // set.
        for(BaseButton button : buttons) {
            if(button instanceof TextButton) {
                if (CalculatorSettings.getInstance().bigButtonText)
                    ((TextButton) button).setPrimaryTextSize(getResources().getDimension(R.dimen.button_primarytext_size_first_keyboard_big));
                else
                    ((TextButton) button).setPrimaryTextSize(getResources().getDimension(R.dimen.button_primarytext_size_first_keyboard));
            }
        }
    }
}
