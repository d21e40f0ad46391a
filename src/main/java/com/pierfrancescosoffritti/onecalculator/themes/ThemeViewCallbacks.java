package com.pierfrancescosoffritti.onecalculator.themes;

import android.support.v4.h.n;

import com.pierfrancescosoffritti.onecalculator.e.ProductBase;

public abstract interface ThemeViewCallbacks
{
    public abstract void onThemeSelected(ProductBase theme);
    public abstract void onThemeSelectedWithTransitions(ProductBase theme, n ... viewsToAnimate);
    public abstract void onThemeLongClicked(ProductBase theme);

    public abstract void onRefresh();

}
