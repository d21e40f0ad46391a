/*
 * Host fragment that lays out a display container and a keyboard container from fragment_base.
 * onCreateView binds both containers, trims the MainActivity toolbar, and lets the subclass
 * restore its display and keyboard fragments from the saved Bundle. Below Lollipop it then forces
 * the animated views visible, and it tracks the screen only on a fresh creation. onResume posts
 * showTutorial after 500 ms, and getTransitionPairs maps the two containers to their transition
 * names.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import it.meltania.R;

public abstract class AbstractViewBaseFragment extends AbstractViewBaseFragment2 {

    @BindView(R.id.display_container) public FrameLayout mDisplayFrameLayout;
    @BindView(R.id.keyboard_container) public FrameLayout mKeyboardFrameLayout;
    private Unbinder unbinder;



    public AbstractViewBaseFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_base, container, false);
        // Binding has to come first, because the restore and toolbar steps that follow may reach
        // the containers.
        unbinder = ButterKnife.bind(this,rootView);

        setupToolbar();

        restoreDisplayFragment(savedInstanceState);
        restoreKeyboardFragment(savedInstanceState);

        // Runs after the restore calls, so the list from getAnimatedViews reflects the restored
        // fragments.
        showViewsBelowLollipop(rootView);

        // The Bundle is null only on first creation, so recreating the fragment, for example on
        // rotation, doesn't track the screen twice.
        if (savedInstanceState == null)
            trackScreen();

        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Posted again on every resume, with no check that the view still exists.
        new Handler().postDelayed(() -> showTutorial(), 500);
    }


    public final void showViewsBelowLollipop(View view) {
        // On API 21 and later, visibility is left untouched here; below it, each non-null view in
        // the list becomes VISIBLE.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // The list is raw, so any element that isn't a View throws ClassCastException.
            for (View v : (List<View>) getAnimatedViews(view)) {
                if(v != null) v.setVisibility(View.VISIBLE);
            }
        }
    }

    // lays out the views again after the display or the keyboard fragment changed
    protected final void refreshLayout(View view) {
        showViewsBelowLollipop(view);
        view.requestLayout();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }


    // ritorna i view animati della classe estendente
    protected abstract List getAnimatedViews(View rootView);

    // sets up the MainActivity toolbar, returns null outside MainActivity
    protected Toolbar setupToolbar() {
        // Callers must cope with null; outside MainActivity neither the elevation nor the child
        // trimming happens.
        if(!(getActivity() instanceof MainActivity)) return null;

        Toolbar toolbar = (Toolbar) ((AppCompatActivity)getActivity()).findViewById(R.id.toolbar);

        ViewCompat.setElevation(toolbar,getResources().getDimension(R.dimen.toolbar_elevation));

        // Removes the last child until at most two remain; for example, five children lose the
        // last three.
        while(true) {
            if(toolbar.getChildCount() > 2) toolbar.removeView(toolbar.getChildAt(toolbar.getChildCount()-1));
            else break;
        }

        return toolbar;
    }

    // called in onCreateView when there is no saved state
    protected abstract void trackScreen();

    // called with a delay from onResume
    protected abstract void showTutorial();

    protected abstract void restoreDisplayFragment(Bundle bundle);
    protected abstract void restoreKeyboardFragment(Bundle bundle);

    @Override
    protected abstract void saveData();
    @Override
    protected abstract void setupViews();



    /**
     * Display comes first, then keyboard; the containers are only non-null while the view is
     * bound, and getString needs the fragment attached.
     */
    public final Pair[] getTransitionPairs() {
        return new Pair[]{
                new Pair(mDisplayFrameLayout, getString(R.string.transition_name_display)),
                new Pair(mKeyboardFrameLayout, getString(R.string.transition_name_keybaord))
        };
    }
}
