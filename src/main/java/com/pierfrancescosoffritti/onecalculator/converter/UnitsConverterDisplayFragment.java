/*
 * Runs the unit converter: the expression typed into valueDisplay is evaluated on every text
 * change, treated as a value in the unit chosen in unitsSpinner, and converted into each UnitEntry
 * the result adapter shows. The property spinner lists UnitRegistry categories. Two spinner
 * listeners, a selection listener and a delayed UnitsRefreshTask are each handed this fragment.
 * Keypad input reaches the display through a DisplayEditor and a CalculatorEventHandler, which are
 * on the event bus only between onResume and onPause. The typed text and the chosen category
 * persist in the ConverterPreferences shared preferences.
 */
package com.pierfrancescosoffritti.onecalculator.converter;

import android.support.v4.view.ViewCompat;
import com.squareup.otto.Subscribe;
import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import javax.measure.converter.UnitConverter;
import javax.measure.unit.Unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.BindView;

import com.pierfrancescosoffritti.onecalculator.AbstractDisplayFragment;
import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;
import com.pierfrancescosoffritti.onecalculator.ClearDisplayEvent;
import com.pierfrancescosoffritti.onecalculator.DisplayEditor;
import com.pierfrancescosoffritti.onecalculator.EventBus;
import com.pierfrancescosoffritti.onecalculator.MainActivity;
import com.pierfrancescosoffritti.onecalculator.StringHolder;
import com.pierfrancescosoffritti.onecalculator.StringValue;
import com.pierfrancescosoffritti.onecalculator.adapter.StringArrayAdapter;
import com.pierfrancescosoffritti.onecalculator.adapter.UnitsAdapter;
import com.pierfrancescosoffritti.onecalculator.calculator.CalculatorEventHandler;
import com.pierfrancescosoffritti.onecalculator.customViews.MainDisplay;
import com.pierfrancescosoffritti.onecalculator.parser.ExpressionParser;
import com.pierfrancescosoffritti.onecalculator.expression.Element;
import com.pierfrancescosoffritti.onecalculator.expression.RealNumber;
import com.pierfrancescosoffritti.onecalculator.utils.CalculatorFormatter;
import com.pierfrancescosoffritti.onecalculator.utils.RevealAnimations;
import com.pierfrancescosoffritti.onecalculator.utils.TutorialHelper;

import it.meltania.R;

import java.math.BigDecimal;
import java.math.MathContext;


public class UnitsConverterDisplayFragment extends AbstractDisplayFragment implements TextWatcher {

    // key for the saved state
    private final String propertyKey = "_PROPERTY_KEY_";

    @BindView(R.id.property_spinner) Spinner propertySpinner;
    @BindView(R.id.converter_value) MainDisplay valueDisplay;
    @BindView(R.id.units_spinner) Spinner unitsSpinner;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    /**
     * unitsAdapter holds the units offered in the spinner. resultAdapter is built from the same
     * items list, and its units are the targets that afterTextChanged converts into.
     */
    StringArrayAdapter unitsAdapter;
    StringArrayAdapter propertyAdapter;
    UnitsAdapter resultAdapter;

    private DisplayEditor displayInput;
    private CalculatorEventHandler calculatorInput;

    public static UnitsConverterDisplayFragment newInstance() {
        return new UnitsConverterDisplayFragment();
    }

    /**
     * Selects the spinner position of the given unit, found with indexOf and therefore by equals
     * on the items list.
     */
    static void selectUnit(UnitsConverterDisplayFragment fragment, UnitEntry unit) {
        fragment.unitsSpinner.setSelection(fragment.unitsAdapter.items.indexOf(unit));
    }

    // bridges that UnitsSelectionListener and UnitsRefreshTask call
    static void access$100(UnitsConverterDisplayFragment fragment, UnitEntry unit) {
        selectUnit(fragment, unit);
    }

    static void access$400(UnitsConverterDisplayFragment fragment) {
        showTutorial(fragment);
    }

