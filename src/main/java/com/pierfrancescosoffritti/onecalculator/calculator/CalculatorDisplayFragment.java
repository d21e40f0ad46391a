/*
 * Runs the calculator screen's display: a main input line, a history or RPN stack list, a
 * last-expression line and a status line with angle-mode, memory and RPN labels. Setup reads
 * CalculatorSettings to choose the list's click behaviour, its empty message and whether the list
 * or the last-expression line is shown. It also restores the text that saveData stores in the
 * "CalculatorPreferences" store. While resumed inside MainActivity, the helper objects and the
 * history adapter are registered on the shared EventBus and the fragment listens for angle-mode
 * changes; onPause undoes both. Bus events clear the display or history, add separators, show
 * errors and toggle the memory label.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

import com.squareup.otto.Subscribe;
import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.onecalculator.AbstractDisplayFragment;
import com.pierfrancescosoffritti.onecalculator.BooleanHolder;
import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;
import com.pierfrancescosoffritti.onecalculator.ClearAllCommand;
import com.pierfrancescosoffritti.onecalculator.ClearDisplayCommand;
import com.pierfrancescosoffritti.onecalculator.EventBus;
import com.pierfrancescosoffritti.onecalculator.MainActivity;
import com.pierfrancescosoffritti.onecalculator.SeparatorCommand;
import com.pierfrancescosoffritti.onecalculator.StringHolder;
import com.pierfrancescosoffritti.onecalculator.StringValue;
import com.pierfrancescosoffritti.onecalculator.adapter.CalculatorAdapter;
import com.pierfrancescosoffritti.onecalculator.customViews.EmptyRecyclerView;
import com.pierfrancescosoffritti.onecalculator.customViews.MainDisplay;
import com.pierfrancescosoffritti.onecalculator.model.History;
import com.pierfrancescosoffritti.onecalculator.model.Separator;
import com.pierfrancescosoffritti.onecalculator.utils.MyLinearLayoutManager;
import com.pierfrancescosoffritti.onecalculator.utils.RevealAnimations;
import com.pierfrancescosoffritti.onecalculator.utils.SnackbarHelper;

import it.meltania.R;

import java.util.List;

public class CalculatorDisplayFragment extends AbstractDisplayFragment implements StateListener {

    /**
     * Bound views; onCreateView hands them to helper objects right after super.onCreateView, so
     * they must be bound by then.
     */
    @BindView(R.id.calculator_main_display)
    MainDisplay mMainDisplay;

    @BindView(R.id.calculator_recycler_view)
    EmptyRecyclerView mRecyclerView;

    @BindView(R.id.calculator_preferences_display)
    TextView mPreferencesDisplay;

    @BindView(R.id.calculator_last_expression_display)
    TextView mLastExpressionDisplay;

    /**
     * Bus subscribers built in onCreateView only when hosted by MainActivity; otherwise they stay
     * null, and onResume and onPause skip them under the same check.
     */
    private CalculatorEventRouter displayUpdater;
    private CalculatorEventHandler displayLogger;
    private OperatorController operatorController;
    private CalculatorAdapter historyAdapter;

    public static CalculatorDisplayFragment newInstance() {
        return new CalculatorDisplayFragment();
    }

    @Override
    protected void saveData() {

        // Same store and key that setupListeners reads back; apply writes asynchronously.
        SharedPreferences sharedPreferencesExpressions = getActivity().getSharedPreferences("CalculatorPreferences", Context.MODE_PRIVATE);

        mMainDisplay.saveText(sharedPreferencesExpressions);
        SharedPreferences.Editor editor = sharedPreferencesExpressions.edit();
        editor.putString("_LAST_EXPRESSION_TEXT_", mLastExpressionDisplay.getText().toString());
        editor.apply();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calculator_display;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getActivity() instanceof MainActivity) {
            // Built here because they need the bound views; they are only registered on the bus
            // later, in onResume.
            displayLogger = new CalculatorEventHandler(getContext(), mLastExpressionDisplay, mMainDisplay);
            operatorController = new OperatorController(mMainDisplay, mLastExpressionDisplay);
            displayUpdater = new CalculatorEventRouter(mMainDisplay, operatorController);
        }
        return view;
    }

    @Override
    protected void setupViews() {

        // Replace swaps the angle label in place, so running this again still leaves a single DEG
        // or RAD label.
        if (CalculatorSettings.getInstance().radMode) {
            mPreferencesDisplay.setText(mPreferencesDisplay.getText().toString().replace(getString(R.string.DEG), getString(R.string.RAD)));
        } else {
            mPreferencesDisplay.setText(mPreferencesDisplay.getText().toString().replace(getString(R.string.RAD), getString(R.string.DEG)));
        }

        String memoryLabel = getString(R.string.MEM);

        // Any existing copy of two spaces plus the memory label is removed before one is appended,
        // so the label appears at most once however often setup runs.
        if (!CalculatorSettings.getInstance().calculatorState.isEmpty())
            mPreferencesDisplay.setText(mPreferencesDisplay.getText().toString().replace("  "+memoryLabel, "")+"  "+memoryLabel);

        boolean isRPNModeEnabled = CalculatorSettings.getInstance().rpnMode;

        View emptyView = ButterKnife.findById(getView(), R.id.empty_view);
        mRecyclerView.setEmptyView(emptyView);

        // Stacking from the end fills the list from the bottom, keeping the last item in view.
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);

        // Both modes show the same History items; only the empty message and the click listener
        // differ.
        if (!isRPNModeEnabled) {
            ((TextView) emptyView.findViewById(R.id.message)).setText(R.string.no_past_operations);
            this.historyAdapter = new CalculatorAdapter(History.getInstance().getItems(), new HistoryClickListener(this), mRecyclerView);
        } else {
            ((TextView) emptyView.findViewById(R.id.message)).setText(R.string.empty_stack);
            this.historyAdapter = new CalculatorAdapter(History.getInstance().getItems(), new DisplayClickListener(this), mRecyclerView);
        }

        mRecyclerView.setAdapter(this.historyAdapter);

        // Swipe-to-delete is attached in both modes.
        SwipeToDeleteCallback swipeHandler = new SwipeToDeleteCallback(this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(swipeHandler);
        touchHelper.attachToRecyclerView(this.mRecyclerView);

        mMainDisplay.setRPN(isRPNModeEnabled);

        // With history off, the empty view is hidden explicitly along with the list, and the
        // single last-expression line is shown instead.
        if (CalculatorSettings.getInstance().showHistory) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLastExpressionDisplay.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            ButterKnife.findById(getView(), R.id.empty_view).setVisibility(View.GONE);
            mLastExpressionDisplay.setVisibility(View.VISIBLE);
        }

        // These fields are static, so the settings apply to every MainDisplay, not only this one.
        MainDisplay.separatorsEnabled = CalculatorSettings.getInstance().separatorsEnabled;
        MainDisplay.highlightParens = CalculatorSettings.getInstance().highlightParens;
    }

    /**
     * StateListener callback, received only between onResume and onPause, while the fragment is
     * registered as a settings listener.
     */
    @Override
    public void onStateChanged(boolean radMode) {
        if (radMode)
            mPreferencesDisplay.setText(mPreferencesDisplay.getText().toString().replace(getString(R.string.DEG), getString(R.string.RAD)));
        else
            mPreferencesDisplay.setText(mPreferencesDisplay.getText().toString().replace(getString(R.string.RAD), getString(R.string.DEG)));
    }

    @Override
    protected void setupListeners() {
        SharedPreferences sharedPreferencesExpressions = getActivity().getSharedPreferences("CalculatorPreferences", Context.MODE_PRIVATE);

        // resultShown is saved before restoreText and written back afterwards, so whatever
        // restoreText does to the flag is undone.
        boolean resultShown = CalculatorSettings.getInstance().resultShown;
        mMainDisplay.restoreText(sharedPreferencesExpressions);
        CalculatorSettings.getInstance().resultShown = resultShown;

        // Falls back to an empty string when nothing has been saved yet.
        mLastExpressionDisplay.setText(sharedPreferencesExpressions.getString("_LAST_EXPRESSION_TEXT_", ""));
    }

    @Subscribe
    public void onAddSeparator(SeparatorCommand command) {
        // The separator's text is the long-click-to-edit hint.
        if (getActivity() instanceof MainActivity)
            History.getInstance().add(new Separator(getString(R.string.longclick_to_edit)));
    }

    @Subscribe
    public void onClearAll(ClearAllCommand clearAllCommand) {
        if (getActivity() instanceof MainActivity) {
            if (CalculatorSettings.getInstance().showHistory) {
                boolean isRPNModeEnabled = CalculatorSettings.getInstance().rpnMode;

                // Removes every item from index 0 up to the current size; the returned list feeds
                // the undo action, which adds the items back.
                List itemsRemoved = History.getInstance().removeRange(0, History.getInstance().getItems().size());
                // With an empty history only a message is shown, and no undo is offered.
                if (itemsRemoved.size() > 0)
                    SnackbarHelper.showWithUndo(getView(), R.string.items_removed, ClearHistoryClickListener.create(itemsRemoved));
                else
                    SnackbarHelper.showMessage(getView(), R.string.no_past_operations_to_remove);
            } else {
                // Without history, only the last-expression line is cleared.
                mLastExpressionDisplay.setText("");
            }

            // Both branches end by clearing the main display.
            resetDisplay();
        }
    }

    @Subscribe
    public void onClearDisplay(ClearDisplayCommand clearMain) {
        if (getActivity() instanceof MainActivity) {
            resetDisplay();
        }
    }

    /**
     * resultShown is cleared even during an animation, but the reveal and the text clear happen
     * only when no animation is running, so a clear during one leaves the text in place.
     */
    private void resetDisplay() {
        if (CalculatorSettings.getInstance().resultShown)
            CalculatorSettings.getInstance().resultShown = false;

        if (!presenter.animating) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = getContext().getTheme();
            // The clear colour comes from the current theme attribute, so it follows the active
            // theme.
            theme.resolveAttribute(R.attr.clearDisplayAnimationColor, typedValue, true);
            int color = typedValue.data;


            // The reveal starts near the right edge at the bottom: a width of 1100 gives cx 1000,
            // and cy is the full height.
            int cx = (int) (revealView.getWidth() / 1.1);
            int cy = revealView.getHeight();
            RevealAnimations.reveal(revealView, cx, cy, 250, 25, color, presenter);

            mMainDisplay.setText("");
        }
    }

    @Subscribe
    public void onError(StringValue error) {
        // An error that arrives during an animation shows neither the reveal nor the message.
        if (!presenter.animating) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = getContext().getTheme();
            theme.resolveAttribute(R.attr.errorColor, typedValue, true);
            int color = typedValue.data;

            // The error reveal starts at the top centre: a width of 1080 gives cx 540, with cy 0.
            int cx = revealView.getWidth() / 2;
            int cy = 0;

            RevealAnimations.reveal(revealView, cx, cy, 300, 300, color, presenter);

            Configuration.Builder configBuilder = new Configuration.Builder();
            configBuilder.setDuration(400);
            Configuration config = configBuilder.build();

            // The message banner reuses the error colour and is attached to this fragment's root
            // view, which the cast requires to be a ViewGroup.
            Style.Builder styleBuilder = new Style.Builder();
            styleBuilder.setBackgroundColorValue(color);
            styleBuilder.setConfiguration(config);
            Style style = styleBuilder.build();
            Crouton.makeText(getActivity(), error.text, style, (ViewGroup) getView()).show();
        }
    }

    @Subscribe
    public void onMemoryChanged(BooleanHolder memoryState) {
        String memoryLabel = getString(R.string.MEM);

        // A true flag removes the memory label; false appends it once, removing any earlier copy
        // first.
        if (memoryState.flag)
            mPreferencesDisplay.setText(mPreferencesDisplay.getText().toString().replace("  "+memoryLabel, ""));
        else
            mPreferencesDisplay.setText(mPreferencesDisplay.getText().toString().replace("  "+memoryLabel, "")+"  "+memoryLabel);
    }

    @Subscribe
    public void setTextMainDisplay(StringHolder stringDisplay) {
        // The text's length is passed as the second argument of setFormattedText.
        mMainDisplay.setFormattedText(stringDisplay.text, stringDisplay.text.length());
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() instanceof MainActivity) {
            // Each object registered here is unregistered in onPause, under the same MainActivity
            // check.
            EventBus.getInstance().register(this.displayUpdater);
            EventBus.getInstance().register(this.displayLogger);
            EventBus.getInstance().register(this.operatorController);
            EventBus.getInstance().register(this.historyAdapter);

            CalculatorSettings.getInstance().addListener(this);
        }

        // The RPN label is refreshed on every resume: it is removed, then re-appended once when
        // RPN mode is on.
        boolean isRPNModeEnabled = CalculatorSettings.getInstance().rpnMode;

        String label = getString(R.string.RPN);
        if (!isRPNModeEnabled) {
            mPreferencesDisplay.setText(mPreferencesDisplay.getText().toString().replace("  "+label, ""));
        } else {
            mPreferencesDisplay.setText(mPreferencesDisplay.getText().toString().replace("  "+label, "")+"  "+label);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() instanceof MainActivity) {
            EventBus.getInstance().unregister(this.displayUpdater);
            EventBus.getInstance().unregister(this.displayLogger);
            EventBus.getInstance().unregister(this.operatorController);
            EventBus.getInstance().unregister(this.historyAdapter);

            CalculatorSettings.getInstance().removeListener(this);
        }
    }
}
