/*
 * Base for display fragments: it inflates the subclass layout, binds revealView, and unbinds it
 * when the view is destroyed. The constructor creates an AnimationStateListener for the fragment,
 * and that listener is kept in presenter.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import it.meltania.R;

public abstract class AbstractDisplayFragment extends AbstractViewBaseFragment2 {

    @BindView(R.id.reveal_view) public View revealView;

    public AnimationStateListener presenter;

    private Unbinder unbinderDisplay;

    public AbstractDisplayFragment() {
        // Created with the fragment instance rather than with its view, so one presenter outlives
        // each recreation of the view.
        presenter = new AnimationStateListener(this);
    }

    /*------------fragment lifecycle functions------------*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Unlike the other base fragments this method isn't final; an override that skips super
        // leaves revealView unbound and unbinderDisplay null.
        View fragmentView = inflater.inflate(getLayoutId(),container, false);

        unbinderDisplay = ButterKnife.bind(this, fragmentView);

        return fragmentView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        unbinderDisplay.unbind();
    }

    /*------------abstract functions------------*/

    @Override
    protected abstract void saveData();
    protected abstract int getLayoutId();
    @Override
    protected abstract void setupViews();
    @Override
    protected abstract void setupListeners();
}
