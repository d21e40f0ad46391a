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

    @BindView public ButtonsContainer buttonsContainer;
    private Unbinder buttonsUnbinder;

    public List buttons;

    public AbstractButtonsFragment() {}

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.a(inflater, container, savedInstanceState);
        View fragmentView = inflater.inflate(getLayoutId(), container, false);

        buttonsUnbinder = ButterKnife.bind(this,fragmentView);
        return fragmentView;
    }

    /*------------fragment lifecycle functions------------*/

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    public final void setAdvanced(boolean advanced) {
        if(buttons == null) Log.d("AbstButtnsFrag", "buttons == nulll");
        else {
            for (BaseButton button : (List<BaseButton>) buttons)
                if (button instanceof TextButton)
                    button.setAdvanced(advanced);

            int delay = 500;
            new Handler().postDelayed(() -> showSwipeTutorial(), delay);
        }
    }

    // shows the swipe tutorial on the clear button, if the view still exists
    private void showSwipeTutorial() {
        if (x() != null) {
            TutorialHelper.getInstance().with(j())
                    .addTarget(x().findViewById(R.id.CLEAR_ID), Html.fromHtml(a(R.string.swipe_tutorial)), R.id.CLEAR_ID)
                    .show();
        }
    }


    @Override
    public final String getTitle() {
        return toString();
    }


    @Override
    public final void c() {
        super.c();

        onButtonsStart();
    }

    @Override
    public final void e() {
        super.e();

        buttonsUnbinder.unbind();
    }

    /*------------abstract functions------------*/

    @Override
    public abstract void loadData();

    @Override
    public abstract void setupViews();
    public abstract int getLayoutId();

    public abstract void onButtonsStart();
}
