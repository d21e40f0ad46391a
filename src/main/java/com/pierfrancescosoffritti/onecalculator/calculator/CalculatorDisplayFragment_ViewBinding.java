/*
 * Binds the calculator display fragment's four views from a layout root after the parent binding
 * has run. On unbind it clears them again, so the fragment keeps no stale view references.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pierfrancescosoffritti.onecalculator.AbstractDisplayFragment_ViewBinding;
import com.pierfrancescosoffritti.onecalculator.customViews.EmptyRecyclerView;
import com.pierfrancescosoffritti.onecalculator.customViews.MainDisplay;

import it.meltania.R;

public class CalculatorDisplayFragment_ViewBinding extends AbstractDisplayFragment_ViewBinding {

    @Override
    public final void unbind() {
        // The cast is taken before super.unbind, so this local reference stays usable even if the
        // base class clears its stored target.
        CalculatorDisplayFragment target = (CalculatorDisplayFragment) this.target;

        super.unbind();

        target.mPreferencesDisplay = null;
        target.mLastExpressionDisplay = null;
        target.mMainDisplay = null;
        target.mRecyclerView = null;
    }

    public CalculatorDisplayFragment_ViewBinding(CalculatorDisplayFragment target, View source) {
        super(target, source);
        // Each lookup throws if the id is absent or the view has the wrong type; the quoted field
        // name goes into that error.
        target.mPreferencesDisplay = (TextView) Utils.findRequiredViewAsType(source, R.id.calculator_preferences_display, "field 'mPreferencesDisplay'", TextView.class);
        target.mLastExpressionDisplay = (TextView) Utils.findRequiredViewAsType(source, R.id.calculator_last_expression_display, "field 'mLastExpressionDisplay'", TextView.class);
        target.mMainDisplay = (MainDisplay) Utils.findRequiredViewAsType(source, R.id.calculator_main_display, "field 'mMainDisplay'", MainDisplay.class);
        target.mRecyclerView = (EmptyRecyclerView) Utils.findRequiredViewAsType(source, R.id.calculator_recycler_view, "field 'mRecyclerView'", EmptyRecyclerView.class);
    }
}
