// ButterKnife binding of One Calculator's grapher display, written for its draw listener to compile; MeltaNia does not start it
package com.pierfrancescosoffritti.onecalculator.grapher;

import android.view.View;

import butterknife.internal.Utils;

import com.pierfrancescosoffritti.onecalculator.AbstractDisplayFragment_ViewBinding;

import it.meltania.R;

public class GrapherDisplayFragment_ViewBinding extends AbstractDisplayFragment_ViewBinding {
  private View drawView;

  public GrapherDisplayFragment_ViewBinding(GrapherDisplayFragment target, View source) {
    super(target, source);

    drawView = Utils.findRequiredView(source, R.id.draw_button, "method 'onDraw'");
    drawView.setOnClickListener(new DrawAction(this, target));
  }

  @Override
  public final void unbind() {
    super.unbind();

    drawView.setOnClickListener(null);
    drawView = null;
  }
}
