/*
 * Keeps one ThemesSample and forwards every click to ThemesSample.access$200 with it; the clicked
 * view is not used.
 */
package com.pierfrancescosoffritti.onecalculator.themes;

import android.view.View;

final class SampleSecondClickListener implements View.OnClickListener {

   private final ThemesSample sample;

   private SampleSecondClickListener(ThemesSample sample) {
      this.sample = sample;
   }

   /**
    * The constructor is private, so this is the only entry point, and each call returns a new
    * listener.
    */
   public static View.OnClickListener create(ThemesSample sample) {
      return new SampleSecondClickListener(sample);
   }

   @Override
    public final void onClick(View view) {
      ThemesSample.access$200(this.sample);
   }
}
