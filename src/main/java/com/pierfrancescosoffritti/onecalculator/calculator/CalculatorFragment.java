/*
 * Calculator screen fragment that hosts a display fragment and a keyboard fragment as children and
 * adds a simple/advanced spinner to the toolbar. The spinner position is read from and written to
 * the private "CalculatorPreferences" file under "advancedButtons", defaulting to 0. Its methods
 * override AbstractViewBaseFragment hooks. setupViews sizes the display frame as a percentage,
 * chosen by the history setting, orientation and device size.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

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
import android.view.ViewGroup;
import android.widget.Spinner;

import com.pierfrancescosoffritti.onecalculator.AbstractViewBaseFragment;
import com.pierfrancescosoffritti.onecalculator.AnalyticsTracker;
import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;
import com.pierfrancescosoffritti.onecalculator.MainActivity;
import com.pierfrancescosoffritti.onecalculator.adapter.StringArrayAdapter;
import com.pierfrancescosoffritti.onecalculator.utils.FragmentHelper;
import com.pierfrancescosoffritti.onecalculator.utils.TutorialHelper;

import it.meltania.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CalculatorFragment extends AbstractViewBaseFragment
{
    private CalculatorDisplayFragment displayFragment;
    CalculatorKeyboardFragment keyboardFragment;
    /**
     * Assigned only in setupToolbar, and only when a toolbar exists; saveData reads its selected
     * position.
     */
    Spinner advancedSpinner;

    public static CalculatorFragment newInstance()
    {
        return new CalculatorFragment();
    }

    @Override
    protected final void saveData()
    {
        // The position is written only when the host is MainActivity; apply() commits the edit
        // asynchronously.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("CalculatorPreferences", Context.MODE_PRIVATE).edit();
        if (getActivity() instanceof MainActivity)
        {
            editor.putInt("advancedButtons", this.advancedSpinner.getSelectedItemPosition());
        }

        editor.apply();
    }

    @Override
    protected final Toolbar setupToolbar()
    {
        Toolbar toolbar = super.setupToolbar();
        if (toolbar != null)
        {
            SharedPreferences preferences = getActivity().getSharedPreferences("CalculatorPreferences", Context.MODE_PRIVATE);
            // Position 0 is used when nothing has been saved yet.
            int position = preferences.getInt("advancedButtons", 0);
            View spinnerView = LayoutInflater.from(getContext()).inflate(R.layout.toolbar_spinner, toolbar, false);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.RIGHT);
            toolbar.addView(spinnerView, layoutParams);
            StringArrayAdapter adapter = new StringArrayAdapter(getContext());
            adapter.itemLayout = R.layout.toolbar_spinner_calculator;
            adapter.dropDownLayout = R.layout.toolbar_spinner_calculator_item_dropdown;
            // Spinner positions index the simple_advanced_list array, so the saved int is an index
            // into it.
            adapter.addItems(Arrays.asList(getResources().getStringArray(R.array.simple_advanced_list)));
            this.advancedSpinner = (Spinner) spinnerView.findViewById(R.id.toolbar_spinner);
            this.advancedSpinner.setAdapter(adapter);
            this.advancedSpinner.setSelection(position);
            // The listener gets this fragment, so it can reach the fields kept here.
            this.advancedSpinner.setOnItemSelectedListener(new AdvancedButtonsSpinnerListener(this));
        }

        return toolbar;
    }

    @Override
    protected final void trackScreen()
    {
        AnalyticsTracker.trackScreen(getActivity().getApplication(), "CalculatorFragment");
    }

    @Override
    protected final void showTutorial()
    {
        if (getView() != null)
        {
            // Two steps: first the CANC key in this fragment's view, then the toolbar spinner,
            // which is looked up in the activity and gets a SpinnerTutorialListener. getView()
            // must be non-null because the first target is found there.
            TutorialHelper.getInstance().with(getActivity()).addStep(getView().findViewById(R.id.CANC_ID), Html.fromHtml(getString(R.string.canc_tutorial)), R.id.CANC_ID).addStep(getActivity().findViewById(R.id.toolbar_spinner), Html.fromHtml(getString(R.string.simple_advanced_tutorial)), R.id.toolbar_spinner, new SpinnerTutorialListener(this)).show();
        }
    }

    @Override
    protected final List getAnimatedViews(View view)
    {
        ArrayList shadows = new ArrayList();
        shadows.add(view.findViewById(R.id.display_shadow));
        // The toolbar shadow belongs to the activity layout, not to this fragment's view.
        shadows.add(getActivity().findViewById(R.id.toolbar_shadow));
        return shadows;
    }

    @Override
    protected final void setupViews()
    {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.calculator));
        boolean showHistory = CalculatorSettings.getInstance().showHistory;
        boolean isLandscape = getResources().getBoolean(R.bool.isLandscape);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        ViewGroup.LayoutParams layoutParams = this.mDisplayFrameLayout.getLayoutParams();
        // The frame's layout params must be PercentLayoutParams, otherwise this cast throws.
        PercentLayoutHelper.PercentLayoutInfo percentInfo = ((PercentLayoutHelper.PercentLayoutParams)layoutParams).getPercentLayoutInfo();
        // display height as a fraction of the screen, by orientation and device size
        if (showHistory && !isTablet)
        {
            // History takes precedence over orientation. A phone in landscape gets 0.3 with
            // history and 0.35 without, and a tablet gets 0.25 whenever history is shown.
            percentInfo.heightPercent = 0.3F;
        }
        else if (showHistory & isTablet)
        {
            percentInfo.heightPercent = 0.25F;
        }
        else if (!isLandscape && !isTablet)
        {
            percentInfo.heightPercent = 0.22F;
        }
        else if (isLandscape && !isTablet)
        {
            percentInfo.heightPercent = 0.35F;
        }
        else if (!isLandscape && isTablet)
        {
            percentInfo.heightPercent = 0.15F;
        }
        else if (isLandscape && isTablet)
        {
            percentInfo.heightPercent = 0.25F;
        }

        // Needed so the changed percentage is applied to the frame.
        this.mDisplayFrameLayout.requestLayout();
    }

    @Override
    protected final void setupListeners()
    {
    }

    @Override
    protected final void restoreDisplayFragment(Bundle savedInstanceState)
    {
        // Reuses a display fragment already held by the child manager when one is found, and
        // passes a fresh instance for the lookup.
        this.displayFragment = (CalculatorDisplayFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), CalculatorDisplayFragment.newInstance());
        if (savedInstanceState == null)
        {
            // Added only on first creation; after recreation the child manager restores its
            // fragments, so adding here would create a second copy.
            this.displayFragment = (CalculatorDisplayFragment) FragmentHelper.addFragment(getChildFragmentManager(), this.mDisplayFrameLayout.getId(), this.displayFragment, new Pair[0]);
        }

    }

    @Override
    protected final void restoreKeyboardFragment(Bundle savedInstanceState)
    {
        // Same pattern as restoreDisplayFragment, but for the keyboard frame.
        this.keyboardFragment = (CalculatorKeyboardFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), new CalculatorKeyboardFragment());
        if (savedInstanceState == null)
        {
            this.keyboardFragment = (CalculatorKeyboardFragment) FragmentHelper.addFragment(getChildFragmentManager(), this.mKeyboardFrameLayout.getId(), this.keyboardFragment, new Pair[0]);
        }

    }
}
