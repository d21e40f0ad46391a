/*
 * A dialog click listener that holds one SharedPreferences object and hands it to the static
 * MainActivity.onPreferencesClick when any button is pressed.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class PreferencesClickListener implements DialogInterface.OnClickListener {
    private final SharedPreferences preferences;

    private PreferencesClickListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static DialogInterface.OnClickListener create(SharedPreferences preferences) {
        return new PreferencesClickListener(preferences);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.onPreferencesClick(preferences);
    }
}
