/*
 * Binds the converter fragment's two spinners, value display and list to views looked up by id in
 * the layout, and clears those references again on unbind; the superclass handles its own views in
 * both steps.
 */
package com.pierfrancescosoffritti.onecalculator.converter;

import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;


import com.pierfrancescosoffritti.onecalculator.AbstractDisplayFragment_ViewBinding;
import com.pierfrancescosoffritti.onecalculator.customViews.MainDisplay;

import it.meltania.R;

public class UnitsConverterDisplayFragment_ViewBinding extends AbstractDisplayFragment_ViewBinding {

  public UnitsConverterDisplayFragment_ViewBinding(UnitsConverterDisplayFragment target, View source) {
    super(target, source);

    // Each lookup throws if the id is absent or has another view type; the quoted text names the
    // field in that error.
    target.propertySpinner = Utils.findRequiredViewAsType(source, R.id.property_spinner, "field 'propertySpinner'", Spinner.class);
    target.valueDisplay = Utils.findRequiredViewAsType(source, R.id.converter_value, "field 'valueDisplay'", MainDisplay.class);
    target.unitsSpinner = Utils.findRequiredViewAsType(source, R.id.units_spinner, "field 'unitsSpinner'", Spinner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    // Captured before super.unbind() so the fields below are cleared on this fragment whatever the
    // superclass does with this.target.
    UnitsConverterDisplayFragment target = (UnitsConverterDisplayFragment) this.target;
    super.unbind();

    target.propertySpinner = null;
    target.valueDisplay = null;
    target.unitsSpinner = null;
    target.mRecyclerView = null;
  }
}
