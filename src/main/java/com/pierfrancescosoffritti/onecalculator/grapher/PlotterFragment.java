// One Calculator's plotter, written for its zoom listeners and FragmentHelper to compile; MeltaNia does not start it
package com.pierfrancescosoffritti.onecalculator.grapher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import it.meltania.R;

public final class PlotterFragment extends Fragment {
    private static final double DEFAULT_RANGE = 10;

    // the plotted x range is [-range, range]
    double range = DEFAULT_RANGE;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_plotter, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.zoom_in)
    void zoomIn() {
        range /= 2;
    }

    @OnClick(R.id.zoom_out)
    void zoomOut() {
        range *= 2;
    }

    @OnClick(R.id.zoom_reset)
    void zoomReset() {
        range = DEFAULT_RANGE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
