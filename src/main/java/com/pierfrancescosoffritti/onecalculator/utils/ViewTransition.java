// One Calculator's shared-element transition (bounds, transform and image of the views that move), written for SupportDevelopmentActivity to compile; MeltaNia does not start it
package com.pierfrancescosoffritti.onecalculator.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ViewTransition extends TransitionSet {

    public ViewTransition() {
        addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform());
    }
}
