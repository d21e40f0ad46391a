/*
 * A dialog dismiss listener that carries a SharedPreferences object and passes it to the static
 * MainActivity.handlePreferencesDismiss.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class PreferencesDismissHandler implements DialogInterface.OnDismissListener {
    private final SharedPreferences preferences;

    private PreferencesDismissHandler(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static DialogInterface.OnDismissListener create(SharedPreferences preferences) {
        return new PreferencesDismissHandler(preferences);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MainActivity.handlePreferencesDismiss(preferences);
    }
}
