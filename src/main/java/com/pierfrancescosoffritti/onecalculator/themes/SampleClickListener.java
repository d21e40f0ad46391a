/*
 * Holds one ThemesSample and, on every click, calls ThemesSample.access$000 with it; the clicked
 * view is ignored.
 */
package com.pierfrancescosoffritti.onecalculator.themes;

import android.view.View;

final class SampleClickListener implements View.OnClickListener
{

  private final ThemesSample sample;

  private SampleClickListener(ThemesSample sample)
  {
    this.sample = sample;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static View.OnClickListener create(ThemesSample sample) {
    return new SampleClickListener(sample);
  }

  @Override
  public final void onClick(View view) {
    ThemesSample.access$000(this.sample);
  }



}
