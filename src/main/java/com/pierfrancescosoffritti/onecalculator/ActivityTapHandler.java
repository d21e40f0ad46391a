/*
 * Turns a view click into MainActivity.handleTap and ignores which view fired. Instances are built
 * only through create.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.view.View;

final class ActivityTapHandler implements View.OnClickListener {
    private final MainActivity activity;

    private ActivityTapHandler(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new ActivityTapHandler(activity);
    }

    @Override
    public final void onClick(View view) {
        // The View parameter is dropped, so every view registered with this listener triggers the
        // identical handleTap call.
        activity.handleTap();
    }
}
