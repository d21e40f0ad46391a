/*
 * Shows the calculator's second keyboard of scientific function buttons and keeps it in step with
 * the shared CalculatorSettings. onButtonsStart picks one of four fixed button orders from the
 * tablet and landscape resource flags. It builds the button views through ButtonViewFactory and
 * adds them to buttonsContainer. setupViews then relabels, swaps, hides or resizes buttons from
 * the current settings. Between onResume and onPause the fragment is registered as a settings
 * listener, so onStateChanged can relabel the RAD/DEG button when the angle mode changes.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.widget.TextView;

import com.pierfrancescosoffritti.onecalculator.AbstractButtonsFragment;
import com.pierfrancescosoffritti.onecalculator.ButtonViewFactory;
import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;
import com.pierfrancescosoffritti.onecalculator.MainActivity;
import com.pierfrancescosoffritti.onecalculator.customViews.BaseButton;
import com.pierfrancescosoffritti.onecalculator.customViews.TextButton;

import java.util.ArrayList;
import java.util.List;

import it.meltania.R;

/**
 * Also acts as a StateListener, but only while resumed inside a MainActivity, because registration
 * happens in onResume and removal in onPause.
 */
public final class SecondKeyboardFragment extends AbstractButtonsFragment implements StateListener {

    /**
     * Returns a new fragment on each call and holds no arguments, so every instance starts from
     * the settings rather than from saved state.
     */
    public static AbstractButtonsFragment createInstance() {
        return new SecondKeyboardFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.calculator_buttons;
    }

    /**
     * Each pair is (primary id, secondary id), and its place in the list is its slot in
     * buttonsContainer, so reordering pairs moves buttons on screen. Pairs whose second id is
     * EMPTY_ID carry only a primary, and pairs that are EMPTY_ID on both sides pad unused slots.
     */
    @Override
    public void onButtonsStart() {
        List<Pair<Integer, Integer>> template = new ArrayList<>();

        boolean isLandscape = getResources().getBoolean(R.bool.isLandscape);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // The four branches cover every combination of the two flags, so exactly one of them fills
        // the template.
        if(!isTablet && !isLandscape) {
            // PHONE, PORTRAIT
            buttonsContainer.setMaxItemPerRow(6);

            template.add(new Pair<>(R.id.RAD_DEG_ID, R.id.EMPTY_ID)); // DEG/RAD

            // trigonometric operations
            template.add(new Pair<>(R.id.SIN_ID, R.id.SINH_ID));
            template.add(new Pair<>(R.id.COS_ID, R.id.COSH_ID));
            template.add(new Pair<>(R.id.TAN_ID, R.id.TANH_ID));
            template.add(new Pair<>(R.id.P_ID, R.id.EMPTY_ID));

            // secondary operations
            template.add(new Pair<>(R.id.CANC_SECONDARY_ID, R.id.EMPTY_ID));

            // remaining trigonometric operations
            template.add(new Pair<>(R.id.COT_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.ASIN_ID, R.id.COSEC_ID));
            template.add(new Pair<>(R.id.ACOS_ID, R.id.SEC_ID));
            template.add(new Pair<>(R.id.ATAN_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EULER_ID, R.id.EXP_ID));
            template.add(new Pair<>(R.id.MOD_ID, R.id.EMPTY_ID));


            // remaining math operations
            template.add(new Pair<>(R.id.LN_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.LOG_ID, R.id.NLOG_ID));
            template.add(new Pair<>(R.id.FACT_ID, R.id.EMPTY_ID));

            template.add(new Pair<>(R.id.COMBINATION_ID, R.id.EMPTY_ID));

            // Here the padding counts per layout: phone portrait holds 30 pairs, a multiple of its
            // 6 per row, and tablet portrait holds 20, a multiple of its 5, so adding or removing
            // a button means adjusting the EMPTY_ID padding too.
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.IMAGINARY_ID, R.id.EMPTY_ID));

