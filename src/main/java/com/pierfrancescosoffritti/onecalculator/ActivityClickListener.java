/*
 * Forwards a view click into MainActivity.handleViewClick and drops the View argument. New
 * instances come only from create, because the constructor is private.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private ActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new ActivityClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The handler takes no arguments, so it cannot tell which view was clicked.
        activity.handleViewClick();
    }
}
