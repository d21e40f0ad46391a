// One Calculator's grapher display, written for its draw listener to compile; MeltaNia does not start it
package com.pierfrancescosoffritti.onecalculator.grapher;

import butterknife.OnClick;

import com.pierfrancescosoffritti.onecalculator.AbstractDisplayFragment;
import com.pierfrancescosoffritti.onecalculator.utils.FragmentHelper;

import it.meltania.R;

/**
 * Inflates fragment_grapher_display. Saving, view setup and listener setup do nothing here.
 */
public final class GrapherDisplayFragment extends AbstractDisplayFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grapher_display;
    }

    @Override
    protected void saveData() {}

    @Override
    protected void setupViews() {}

    @Override
    protected void setupListeners() {}

    // starts drawing: adds the plotter
    @OnClick(R.id.draw_button)
    void onDraw() {
        // Each click adds another PlotterFragment through the child fragment manager.
        FragmentHelper.addPlotterFragment(getChildFragmentManager(), new PlotterFragment());
    }
}
