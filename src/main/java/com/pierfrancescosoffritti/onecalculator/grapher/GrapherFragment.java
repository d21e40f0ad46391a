/*
 * Hosts the grapher screen: a display fragment and the GrapherButtonsFragment keyboard, each
 * placed into a frame layout provided by the base class. On first creation the add methods attach
 * new children, and on restore they look up the existing ones, so the fields below point at
 * whichever children are live. setupViews sets the action bar title and sizes the display by
 * device class and orientation. showTutorial walks the user through the clear key and the x key.
 */
package com.pierfrancescosoffritti.onecalculator.grapher;

import android.support.percent.PercentLayoutHelper;
import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;

import com.pierfrancescosoffritti.onecalculator.AbstractViewBaseFragment;
import com.pierfrancescosoffritti.onecalculator.AnalyticsTracker;
import com.pierfrancescosoffritti.onecalculator.utils.FragmentHelper;
import com.pierfrancescosoffritti.onecalculator.utils.TutorialHelper;

import it.meltania.R;

import java.util.ArrayList;
import java.util.List;

public final class GrapherFragment extends AbstractViewBaseFragment {
    public static GrapherFragment newInstance() {
        return new GrapherFragment();
    }
    
    @Override
    protected void saveData() {
        // no data to save
    }

    @Override
    protected Toolbar getToolbar() {
        return super.getToolbar();
    }

    @Override
    protected void trackScreen() {
        AnalyticsTracker.trackScreen(getActivity().getApplication(), "GrapherFragment");
    }

    @Override
    protected void showTutorial() {
        // Skipped when the fragment has no view yet or no longer has one, since both steps look up
        // buttons inside it.
        if(getView() != null) {
            TutorialHelper.getInstance()
                    .with(getActivity())
                    .addStep(getView().findViewById(R.id.CANC_ID), Html.fromHtml(getString(R.string.canc_tutorial)), R.id.CANC_ID)
                    .addStep(getView().findViewById(R.id.VAR_X_ID), Html.fromHtml(getString(R.string.var_x_grapher_tutorial)), R.id.VAR_X_ID)
                    .show();
        }
    }

    @Override
    protected List getTutorialViews(View rootView) {
        List<View> shadowViews = new ArrayList<>();
        shadowViews.add(rootView.findViewById(R.id.display_shadow));
        // The toolbar shadow sits in the activity layout, not in this fragment's view, so it is
        // found through the activity.
        shadowViews.add(getActivity().findViewById(R.id.toolbar_shadow));
        return shadowViews;
    }

    @Override
    protected void setupViews() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.grapher_name));

        boolean isLandscape = getResources().getBoolean(R.bool.isLandscape);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // The display frame must sit in a percent layout, otherwise this cast fails.
        PercentLayoutHelper.PercentLayoutInfo anchorInfo = ((PercentLayoutHelper.PercentLayoutParams) mDisplayFrameLayout.getLayoutParams()).getPercentLayoutInfo();

        // The four branches cover every combination, so exactly one height applies; for example, a
        // phone in landscape gives the display 0.38 of its parent's height.
        if (!isLandscape && !isTablet) {
            // smartphone portrait
            anchorInfo.heightPercent = 0.30f;
        } else if (isLandscape && !isTablet) {
            // smartphone landscape
            anchorInfo.heightPercent = 0.38f;
        } else if (!isLandscape && isTablet) {
            // tablet portrait
            anchorInfo.heightPercent = 0.15f;
        } else if (isLandscape && isTablet) {
            // tablet landscape
            anchorInfo.heightPercent = 0.25f;
        }

        // Changing the percent info does not trigger a layout pass by itself, so one is requested
        // to apply the new height.
        mDisplayFrameLayout.requestLayout();
    }

    @Override
    protected void setupListeners() {}

    @Override
    protected void addDisplayFragment(Bundle savedInstanceState) {
        // A new child is added only when there is no saved state; on recreation the restored child
        // is looked up instead, so a second display is not stacked.
        if(savedInstanceState == null)
            displayFragment = (GrapherDisplayFragment) FragmentHelper.addFragment(getChildFragmentManager(), mDisplayFrameLayout.getId(), GrapherDisplayFragment.newInstance());
        else
            displayFragment = (GrapherDisplayFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), GrapherDisplayFragment.newInstance());
    }

    @Override
    protected void addButtonsFragment(Bundle savedInstanceState) {
        if(savedInstanceState == null)
            buttonsFragment = (GrapherButtonsFragment) FragmentHelper.addFragment(getChildFragmentManager(), mKeyboardFrameLayout.getId(), new GrapherButtonsFragment());
        else
            buttonsFragment = (GrapherButtonsFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), new GrapherButtonsFragment());
    }

    /**
     * Hold the children resolved by the add methods, cast to their concrete types.
     */
    private GrapherDisplayFragment displayFragment;
    private GrapherButtonsFragment buttonsFragment;
}
