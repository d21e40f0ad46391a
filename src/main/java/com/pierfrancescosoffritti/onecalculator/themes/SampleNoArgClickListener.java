/*
 * Stateless click listener shared as one eagerly created instance; each click calls
 * ThemesSample.access$100 with no arguments and ignores the view.
 */
package com.pierfrancescosoffritti.onecalculator.themes;

import android.view.View;

final class SampleNoArgClickListener implements View.OnClickListener {

  private static final SampleNoArgClickListener instance = new SampleNoArgClickListener();

   private SampleNoArgClickListener() {}

   public static View.OnClickListener getInstance() {
      return instance;
   }

   @Override
   public final void onClick(View view) {
      ThemesSample.access$100();
   }
}