            template.add(new Pair<>(R.id.DEF_INTEGRAL_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.VAR_X_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
        } else if(!isTablet && isLandscape){
            // PHONE, LANDSCAPE
            buttonsContainer.setMaxItemPerRow(7);

            template.add(new Pair<>(R.id.RAD_DEG_ID, R.id.EMPTY_ID)); // DEG/RAD

            // trigonometric operations
            template.add(new Pair<>(R.id.SIN_ID, R.id.SINH_ID));
            template.add(new Pair<>(R.id.COS_ID, R.id.COSH_ID));
            template.add(new Pair<>(R.id.TAN_ID, R.id.TANH_ID));
            template.add(new Pair<>(R.id.P_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.COT_ID, R.id.EMPTY_ID));

            // secondary operations
            template.add(new Pair<>(R.id.CANC_SECONDARY_ID, R.id.EMPTY_ID));

            template.add(new Pair<>(R.id.EULER_ID, R.id.EXP_ID));

            // remaining trigonometric operations
            template.add(new Pair<>(R.id.ASIN_ID, R.id.COSEC_ID));
            template.add(new Pair<>(R.id.ACOS_ID, R.id.SEC_ID));
            template.add(new Pair<>(R.id.ATAN_ID, R.id.EMPTY_ID));

            template.add(new Pair<>(R.id.MOD_ID, R.id.EMPTY_ID));

            // remaining math operations
            template.add(new Pair<>(R.id.LN_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.LOG_ID, R.id.NLOG_ID));
            template.add(new Pair<>(R.id.FACT_ID, R.id.EMPTY_ID));

            template.add(new Pair<>(R.id.COMBINATION_ID, R.id.EMPTY_ID));

            template.add(new Pair<>(R.id.DEF_INTEGRAL_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.VAR_X_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.IMAGINARY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
        } else if(isTablet && isLandscape){
            // TABLET, LANDSCAPE
            buttonsContainer.setMaxItemPerRow(4);

            template.add(new Pair<>(R.id.RAD_DEG_ID, R.id.EMPTY_ID)); // DEG/RAD

            // trigonometric operations
            template.add(new Pair<>(R.id.SIN_ID, R.id.SINH_ID));
            template.add(new Pair<>(R.id.COS_ID, R.id.COSH_ID));
            template.add(new Pair<>(R.id.TAN_ID, R.id.TANH_ID));
            template.add(new Pair<>(R.id.P_ID, R.id.EMPTY_ID));

            // remaining trigonometric operations
            template.add(new Pair<>(R.id.ASIN_ID, R.id.COSEC_ID));
            template.add(new Pair<>(R.id.ACOS_ID, R.id.SEC_ID));
            template.add(new Pair<>(R.id.ATAN_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.COT_ID, R.id.EMPTY_ID));

            template.add(new Pair<>(R.id.LN_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.LOG_ID, R.id.NLOG_ID));
            template.add(new Pair<>(R.id.FACT_ID, R.id.EMPTY_ID));

            // row 4
            template.add(new Pair<>(R.id.MOD_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EULER_ID, R.id.EXP_ID));

            // other operations
            template.add(new Pair<>(R.id.COMBINATION_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.IMAGINARY_ID, R.id.EMPTY_ID));


            template.add(new Pair<>(R.id.DEF_INTEGRAL_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.VAR_X_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
        } else if(isTablet && !isLandscape){
            // TABLET, PORTRAIT
            buttonsContainer.setMaxItemPerRow(5);

            template.add(new Pair<>(R.id.RAD_DEG_ID, R.id.EMPTY_ID)); // DEG/RAD

            // trigonometric operations
            template.add(new Pair<>(R.id.SIN_ID, R.id.SINH_ID));
            template.add(new Pair<>(R.id.COS_ID, R.id.COSH_ID));
            template.add(new Pair<>(R.id.TAN_ID, R.id.TANH_ID));
            template.add(new Pair<>(R.id.COT_ID, R.id.EMPTY_ID));

            template.add(new Pair<>(R.id.P_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.ASIN_ID, R.id.COSEC_ID));
            template.add(new Pair<>(R.id.ACOS_ID, R.id.SEC_ID));
            template.add(new Pair<>(R.id.ATAN_ID, R.id.EMPTY_ID));

            template.add(new Pair<>(R.id.EULER_ID, R.id.EXP_ID));
            template.add(new Pair<>(R.id.MOD_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.LN_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.LOG_ID, R.id.NLOG_ID));

            // remaining math operations
            template.add(new Pair<>(R.id.FACT_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.COMBINATION_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.DEF_INTEGRAL_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.VAR_X_ID, R.id.EMPTY_ID));

            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.EMPTY_ID, R.id.EMPTY_ID));
            template.add(new Pair<>(R.id.IMAGINARY_ID, R.id.EMPTY_ID));
        }

        // buttons keeps the views in template order and is the same list that updateButtons later
        // walks to set text sizes.
        buttons = ButtonViewFactory.getInstance().createViews(template, getContext());

        for (BaseButton v : buttons) {
            // Stops at the first view that already has a parent, so that view and every later one
            // are not added again.
            if(v.getParent() != null) {
                Log.d("CalculatorSecoButtons", "v already has a parent");
                break;
            }

            // Sets the normal second keyboard text size on each text button; updateButtons may
            // switch it to the big size afterwards.
            if(v instanceof TextButton) {
                ((TextButton) v).setPrimaryTextSize(
                        getResources().getDimension(R.dimen.button_primarytext_size_second_keyboard));
            }

            buttonsContainer.addView(v);
        }
    }

    /**
     * Keeps nothing, because everything shown is rebuilt from CalculatorSettings.
     */
    @Override
    public void saveData() {}

    /**
     * getView() must already be non-null, which holds when it is called from setupViews after the
     * layout exists. This method only hides buttons, so DEF_INTEGRAL_ID and VAR_X_ID still take up
     * their slots in the template.
     */
    private void updateButtons() {
        TextView radDegButton = (TextView) getView().findViewById(R.id.RAD_DEG_ID);
        if(radDegButton != null) {
            // When radMode is true the button reads DEG, and otherwise RAD, the same mapping
            // onStateChanged uses.
            if (CalculatorSettings.getInstance().radMode) {
                radDegButton.setText(getString(R.string.DEG));
            } else {
                radDegButton.setText(getString(R.string.RAD));
            }
        }

        // In RPN mode the Euler button is rebuilt with only its primary id, and otherwise with
        // EXP_ID as its secondary. Because the view is replaced on each call, running this again
        // after a mode change swaps it back.
        if(CalculatorSettings.getInstance().rpnMode) {
            // replace euler with the euler number
            buttonsContainer.replaceView(R.id.EULER_ID, ButtonViewFactory.getInstance().createView(
                    new Pair<>(R.id.EULER_ID, R.id.EMPTY_ID), getContext()));
            // hide definite integral and variable x
            buttonsContainer.setButtonVisible(R.id.DEF_INTEGRAL_ID, false);
            buttonsContainer.setButtonVisible(R.id.VAR_X_ID, false);
        } else {
            // add euler number and exponent functions
            buttonsContainer.replaceView(R.id.EULER_ID, ButtonViewFactory.getInstance().createView(
                    new Pair<>(R.id.EULER_ID, R.id.EXP_ID), getContext()));
            // show definite integral and variable x
            buttonsContainer.setButtonVisible(R.id.DEF_INTEGRAL_ID, true);
            buttonsContainer.setButtonVisible(R.id.VAR_X_ID, true);
        }

        // The loop walks the list built in onButtonsStart, so the Euler view created above by
        // replaceView is not in it.
        for (BaseButton v : buttons) {
            if(v instanceof TextButton) {
                if(CalculatorSettings.getInstance().bigButtonText) {
                    // increase text size
                    ((TextButton) v).setPrimaryTextSize(getResources()
                            .getDimension(R.dimen.button_primarytext_size_second_keyboard_big));
                } else {
                    // reduce text size
                    ((TextButton) v).setPrimaryTextSize(
                            getResources().getDimension(R.dimen.button_primarytext_size_second_keyboard));
                }
            }
        }
    }

    /**
     * Everything visible depends on settings, so setup goes through the same updateButtons path.
     */
    @Override
    public void setupViews() {
        updateButtons();
    }

    /**
     * Left empty; this fragment attaches no listeners of its own to the buttons.
     */
    @Override
    public void setupListeners() {}

    /**
     * Registration is limited to MainActivity hosts, and onPause checks the same condition, so
     * each add is matched by exactly one remove.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() instanceof MainActivity) CalculatorSettings.getInstance().addListener(this);

        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, a reference in the theme is followed through to the final
        // value, so typedValue.data holds the colour value itself. It is reapplied on each resume,
        // so a theme change takes effect the next time the fragment resumes.
        getActivity().getTheme().resolveAttribute(R.attr.secondaryKeyboardColor, typedValue, true);
        int backgroundColor = typedValue.data;
        buttonsContainer.setBackgroundColor(backgroundColor);
    }

    /**
     * Removing the listener here means onStateChanged is only called while the fragment is
     * resumed, when getView() is expected to be non-null.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(getActivity() instanceof MainActivity) CalculatorSettings.getInstance().removeListener(this);
    }

    /**
     * The RAD/DEG button is looked up by id on each call rather than being cached, so it uses
     * whichever view is currently in the layout.
     */
    @Override
    public void onStateChanged(boolean isRadMode) {
        TextView radDegButton = (TextView) getView().findViewById(R.id.RAD_DEG_ID);
        if(isRadMode) radDegButton.setText(getString(R.string.DEG));
        else radDegButton.setText(getString(R.string.RAD));
    }
}
