/*
 * Lets an Animation.AnimationListener receive an Animator's start, repeat and end callbacks, each
 * forwarded with a null Animation argument.
 */
package com.pierfrancescosoffritti.onecalculator.utils;

import android.animation.Animator;
import android.view.animation.Animation;

final class AnimationListenerBridge
  implements Animator.AnimatorListener
{
  final Animation.AnimationListener listener;
  
  AnimationListenerBridge(Animation.AnimationListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void onAnimationCancel(Animator animator) {}
  
  @Override
  public final void onAnimationEnd(Animator animator)
  {
    // A null listener is allowed and turns each callback into a no-op.
    if (listener != null) {
      // No Animation object exists here, so the wrapped listener must accept a null argument.
      this.listener.onAnimationEnd(null);
    }
  }
  
  @Override
  public final void onAnimationRepeat(Animator animator)
  {
    if (listener != null) {
      this.listener.onAnimationRepeat(null);
    }
  }
  
  @Override
  public final void onAnimationStart(Animator animator)
  {
    if (listener != null) {
      this.listener.onAnimationStart(null);
    }
  }
}
