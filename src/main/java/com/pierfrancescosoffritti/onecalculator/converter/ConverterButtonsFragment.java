/*
 * Builds the units-converter keypad: a landscape resource flag picks either a 7-column or a
 * 5-column grid, and a list of id pairs is turned into button views by ButtonViewFactory and
 * appended in order to the container. The views are stored in the inherited `buttons` list, which
 * setupViews later walks to set each text button's label size from the bigButtonText setting, so
 * setupViews has only views to adjust once onButtonsStart has filled that list. The keypad keeps
 * no state of its own, so saving and listener setup do nothing.
 */
package com.pierfrancescosoffritti.onecalculator.converter;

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

public final class ConverterButtonsFragment extends AbstractButtonsFragment {

    /**
     * Returns a fresh fragment with no arguments; the layout is chosen later from resources.
     */
    public static ConverterButtonsFragment newInstance(){
        return new ConverterButtonsFragment();
    }

    @Override
    public final void onButtonsStart() {

        // The landscape flag comes from a resource boolean, so the chosen grid follows the active
        // resource configuration rather than the measured screen size.
        boolean isLandscape = getResources().getBoolean(R.bool.isLandscape);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // Each Pair couples a key's id with a second id that is handed to the factory alongside
        // it; digit keys pair with HIDE_ID, operator keys with another function id.
        List<Pair> buttonsArray = new ArrayList<>();


        if(isLandscape){

            // 21 pairs follow, giving exactly 3 full rows of 7.
            buttonsContainer.setMaxItemPerRow(7);

            // An EMPTY_ID pair fills the first cell so that 7, 8 and 9 start in the second column
            // and the operators line up on the right.
            buttonsArray.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            buttonsArray.add(new Pair<>(R.id.SEVEN_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.EIGHT_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.NINE_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.OPEN_BRACKET_ID, R.id.TAN_ID));
            buttonsArray.add(new Pair<>(R.id.CLOSED_BRACKET_ID, R.id.P_ID));
            buttonsArray.add(new Pair<>(R.id.CANC_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.COMMA_ID, R.id.LOG_ID));
            buttonsArray.add(new Pair<>(R.id.FOUR_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.FIVE_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.SIX_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.MUL_ID, R.id.POW_ID));
            buttonsArray.add(new Pair<>(R.id.DIV_ID, R.id.SQRT_ID));
            buttonsArray.add(new Pair<>(R.id.ANS_ID, R.id.PAST_ID));
            buttonsArray.add(new Pair<>(R.id.ZERO_ID, R.id.TEN_POW_ID));
            buttonsArray.add(new Pair<>(R.id.ONE_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.TWO_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.THREE_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.SUM_ID, R.id.SIN_ID));
            buttonsArray.add(new Pair<>(R.id.SUB_ID, R.id.COS_ID));
            buttonsArray.add(new Pair<>(R.id.EQUALS_ID, R.id.EULER_ID));

        } else {
            // 20 pairs follow, giving exactly 4 full rows of 5.
            buttonsContainer.setMaxItemPerRow(5);

            // List order is the order the views are added to the container below, so each run of
            // five entries forms one row, for example 7, 8, 9, ANS, CANC.
            buttonsArray.add(new Pair<>(R.id.SEVEN_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.EIGHT_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.NINE_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.ANS_ID, R.id.PAST_ID));
            buttonsArray.add(new Pair<>(R.id.CANC_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.FOUR_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.FIVE_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.SIX_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.MUL_ID, R.id.POW_ID));
            buttonsArray.add(new Pair<>(R.id.DIV_ID, R.id.SQRT_ID));
            buttonsArray.add(new Pair<>(R.id.ONE_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.TWO_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.THREE_ID, R.id.HIDE_ID));
            buttonsArray.add(new Pair<>(R.id.SUM_ID, R.id.SIN_ID));
            buttonsArray.add(new Pair<>(R.id.SUB_ID, R.id.COS_ID));
            buttonsArray.add(new Pair<>(R.id.ZERO_ID, R.id.TEN_POW_ID));
            buttonsArray.add(new Pair<>(R.id.COMMA_ID, R.id.LOG_ID));
            buttonsArray.add(new Pair<>(R.id.OPEN_BRACKET_ID, R.id.TAN_ID));
            buttonsArray.add(new Pair<>(R.id.CLOSED_BRACKET_ID, R.id.P_ID));
            buttonsArray.add(new Pair<>(R.id.EQUALS_ID, R.id.EULER_ID));

        }

        // The created views replace the inherited `buttons` list that setupViews iterates.
        buttons = ButtonViewFactory.getInstance().createViews(buttonsArray, getContext());

        for (View v : buttons) {
            // ViewGroup.addView throws if the child already has a parent, so the loop logs and
            // returns at the first attached view; views after it are not added and the visible
            // hint is not set.
            if(v.getParent() != null){
                Log.d("UnitsConverterButtons", "v already has a parent");
                return;
            }else
                buttonsContainer.addView(v);
        }

        // Marks the fragment as visible to the user once every view has been added.
        setUserVisibleHint(true);
    }

    @Override
    public final int getLayoutId(){
        // Layout resource handed to the base fragment for this keypad.
        return R.layout.fragment_converter_buttons;
    }

    /**
     * Nothing to persist: the keypad is rebuilt from resources each time onButtonsStart runs.
     */
    @Override
    public final void saveData() {

    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void setupViews() {
        // Only TextButton instances are resized; other BaseButton subclasses keep their own
        // sizing. The setting is read on each call, so calling this again after it changes applies
        // the new size.
        for(BaseButton b : buttons){
            if(b instanceof TextButton){
                if(CalculatorSettings.getInstance().bigButtonText)
                    ((TextButton) b).setPrimaryTextSize(getResources().getDimension(R.dimen.button_primarytext_size_first_keyboard_big));
                else
                    ((TextButton) b).setPrimaryTextSize(getResources().getDimension(R.dimen.button_primarytext_size_first_keyboard));
            }
        }
    }
}
