/*
 * Forwards each of the three animation callbacks to a wrapped listener, so a caller can pass a
 * null listener and still attach this object. A null delegate turns every callback into a no-op.
 */
package com.pierfrancescosoffritti.onecalculator.utils;

import android.view.animation.Animation;

final class DelegatingAnimationListener
  implements Animation.AnimationListener
{
  final Animation.AnimationListener listener;
  
  DelegatingAnimationListener(Animation.AnimationListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    if (listener != null) {
      this.listener.onAnimationEnd(animation);
    }
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation)
  {
    if (listener != null) {
      this.listener.onAnimationRepeat(animation);
    }
  }
  
  @Override
  public final void onAnimationStart(Animation animation)
  {
    if (listener != null) {
      this.listener.onAnimationStart(animation);
    }
  }
}
