/*
 * A dialog click listener that bundles a MainActivity with a SharedPreferences object and calls
 * the activity's onSettingsClick with those preferences.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class SettingsClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final SharedPreferences preferences;

    private SettingsClickListener(MainActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    public static DialogInterface.OnClickListener create(MainActivity activity, SharedPreferences preferences) {
        return new SettingsClickListener(activity, preferences);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onSettingsClick(preferences);
    }
}
