/*
 * Contract for events from the theme list UI: a plain selection, a selection with views for
 * shared-element transitions, a long click, a refresh and a buy request.
 */
package com.pierfrancescosoffritti.onecalculator.themes;

import android.support.v4.util.Pair;


import com.pierfrancescosoffritti.onecalculator.model.ProductBase;

public abstract interface ThemeViewCallbacks
{
    public abstract void onThemeSelected(ProductBase theme);
    /**
     * Each Pair is expected to carry a view and its transition name, the way FragmentHelper reads
     * shared elements.
     */
    public abstract void onThemeSelectedWithTransitions(ProductBase theme, Pair ... viewsToAnimate);
    public abstract void onThemeLongClicked(ProductBase theme);

    public abstract void onRefresh();

    public abstract void onBuyTheme(ProductBase theme);

}
