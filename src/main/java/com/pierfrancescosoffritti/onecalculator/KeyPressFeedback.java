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
  boolean animateOnClick;
  Context context;
  int vibrationMillis;
  private Animation clickAnimation;
  private Vibrator vibrator;

  public KeyPressFeedback(Context context)
  {
    this.context = context;

    vibrator = ((Vibrator)context.getSystemService("vibrator"));
    clickAnimation = AnimationUtils.loadAnimation(context, R.anim.wave_scale_soft);
  }

  @Override
  public final void onViewClicked(View view) {
    vibrator.vibrate(vibrationMillis);
    if (animateOnClick)
      view.startAnimation(clickAnimation);
  }

  @Override
  public final void onViewsUpdated(View paramView1, View paramView2, View paramView3) {
    String str1 = null;
    if ((paramView2 != null) && (paramView2.getVisibility() == 0) && (paramView2.getId() != R.id.EMPTY_ID)) {
      str1 = TutorialStrings.getInstance().getTutorial(context, paramView2.getId());
    }
    String str2 = null;
    if ((paramView3 != null) && (paramView3.getVisibility() == 0) && (paramView3.getId() != R.id.EMPTY_ID)) {
      str2 = TutorialStrings.getInstance().getTutorial(context, paramView3.getId());
    }
    
    StringBuilder sb = new StringBuilder();
    if (str2 != null) {
      sb.append("<b>").append(ButtonViewFactory.getInstance().getLabel(paramView3.getId(), context)).append("</b>:  ").append(str2);
    }
    if (str1 != null) {
      if (sb.length() > 0) sb.append("<br/><br/>");
      sb.append("<b>").append(ButtonViewFactory.getInstance().getLabel(paramView2.getId(), context)).append("</b>:  ").append(str1);
    }

    if (sb.length() > 0) {
    	SnackbarHelper.showWithOk(paramView1, sb.toString(), SnackBarDismissListener.getInstance());
    }
  }
}
