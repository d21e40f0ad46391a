/*
 * Forwards a click on any view it is attached to into MainActivity.handleClick, so that one
 * activity method can serve several views.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.view.View;

final class ActivityClickHandler implements View.OnClickListener {
    private final MainActivity activity;

    private ActivityClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new ActivityClickHandler(activity);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not passed on, so every view that shares this listener runs the same
        // handler.
        activity.handleClick();
    }
}
