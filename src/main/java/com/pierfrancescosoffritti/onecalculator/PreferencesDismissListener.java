/*
 * Holds a SharedPreferences object and, when the dialog closes, forwards it to the static
 * MainActivity.onPreferencesDismiss.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class PreferencesDismissListener implements DialogInterface.OnDismissListener {
    private final SharedPreferences preferences;

    private PreferencesDismissListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static DialogInterface.OnDismissListener create(SharedPreferences preferences) {
        return new PreferencesDismissListener(preferences);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MainActivity.onPreferencesDismiss(preferences);
    }
}
