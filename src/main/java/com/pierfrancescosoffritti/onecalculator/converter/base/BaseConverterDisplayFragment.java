// One Calculator's number base converter display, written for ConverterFragment and its listeners to compile; MeltaNia does not start it
package com.pierfrancescosoffritti.onecalculator.converter.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.pierfrancescosoffritti.onecalculator.AbstractDisplayFragment;
import com.pierfrancescosoffritti.onecalculator.EventBus;
import com.pierfrancescosoffritti.onecalculator.IntHolder;

import java.util.ArrayList;
import java.util.List;

import it.meltania.R;

/**
 * Holds the decimal, binary, octal, hex and custom-base displays, tracks which one has the focus
 * so the keyboard writes into it, and posts that display's base on the event bus.
 */
public class BaseConverterDisplayFragment extends AbstractDisplayFragment {

    private EditText decimalDisplay;
    private EditText binaryDisplay;
    private EditText octalDisplay;
    private EditText hexDisplay;
    EditText customBaseDisplay;
    Spinner customBaseSpinner;

    /**
     * Null until onCreateView runs, then the decimal display until another display gains focus.
     */
    private EditText currentDisplay;

    public static BaseConverterDisplayFragment newInstance() {
        return new BaseConverterDisplayFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The displays are looked up in the view the superclass returns, so every id below must be
        // in that layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        decimalDisplay = (EditText) view.findViewById(R.id.base_converter_dec);
        binaryDisplay = (EditText) view.findViewById(R.id.base_converter_bin);
        octalDisplay = (EditText) view.findViewById(R.id.base_converter_oct);
        hexDisplay = (EditText) view.findViewById(R.id.base_converter_hex);
        customBaseDisplay = (EditText) view.findViewById(R.id.base_converter_custom);
        customBaseSpinner = (Spinner) view.findViewById(R.id.base_converter_custom_base);

        // the keyboard has digits up to F, so the custom base goes from 2 to 16
        List<String> bases = new ArrayList<>();
        // Fifteen entries, "2" to "16", so spinner position p stands for base p + 2 (position 0 is
        // base 2, position 14 is base 16).
        for (int base = 2; base <= 16; base++) bases.add(String.valueOf(base));
        customBaseSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, bases));

        // Decimal is the starting display, which matches the base of 10 that setCurrentDisplay
        // falls back to.
        currentDisplay = decimalDisplay;
        return view;
    }

    // the display that has the focus is the one the keyboard writes into
    public void setCurrentDisplay(View view, boolean hasFocus) {
        // Losing focus is ignored, so a display stays current until another one gains focus and
        // only one base is posted per switch.
        if (!hasFocus) return;
        currentDisplay = (EditText) view;

        // Base 10 covers the decimal display and any view not matched below; a custom display with
        // "12" selected in the spinner gives Integer.parseInt("12") = 12.
        int base = 10;
        if (view == binaryDisplay) base = 2;
        else if (view == octalDisplay) base = 8;
        else if (view == hexDisplay) base = 16;
        else if (view == customBaseDisplay) base = Integer.parseInt((String) customBaseSpinner.getSelectedItem());
        // Each focus gain posts the base wrapped in an IntHolder, for example 16 when the hex
        // display is focused.
        EventBus.getInstance().post(new IntHolder(base));
    }

    /**
     * Returns null if called before onCreateView.
     */
    public EditText getCurrentDisplay() {
        return currentDisplay;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_converter_base_display;
    }

    @Override
    protected void saveData() {}

    @Override
    protected void setupViews() {}

    @Override
    protected void setupListeners() {
        // One focus listener, built around this fragment, is shared by all five displays.
        View.OnFocusChangeListener focusListener = BaseConverterDisplayFocusListener.create(this);
        decimalDisplay.setOnFocusChangeListener(focusListener);
        binaryDisplay.setOnFocusChangeListener(focusListener);
        octalDisplay.setOnFocusChangeListener(focusListener);
        hexDisplay.setOnFocusChangeListener(focusListener);
        customBaseDisplay.setOnFocusChangeListener(focusListener);
        // The spinner listener also gets this fragment, so a change of custom base can be handled
        // through it.
        customBaseSpinner.setOnItemSelectedListener(new BaseConverterSpinnerListener(this));
    }
}
