/*
 * Swaps the buy-widget fragment's buy button for its bought indicator when an animation ends. Only
 * the end callback acts; the other three callbacks are empty.
 */
package com.pierfrancescosoffritti.onecalculator.support;

import android.animation.Animator;
import android.view.View;

final class BuyWidgetAnimationListener implements Animator.AnimatorListener {
    final BuyWidgetFragment fragment;

    BuyWidgetAnimationListener(BuyWidgetFragment fragment) { this.fragment = fragment; }

    @Override public final void onAnimationCancel(Animator animation) {}
    @Override public final void onAnimationRepeat(Animator animation) {}
    @Override public final void onAnimationStart(Animator animation) {}
    @Override
    public final void onAnimationEnd(Animator animation) {
        // Both views are checked together, so if either reference is null the swap is skipped
        // entirely rather than left half done.
        if(fragment.buyButton != null && fragment.itemBought != null){
            fragment.buyButton.setVisibility(View.GONE);
            fragment.itemBought.setVisibility(View.VISIBLE);
        }
    }
}
