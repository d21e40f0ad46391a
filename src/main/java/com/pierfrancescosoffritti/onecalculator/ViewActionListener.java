/*
 * Callbacks for one clicked view, and for an anchor updated with two button views.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.view.View;

public interface ViewActionListener {
    void onViewClicked(View caller);

    void onViewsUpdated(View anchor, View firstButton,
                        View secondButton);
}
