/*
 * Builds the keypad for the matrix calculator. onButtonsStart picks an ordered list of button ids
 * for landscape or portrait, sets the row width, has ButtonViewFactory create the views and adds
 * them to buttonsContainer. setupViews then walks the same buttons list and sets the text size of
 * each TextButton from the bigButtonText setting, so it relies on onButtonsStart having filled
 * that list first. Saving data and listener setup do nothing here.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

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

public final class MatrixButtonsFragment extends AbstractButtonsFragment {

    // --- constructor and data ---

    public static MatrixButtonsFragment create() {
        return new MatrixButtonsFragment();
    }

    @Override
    public final void saveData() {

    }

    @Override
    public final void setupListeners() {

    }

    // --- in/out operations ---

    @Override
    public final void onButtonsStart() {

        boolean isLandscape = getResources().getBoolean(R.bool.isLandscape);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // Each pair holds a button id and a second id, and every pair here uses R.id.HIDE_ID as
        // that second id. The list order is the order in which the views are added to the
        // container.
        List<Pair<Integer,Integer>> buttonsIds = new ArrayList<>();

        // In landscape the 18 ids, added in order, make three rows of six. In portrait the same
        // count makes six rows of three.
        if(isLandscape) {

            buttonsContainer.setMaxItemPerRow(6);

            buttonsIds.add(new Pair<>(R.id.PLUS_MINUS_ID,  R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.SEVEN_ID,       R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.EIGHT_ID,       R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.NINE_ID,        R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.CANC_ID,        R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.CREATE_ID,      R.id.HIDE_ID));

            buttonsIds.add(new Pair<>(R.id.COMMA_ID,       R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.FOUR_ID,        R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.FIVE_ID,        R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.SIX_ID,         R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.NEXT_ID,      R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.EMPTY_ID,       R.id.HIDE_ID));

            buttonsIds.add(new Pair<>(R.id.ZERO_ID,        R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.ONE_ID,         R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.TWO_ID,         R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.THREE_ID,       R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.PREVIOUS_ID, R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.SEARCH_ID,      R.id.HIDE_ID));
        }
        else {

            buttonsContainer.setMaxItemPerRow(3);

            buttonsIds.add(new Pair<>(R.id.CREATE_ID,      R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.EMPTY_ID,       R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.SEARCH_ID,      R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.PREVIOUS_ID, R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.NEXT_ID,      R.id.HIDE_ID));

            // Portrait uses CANC_SMALL_ID where landscape uses CANC_ID. MatrixFragment's tutorial
            // looks up CANC_SMALL_ID, CREATE_ID and SEARCH_ID in the view tree, so renaming or
            // moving these ids changes which buttons it can find.
            buttonsIds.add(new Pair<>(R.id.CANC_SMALL_ID,  R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.SEVEN_ID,       R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.EIGHT_ID,       R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.NINE_ID,        R.id.HIDE_ID));

            buttonsIds.add(new Pair<>(R.id.FOUR_ID,        R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.FIVE_ID,        R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.SIX_ID,         R.id.HIDE_ID));

            buttonsIds.add(new Pair<>(R.id.ONE_ID,         R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.TWO_ID,         R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.THREE_ID,       R.id.HIDE_ID));

            buttonsIds.add(new Pair<>(R.id.ZERO_ID,        R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.COMMA_ID,       R.id.HIDE_ID));
            buttonsIds.add(new Pair<>(R.id.PLUS_MINUS_ID,  R.id.HIDE_ID));
        }

        // setupViews casts and iterates this same field, so any change to how buttons is built
        // must keep BaseButton elements.
        buttons = ButtonViewFactory.getInstance().createViews(buttonsIds, getContext());

        //add views to the layout
        for (View v : buttons) {
            // The loop stops at the first view that already has a parent, so that view and every
            // later one stay out of the container. Calling addView on a view that still has a
            // parent would throw IllegalStateException.
            if (v.getParent() != null) {
                Log.d("MatrixButtons", "v already has a parent");
                break;
            } else {
                buttonsContainer.addView(v);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_matrix_buttons;
    }

    @Override
    public final void setupViews() {
        for(BaseButton button : buttons) {
            if(button instanceof TextButton) {
                // bigButtonText switches between two dimension resources. Buttons that are not
                // TextButton keep their own size.
                if(CalculatorSettings.getInstance().bigButtonText)
                    ((TextButton)button).setPrimaryTextSize(getResources().getDimension(R.dimen.button_primarytext_size_first_keyboard_big));
                else
                    ((TextButton)button).setPrimaryTextSize(getResources().getDimension(R.dimen.button_primarytext_size_first_keyboard));
            }
        }
    }
}
