/*
 * Adapts NavigationView menu selections into MainActivity.handleMenuItem and passes the selected
 * MenuItem through unchanged.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.support.design.widget.NavigationView;

import android.view.MenuItem;

final class ActivityMenuListener implements NavigationView.OnNavigationItemSelectedListener {
    private final MainActivity activity;

    ActivityMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The boolean is returned as is. Under NavigationView's contract, true shows the item as
        // selected and false leaves the selection unchanged.
        return activity.handleMenuItem(menuItem);
    }
}
