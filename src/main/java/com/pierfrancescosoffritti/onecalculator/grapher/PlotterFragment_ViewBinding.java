// ButterKnife binding of One Calculator's plotter, written for its zoom listeners to compile; MeltaNia does not start it
package com.pierfrancescosoffritti.onecalculator.grapher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.meltania.R;

/**
 * Looks up the three zoom buttons in the given view and gives each a click listener built from
 * this binding and the fragment; unbind takes those listeners off again.
 */
public class PlotterFragment_ViewBinding implements Unbinder {
  private PlotterFragment target;
  private View zoomInView;
  private View zoomOutView;
  private View zoomResetView;

  public PlotterFragment_ViewBinding(PlotterFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the bound method in that failure.
    zoomInView = Utils.findRequiredView(source, R.id.zoom_in, "method 'zoomIn'");
    zoomInView.setOnClickListener(new ZoomInClickListener(this, target));
    zoomOutView = Utils.findRequiredView(source, R.id.zoom_out, "method 'zoomOut'");
    zoomOutView.setOnClickListener(new ZoomOutClickListener(this, target));
    zoomResetView = Utils.findRequiredView(source, R.id.zoom_reset, "method 'zoomReset'");
    zoomResetView.setOnClickListener(new ZoomResetClickListener(this, target));
  }

  @Override
  public final void unbind() {
    // target is cleared on the first call, so a second unbind throws here before any listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    zoomInView.setOnClickListener(null);
    zoomInView = null;
    zoomOutView.setOnClickListener(null);
    zoomOutView = null;
    zoomResetView.setOnClickListener(null);
    zoomResetView = null;
  }
}