    /**
     * Does nothing when the fragment has no view. The toolbar spinner becomes a target only when
     * it is found, but the tutorial is shown either way.
     */
    static void showTutorial(UnitsConverterDisplayFragment fragment) {
        if (fragment.getView() != null) {
            TutorialHelper tutorial = TutorialHelper.getInstance().with(fragment.getActivity());
            View view = fragment.getView().findViewById(R.id.toolbar_spinner_converter);
            Spanned text = Html.fromHtml(fragment.getString(R.string.units_tutorial));
            if (view != null) {
                tutorial.addTarget(view, text, 2131755354);
            }
            tutorial.show();
        }
    }

    @Override
    protected final void saveData() {
        // Stores the display text and the selected category position, which setupListeners reads
        // back.
        SharedPreferences prefs = getActivity().getSharedPreferences("ConverterPreferences", Context.MODE_PRIVATE);

        valueDisplay.saveText(prefs);
        prefs.edit().putInt(propertyKey, propertySpinner.getSelectedItemPosition()).apply();
    }

    @Override
    protected final void setupListeners() {
        // Restores what saveData stored, falling back to the first category when no position was
        // saved.
        SharedPreferences prefs = getActivity().getSharedPreferences("ConverterPreferences", Context.MODE_PRIVATE);

        valueDisplay.restoreText(prefs);
        propertySpinner.setSelection(prefs.getInt(propertyKey, 0));
    }

    @Override
    protected final void setupViews() {
        // Copies display options into static MainDisplay fields, so the values are shared by every
        // MainDisplay.
        MainDisplay.separatorsEnabled = CalculatorSettings.getInstance().separatorsEnabled;
        MainDisplay.highlightParens = CalculatorSettings.getInstance().highlightParens;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_converter_units_display;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The toolbar loses its elevation here. Before Lollipop, the activity's shadow view is
        // hidden and the fragment's own shadow is shown instead.
        ViewCompat.setElevation((Toolbar) getActivity().findViewById(R.id.toolbar), 0);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)  {
            getActivity().findViewById(R.id.toolbar_shadow).setVisibility(View.GONE);
            rootView.findViewById(R.id.toolbar_shadow).setVisibility(View.VISIBLE);
        }

        // The registry is initialised before the property adapter reads its categories.
        UnitRegistry.getInstance().init(getContext());

        // Both input handlers target valueDisplay and receive events only once onResume registers
        // them.
        calculatorInput = new CalculatorEventHandler(getContext(), null, valueDisplay);
        displayInput = new DisplayEditor(valueDisplay);

        valueDisplay.addTextChangedListener(this);

        propertyAdapter = new StringArrayAdapter(getContext());
        propertyAdapter.itemLayout = R.layout.toolbar_spinner_converter_property;
        propertyAdapter.dropDownLayout = R.layout.toolbar_spinner_calculator_item_dropdown;
        propertyAdapter.addItems(UnitRegistry.getInstance().categories);

        unitsAdapter = new StringArrayAdapter(getContext());
        unitsAdapter.itemLayout = R.layout.toolbar_spinner_converter_units;
        unitsAdapter.dropDownLayout = R.layout.toolbar_spinner_calculator_item_dropdown;

        propertySpinner.setAdapter(propertyAdapter);
        unitsSpinner.setAdapter(unitsAdapter);

        propertySpinner.setOnItemSelectedListener(new UnitGroupSpinnerListener(this));
        unitsSpinner.setOnItemSelectedListener(new UnitsSpinnerRefreshListener(this));

        // The layout follows the resource flags: 3 columns on a landscape tablet, 2 on a portrait
        // tablet, and a single list otherwise.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        boolean isLandscape = getResources().getBoolean(R.bool.isLandscape);

        resultAdapter = new UnitsAdapter(unitsAdapter.items);
        if(isTablet && isLandscape) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else if(isTablet && !isLandscape) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        mRecyclerView.setAdapter(resultAdapter);

