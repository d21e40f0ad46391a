/*
 * Keeps one ThemesSample and passes it to ThemesSample.access$300 on every click; the clicked view
 * plays no part.
 */
package com.pierfrancescosoffritti.onecalculator.themes;

import android.view.View;

final class SampleThirdClickListener implements View.OnClickListener
{
  private final ThemesSample sample;

  private SampleThirdClickListener(ThemesSample sample)
  {
    this.sample = sample;
  }

  /**
   * Each call builds a new listener bound to the given sample.
   */
  public static View.OnClickListener create(ThemesSample sample) {
    return new SampleThirdClickListener(sample);
  }

  @Override
  public final void onClick(View view) {
    ThemesSample.access$300(this.sample);
  }
}
