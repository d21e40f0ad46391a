/*
 * Screen for the matrix calculator. It hosts a MatrixDisplaysFragment in the display frame and a
 * MatrixButtonsFragment in the keyboard frame, both as child fragments. Each restore method adds a
 * new child on first creation and looks up the existing one when state is being restored, and the
 * display frame is given 55% of the height. The class also flattens the toolbar, tracks the
 * screen, shows a three-step tutorial over keypad buttons and pops the activity's back stack when
 * paused.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.support.percent.PercentLayoutHelper;
import android.support.v7.app.AppCompatActivity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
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

public final class MatrixFragment extends AbstractViewBaseFragment {

    private MatrixDisplaysFragment displayFragment;
    private MatrixButtonsFragment keyboardFragment;

    // --- constructor and data ---

    public static MatrixFragment create(){
        return new MatrixFragment();
    }

    @Override
    protected final void saveData() {

    }

    @Override
    protected final void setupListeners() {

    }

    @Override
    public final void onPause() {
        super.onPause();

        // This uses the activity's fragment manager, not the child manager, and it pops at most
        // one entry for each pause.
        if(getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0)
            getActivity().getSupportFragmentManager().popBackStack();
    }

    // --- in/out operations ---

    @Override
    protected final Toolbar setupToolbar() {
        Toolbar toolbar = super.setupToolbar();

        // Elevation zero keeps the toolbar flush with the display area below it.
        ViewCompat.setElevation(toolbar, 0f);

        // Elevation has no effect before Lollipop, so the separate shadow view drawn under the
        // toolbar on those versions is hidden as well.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            View v = getActivity().findViewById(R.id.toolbar_shadow);
            v.setVisibility(View.GONE);
        }

        return toolbar;
    }

    @Override
    protected final void trackScreen() {
        AnalyticsTracker.trackScreen(getActivity().getApplication(), "MatrixFragment");
    }

    @Override
    protected final void showTutorial() {
        // The tutorial steps need the inflated view tree, so nothing is shown before the view
        // exists. CANC_SMALL_ID is added only by the portrait keypad.
        if(getView() != null) {
            TutorialHelper.getInstance()
                    .with(getActivity())
                    .addStep(getView().findViewById(R.id.CANC_SMALL_ID),
                            Html.fromHtml(getString(R.string.canc_tutorial)),
                            R.id.CANC_ID)
                    .addStep(getView().findViewById(R.id.CREATE_ID),
                            Html.fromHtml(getString(R.string.create_tutorial)),
                            R.id.CREATE_ID)
                    .addStep(getView().findViewById(R.id.SEARCH_ID),
                            Html.fromHtml(getString(R.string.search_tutorial)),
                            R.id.SEARCH_ID)
                    .show();
        }
    }

    @Override
    protected final List getAnimatedViews(View v) {
        // Only the display shadow is handed back as a view to animate.
        List list = new ArrayList();
        list.add(v.findViewById(R.id.display_shadow));
        return list;
    }

    @Override
    protected final void setupViews() {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.matrix_calculator_name));
    }

    @Override
    protected final void restoreDisplayFragment(Bundle savedInstanceState) {
        // On first creation a new displays fragment goes into mDisplayFrameLayout. On restore the
        // fragment manager has already re-created it, so it is looked up instead of being added a
        // second time.
        if(savedInstanceState == null)
            displayFragment = (MatrixDisplaysFragment) FragmentHelper.addFragmentWithTag(getChildFragmentManager(), mDisplayFrameLayout
                    .getId(), new MatrixDisplaysFragment(), new String[0]);
        else
            displayFragment = (MatrixDisplaysFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), new MatrixDisplaysFragment());

        boolean isLandscape = getResources().getBoolean(R.bool.isLandscape);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        //change frames ratio
        ((PercentLayoutHelper.PercentLayoutParams)mDisplayFrameLayout.getLayoutParams()).getPercentLayoutInfo().heightPercent = 0.55f;
        mDisplayFrameLayout.requestLayout();
    }

    @Override
    protected final void restoreKeyboardFragment(Bundle savedInstanceState) {
       // This follows the same rule as restoreDisplayFragment: add the keypad on first creation
       // and look it up when state is restored, so there is only one keypad.
       if(savedInstanceState == null)
           keyboardFragment = (MatrixButtonsFragment) FragmentHelper.addFragmentWithTag(getChildFragmentManager(),
                    mKeyboardFrameLayout.getId(), MatrixButtonsFragment.create(), new String[0]);
       else
           keyboardFragment = (MatrixButtonsFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), MatrixButtonsFragment.create());
    }
}
