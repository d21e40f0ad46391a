package com.pierfrancescosoffritti.onecalculator;

import android.view.View;

public interface ViewActionListener {
    void onViewClicked(View caller);

    void onViewsUpdated(View numericDisplayValue, View secondaryDisplay,
                        View auxBasisDisplay);
}
