/*
 * Hosts the converter screen: a spinner inflated into the toolbar chooses the mode, and its
 * position decides which display and keypad child fragments fill the display and keyboard frames
 * (0 for units, 1 for numeric base). The position is read from the "ConverterPreferences" shared
 * preferences under UNIT_BASE_KEY when the toolbar is built and written back in saveData.
 * Selecting an item re-runs both restore methods and then refreshLayout, so display and keypad
 * always switch together. Both restore methods and saveData read modeSpinner, which exists only
 * after setupToolbar has run with a non-null toolbar, and trackScreen depends on the display
 * fragment chosen by restoreDisplayFragment.
 */
package com.pierfrancescosoffritti.onecalculator.converter;

import android.support.percent.PercentLayoutHelper;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.pierfrancescosoffritti.onecalculator.AbstractButtonsFragment;
import com.pierfrancescosoffritti.onecalculator.AbstractDisplayFragment;
import com.pierfrancescosoffritti.onecalculator.AbstractViewBaseFragment;
import com.pierfrancescosoffritti.onecalculator.AnalyticsTracker;
import com.pierfrancescosoffritti.onecalculator.MainActivity;
import com.pierfrancescosoffritti.onecalculator.adapter.StringArrayAdapter;
import com.pierfrancescosoffritti.onecalculator.converter.base.BaseConverterButtonsFragment;
import com.pierfrancescosoffritti.onecalculator.converter.base.BaseConverterDisplayFragment;
import com.pierfrancescosoffritti.onecalculator.utils.FragmentHelper;
import com.pierfrancescosoffritti.onecalculator.utils.TutorialHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import it.meltania.R;

public final class ConverterFragment extends AbstractViewBaseFragment{

    /**
     * Created in setupToolbar and null before it; its selected position (0 or 1) is the single
     * source of the current mode.
     */
    Spinner modeSpinner;

    //DISPLAY AND KEYBOARD
    private AbstractDisplayFragment displayFragment;
    /**
     * The current child fragments, reassigned each time the mode is restored.
     */
    private AbstractButtonsFragment buttonsFragment;

    public static ConverterFragment newInstance(){
        return new ConverterFragment();
    }

    /**
     * Persists the mode so setupToolbar can reselect it next time; the value is written only when
     * the host is MainActivity, but the editor is applied in every case.
     */
    @Override
    protected final void saveData() {
        android.content.SharedPreferences.Editor editor = getActivity()
                .getSharedPreferences(
                        "ConverterPreferences",
                        Context.MODE_PRIVATE
                )
                .edit();

        if(getActivity() instanceof MainActivity)
            editor.putInt("UNIT_BASE_KEY", modeSpinner.getSelectedItemPosition());

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();

    }

    @Override
    protected final Toolbar setupToolbar() {
        // When the base class returns no toolbar, no spinner is created and modeSpinner stays
        // null.
        Toolbar toolbar = super.setupToolbar();

        if (toolbar != null) {
            SharedPreferences sp = getActivity().getSharedPreferences(
                    "ConverterPreferences",
                    Context.MODE_PRIVATE
            );
            // Defaults to 0, the units mode, when nothing has been saved yet; a saved 1 restores
            // base mode.
            int mode = sp.getInt("UNIT_BASE_KEY", 0);

            //MODE SPINNER
            final View spinnerLayout = LayoutInflater.from(getContext()).inflate(R.layout.toolbar_spinner, toolbar, false);

            // Toolbar.LayoutParams with this gravity pins the spinner to the end of the toolbar,
            // after the title.
            Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Gravity.RIGHT); // right gravity
            toolbar.addView(spinnerLayout, lp);

            // Entries come from converter_unit_base_list, so their order must match the 0 and 1
            // checks in the restore methods.
            StringArrayAdapter spinnerAdapter = new StringArrayAdapter(getContext());
            spinnerAdapter.itemLayout = R.layout.toolbar_spinner_calculator;
            spinnerAdapter.dropDownLayout = R.layout.toolbar_spinner_calculator_item_dropdown;
            spinnerAdapter.addItems(Arrays.asList(getResources().getStringArray(R.array.converter_unit_base_list)));

            // Apply the adapter to the spinner
            modeSpinner = (Spinner) spinnerLayout.findViewById(R.id.toolbar_spinner);
            modeSpinner.setAdapter(spinnerAdapter);
            // Restores the saved mode before the selection listener is attached.
            modeSpinner.setSelection(mode);

            modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                // A null bundle is passed because the switch is driven by the spinner, not by
                // saved instance state; both child fragments are replaced for the new position.
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                           long id) {
                    // An item was selected: reload display and keyboard for the chosen mode
                    restoreDisplayFragment(null);
                    restoreKeyboardFragment(null);

                    // Then asks the base class to refresh the root view so the new children are
                    // laid out.
                    refreshLayout(getView());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        return toolbar;
    }

    @Override
    protected final void trackScreen(){
        // The analytics screen name follows the concrete type of the current display fragment;
        // when it matches neither type, nothing is tracked.
        if (displayFragment instanceof UnitsConverterDisplayFragment) {
            AnalyticsTracker.trackScreen(getActivity().getApplication(), "UnitConverter");
        } else if (displayFragment instanceof BaseConverterDisplayFragment) {
            AnalyticsTracker.trackScreen(getActivity().getApplication(), "BaseConverter");
        }
    }

