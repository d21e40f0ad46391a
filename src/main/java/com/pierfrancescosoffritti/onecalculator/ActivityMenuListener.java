package com.pierfrancescosoffritti.onecalculator;

import android.view.MenuItem;

final class ActivityMenuListener implements android.support.design.widget.at {
    private final MainActivity activity;

    ActivityMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(MenuItem menuItem) {
        return activity.handleMenuItem(menuItem);
    }
}