        resultAdapter.listener = new UnitsSelectionListener(this);
        valueDisplay.requestFocus();
        return rootView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty display sets every entry's position to 1, the same state used after a failed
        // evaluation, and does not convert anything.
        if(s.length() == 0) {
            for (UnitEntry elem : resultAdapter.units) { elem.position = 1; }
            resultAdapter.notifyDataSetChanged();
        } else {

            String expression = CalculatorFormatter.balanceParentheses(s.toString());
            expression = CalculatorFormatter.replaceSymbols(expression, getContext());

            try {
                boolean isRadMode = CalculatorSettings.getInstance().radMode;

                // parse an expression string like 2+4
                ExpressionParser parser = new ExpressionParser(expression, isRadMode);
                // The cast requires a real result. A non-real value, a parse error or a failed
                // conversion all fall to the catch below, which resets the entries.
                RealNumber result = (RealNumber) parser.evaluate();
                BigDecimal bd = result.toBigDecimal();

                // The source unit is read once. If nothing is selected, no entry is updated,
                // though the adapter is still refreshed.
                UnitEntry selectedItem = (UnitEntry) unitsSpinner.getSelectedItem();

            // convert result into the units in UnitEntries
                for (UnitEntry targetUnit : resultAdapter.units) {
                    if (targetUnit != null && selectedItem != null) {
                        Unit sourceUnit = selectedItem.unit;

                        // conversion
                        UnitConverter operator = sourceUnit.getConverterTo(targetUnit.unit);

                        // Conversion works on a double, so the value goes through
                        // bd.doubleValue(), is rounded to Element.MATH_CONTEXT, and is stored back
                        // as a double. Each converted entry gets position 0, as opposed to 1 after
                        // empty or failed input.
                        double convertedValue = operator.convert(bd.doubleValue());

                        // round the value
                        MathContext mathContext = Element.MATH_CONTEXT;
                        BigDecimal rounded = new BigDecimal(convertedValue, mathContext);

                        targetUnit.value = rounded.doubleValue();
                        targetUnit.position = 0;
                    }
                }
                resultAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                for (UnitEntry elem : resultAdapter.units) { elem.position = 1; }
                resultAdapter.notifyDataSetChanged();
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onClearDisplay(ClearDisplayEvent event) {
        // In any host other than MainActivity the clear event is ignored.
        if(getActivity() instanceof MainActivity)
            valueDisplay.setText("");
    }

    @Subscribe
    public void onError(StringValue text) {
        // Errors that arrive while the presenter is animating are dropped, so a second error does
        // not restart the reveal.
        if(!presenter.animating) {
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(R.attr.errorColor, typedValue, true);
            int errorBackgroundColor = typedValue.data;

            // The reveal starts from the top centre of revealView in the theme's errorColor. For
            // example, x is 360 for a view 720 pixels wide.
            int x = revealView.getWidth() / 2;
            RevealAnimations.reveal(revealView, x, 0, 300, 300, errorBackgroundColor, presenter);

            Configuration.Builder configurationBuilder = new Configuration.Builder();
            configurationBuilder.setDuration(400);
            Configuration animation = configurationBuilder.build();
            Style.Builder styleBuilder = new Style.Builder();
            styleBuilder.setBackgroundColorValue(errorBackgroundColor);
            styleBuilder.setConfiguration(animation);
            Style style = styleBuilder.build();
            // The message appears inside revealView with the same colour, and the converted values
            // are then hidden by setting every position to 1.
            Crouton.makeText(getActivity(), text.text, style, (ViewGroup) revealView).show();

            for (UnitEntry elem : resultAdapter.units) { elem.position = 1; }
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void setTextMainDisplay(StringHolder event) {
        // The cursor is placed after the last character of the received text.
        valueDisplay.setFormattedText(event.text, event.text.length());
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();

        EventBus.getInstance().register(displayInput);
        EventBus.getInstance().register(calculatorInput);

        // UnitsRefreshTask runs 400 ms after resume, on the looper of the thread that calls
        // onResume.
        new Handler().postDelayed(UnitsRefreshTask.create(this), 400L);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // This unregistering pairs with the registration in onResume, so the handlers get no
        // keypad input while the fragment is paused.
        EventBus.getInstance().unregister(displayInput);
        EventBus.getInstance().unregister(calculatorInput);
    }
}
