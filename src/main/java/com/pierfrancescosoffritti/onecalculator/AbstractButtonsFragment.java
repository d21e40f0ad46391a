/*
 * Base for keyboard fragments: it inflates the subclass layout from getLayoutId, binds the button
 * grid with ButterKnife, and releases that binding in onDestroyView. The lifecycle methods are
 * final, so subclasses plug in only through the abstract hooks, for example onButtonsStart, which
 * runs from onStart. The buttons list is never filled here, so a subclass must assign it before
 * setAdvanced or setEnabledForVisibleButtons is called. After changing the advanced state,
 * setAdvanced posts the swipe tutorial for the clear button half a second later.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pierfrancescosoffritti.onecalculator.adapter.Titled;
import com.pierfrancescosoffritti.onecalculator.customViews.BaseButton;
import com.pierfrancescosoffritti.onecalculator.customViews.ButtonsContainer;
import com.pierfrancescosoffritti.onecalculator.customViews.TextButton;
import com.pierfrancescosoffritti.onecalculator.utils.TutorialHelper;

import java.util.List;

import it.meltania.R;

public abstract class AbstractButtonsFragment extends AbstractViewBaseFragment2 implements Titled {

    /**
     * Set only between onCreateView and onDestroyView; the unbind in onDestroyView clears it
     * again.
     */
    @BindView(R.id.buttons_grid) public ButtonsContainer buttonsContainer;
    private Unbinder buttonsUnbinder;

    /**
     * Null until a subclass assigns it; setAdvanced tolerates null, but
     * setEnabledForVisibleButtons does not.
     */
    public List<BaseButton> buttons;

    public AbstractButtonsFragment() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; the value returned by super is ignored.
        View fragmentView = inflater.inflate(getLayoutId(), container, false);

        buttonsUnbinder = ButterKnife.bind(this,fragmentView);
        return fragmentView;
    }

    /*------------fragment lifecycle functions------------*/

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void setAdvanced(boolean advanced) {
        if(buttons == null) Log.d("AbstButtnsFrag", "buttons == nulll");
        else {
            // Only TextButton instances get the advanced flag; other BaseButton kinds keep their
            // state.
            for (BaseButton button : buttons)
                if (button instanceof TextButton)
                    button.setAdvanced(advanced);

            int delay = 500;
            // new Handler() uses the calling thread's looper, so this must run on a looper thread
            // such as the UI thread; every call posts another tutorial.
            new Handler().postDelayed(() -> showSwipeTutorial(), delay);
        }
    }

    // enables every button that is shown
    public final void setEnabledForVisibleButtons() {
        // Throws NullPointerException if buttons is still null; hidden buttons are left as they
        // are, never disabled.
        for (BaseButton button : buttons)
            if (button.getVisibility() == View.VISIBLE) button.setEnabled(true);
    }

    // shows the swipe tutorial on the clear button, if the view still exists
    private void showSwipeTutorial() {
        if (getView() != null) {
            // The view that getView returns may have been destroyed during the 500 ms delay, hence
            // the null check above; R.id.CLEAR_ID serves both as the target view and as the
            // target's id.
            TutorialHelper.getInstance().with(getActivity())
                    .addTarget(getView().findViewById(R.id.CLEAR_ID), Html.fromHtml(getString(R.string.swipe_tutorial)), R.id.CLEAR_ID)
                    .show();
        }
    }


    @Override
    public final String getTitle() {
        // Subclasses set their title by overriding toString.
        return toString();
    }


    @Override
    public final void onStart() {
        super.onStart();

        onButtonsStart();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Unbinding after super.onDestroyView clears buttonsContainer, so any code that uses it
        // after this point sees null.
        buttonsUnbinder.unbind();
    }

    // colours of the current theme, the keyboards that have their own add them
    public void applyThemeColors() {
    }

    /*------------abstract functions------------*/

    @Override
    public abstract void saveData();

    @Override
    public abstract void setupViews();
    public abstract int getLayoutId();

    public abstract void onButtonsStart();
}
