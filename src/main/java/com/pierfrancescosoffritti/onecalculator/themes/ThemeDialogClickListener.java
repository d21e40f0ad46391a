/*
 * Dialog listener that holds a ThemesActivity and, for any dialog or button, calls
 * ThemesActivity.access$000 with that activity.
 */
package com.pierfrancescosoffritti.onecalculator.themes;

import android.content.DialogInterface;

final class ThemeDialogClickListener implements DialogInterface.OnClickListener {
    private final ThemesActivity activity;

    private ThemeDialogClickListener(ThemesActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ThemesActivity activity) {
        return new ThemeDialogClickListener(activity);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which index is ignored, so every button wired to this listener triggers the same
        // call.
        ThemesActivity.access$000(activity);
    }
}
