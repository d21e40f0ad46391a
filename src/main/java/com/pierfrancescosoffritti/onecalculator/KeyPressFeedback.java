/*
 * Gives key-press feedback and button help: a click vibrates and may animate the view, and an
 * update of the shown buttons builds snackbar text from their tutorials.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pierfrancescosoffritti.onecalculator.utils.SnackbarHelper;

import it.meltania.R;

public final class KeyPressFeedback
  implements ViewActionListener
{
  /**
   * Package-private settings read on every click; with the defaults, the animation is off and
   * vibrate is asked for 0 milliseconds.
   */
  boolean animateOnClick;
  Context context;
  int vibrationMillis;
  private Animation clickAnimation;
  private Vibrator vibrator;

  public KeyPressFeedback(Context context)
  {
    this.context = context;

    vibrator = ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE));
    clickAnimation = AnimationUtils.loadAnimation(context, R.anim.wave_scale_soft);
  }

  @Override
  public final void onViewClicked(View view) {
    vibrator.vibrate(vibrationMillis);
    if (animateOnClick)
      view.startAnimation(clickAnimation);
  }

  @Override
  public final void onViewsUpdated(View anchor, View firstButton, View secondButton) {
    // A tutorial is looked up only for a non-null, visible button whose id is not EMPTY_ID.
    String firstTutorial = null;
    if ((firstButton != null) && (firstButton.getVisibility() == View.VISIBLE) && (firstButton.getId() != R.id.EMPTY_ID)) {
      firstTutorial = TutorialStrings.getInstance().getTutorial(context, firstButton.getId());
    }
    String secondTutorial = null;
    if ((secondButton != null) && (secondButton.getVisibility() == View.VISIBLE) && (secondButton.getId() != R.id.EMPTY_ID)) {
      secondTutorial = TutorialStrings.getInstance().getTutorial(context, secondButton.getId());
    }
    
    // The second button's entry comes first, with its label in bold followed by its tutorial, and
    // a blank line separates it from the first button's entry. If neither lookup yields text, no
    // snackbar is shown.
    StringBuilder sb = new StringBuilder();
    if (secondTutorial != null) {
      sb.append("<b>").append(ButtonViewFactory.getInstance().getLabel(secondButton.getId(), context)).append("</b>:  ").append(secondTutorial);
    }
    if (firstTutorial != null) {
      if (sb.length() > 0) sb.append("<br/><br/>");
      sb.append("<b>").append(ButtonViewFactory.getInstance().getLabel(firstButton.getId(), context)).append("</b>:  ").append(firstTutorial);
    }

    if (sb.length() > 0) {
    	SnackbarHelper.showWithOk(anchor, sb.toString(), SnackBarDismissListener.getInstance());
    }
  }
}