    @Override
    protected final void showTutorial() {
        // getView() is null before the view is created or after it is destroyed, and the tutorial
        // is skipped then. The first step targets the CANC key inside the keypad child; the
        // spinner is looked up through the activity because it lives in the toolbar, and its step
        // id is computed from a string hash plus a constant instead of a resource id.
        if(getView() != null) {
            TutorialHelper.getInstance()
                    .with(getActivity())
                    .addStep(
                            getView().findViewById(R.id.CANC_ID),
                            Html.fromHtml(getString(R.string.canc_tutorial)),
                            R.id.CANC_ID
                    )
                    .addStep(
                            getActivity().findViewById(R.id.toolbar_spinner),
                            Html.fromHtml(getString(R.string.units_base_converter_tutorial)),
                            // id of the converter tutorial step
                            "converter".hashCode() + 2131755353,
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Opens the spinner's dropdown so this step shows the list of
                                    // modes.
                                    modeSpinner.performClick();
                                }
                            }
                    )
                    .show();
        }
    }

    @Override
    protected final List getAnimatedViews(View view){
        // Only the display shadow is returned to the base class as an animated view.
        List tutorialViews = new ArrayList();
        tutorialViews.add(view.findViewById(R.id.display_shadow));
        return tutorialViews;
    }

    @Override
    protected final void setupListeners() {

    }

    @Override
    protected final void restoreDisplayFragment(Bundle savedInstanceState){

        // Positions other than 0 and 1 leave displayFragment unchanged.
        if (modeSpinner.getSelectedItemPosition() == 0) {

            displayFragment = UnitsConverterDisplayFragment.newInstance();
            // The fresh instance is passed to FragmentHelper.findExistingFragment, and that call's
            // result, cast to the same type, is what gets configured and added.
            displayFragment = (UnitsConverterDisplayFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), displayFragment);

            // The android.transition classes exist from API 21, so the fade is set only on
            // Lollipop and later.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                displayFragment.setEnterTransition(new android.transition.Fade());
                displayFragment.setExitTransition(new android.transition.Fade());
            }
            displayFragment.setAllowEnterTransitionOverlap(true);
            // Placed into the display frame with an empty array of shared-element pairs.
            displayFragment = (UnitsConverterDisplayFragment) FragmentHelper.addFragment(getChildFragmentManager(), mDisplayFrameLayout.getId(), displayFragment, new Pair[0]);

        } else if (modeSpinner.getSelectedItemPosition() == 1) {

            // Same path as above for the numeric-base display.
            displayFragment = BaseConverterDisplayFragment.newInstance();
            displayFragment = (BaseConverterDisplayFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), displayFragment);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                displayFragment.setEnterTransition(new android.transition.Fade());
                displayFragment.setExitTransition(new android.transition.Fade());
            }
            displayFragment.setAllowEnterTransitionOverlap(true);
            displayFragment = (BaseConverterDisplayFragment) FragmentHelper.addFragment(getChildFragmentManager(), mDisplayFrameLayout.getId(), displayFragment, new Pair[0]);

        }

        boolean isLandscape = getResources().getBoolean(R.bool.isLandscape);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        ((PercentLayoutHelper.PercentLayoutParams) mDisplayFrameLayout.getLayoutParams()).getPercentLayoutInfo().heightPercent = 0.55f;
        // The display frame's percent height was set to 0.55 just above (55% of its parent, in
        // both modes); requestLayout makes the percent layout measure again.
        mDisplayFrameLayout.requestLayout();
    }

    @Override
    protected final void restoreKeyboardFragment(Bundle savedInstanceState) {

        // Mode 0 uses ConverterButtonsFragment, found or created the same way as the display, with
        // only a Slide enter transition.
        if (modeSpinner.getSelectedItemPosition() == 0) {
            buttonsFragment = ConverterButtonsFragment.newInstance();
            buttonsFragment = (ConverterButtonsFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), buttonsFragment);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                buttonsFragment.setEnterTransition(new android.transition.Slide());

            buttonsFragment.setAllowEnterTransitionOverlap(true);
            buttonsFragment = (ConverterButtonsFragment) FragmentHelper.addFragment(getChildFragmentManager(), mKeyboardFrameLayout.getId(), buttonsFragment, new Pair[0]);
        } else if (modeSpinner.getSelectedItemPosition() == 1) {
            // Mode 1 uses the numeric-base keypad; any other position leaves buttonsFragment
            // unchanged.
            buttonsFragment = BaseConverterButtonsFragment.newInstance();
            buttonsFragment = (BaseConverterButtonsFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), buttonsFragment);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                buttonsFragment.setEnterTransition(new android.transition.Slide());

            buttonsFragment.setAllowEnterTransitionOverlap(true);
            buttonsFragment = (BaseConverterButtonsFragment) FragmentHelper.addFragment(getChildFragmentManager(), mKeyboardFrameLayout.getId(), buttonsFragment, new Pair[0]);
        }
    }

    /**
     * Casts the host to AppCompatActivity, so this needs an AppCompatActivity host with a support
     * action bar.
     */
    @Override
    protected final void setupViews(){
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.converter_name));
    }
}
