/*
 * Holds the app's single list of colour themes, each a ProductBase with a numeric id, a sku, an
 * image URL and a display name, and maps a theme id to an Android style for an activity. The one
 * instance is built eagerly, but its purchased and selected flags are filled in lazily by
 * initialize. That method needs a Context and runs on the first applyTheme or applyCurrentTheme
 * call, and again on every getThemes call. Purchase state comes from BillingManager and the chosen
 * id from shared preferences. An apply call must therefore come before getThemes, which reuses the
 * context saved by that call.
 */
package com.pierfrancescosoffritti.onecalculator.themes;

import android.app.Activity;
import android.content.Context;

import com.pierfrancescosoffritti.onecalculator.billing.BillingManager;
import com.pierfrancescosoffritti.onecalculator.model.ProductBase;

import it.meltania.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThemeManager {

    /**
     * Created at class load, so getInstance never returns null and every caller shares the same
     * list and flags.
     */
    private static ThemeManager instance = new ThemeManager();

    /**
     * Holds the id that initialize reads from preferences; it stays 0 until initialize runs.
     */
    int currentThemeId;
    ArrayList themes;
    Context context;

    private ThemeManager() {
        // List order (0, 3, 1, 2, 4, 5, 6) is the order getThemes returns, not id order; lookups
        // by id go through findTheme.
        themes = new ArrayList();
        themes.add(ProductBase.create(0, "default", "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/default.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "DEFAULT"));
        themes.add(ProductBase.create(3, "it.meltania.darkmaterial", "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/material_dark.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "DARK MATERIAL"));
        themes.add(ProductBase.create(1, "it.meltania.aloneinthedark_theme", "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/all_black.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "ALL BLACK"));
        themes.add(ProductBase.create(2, "it.meltania.androidl_theme", "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/lollipop.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "LOLLIPOP"));
        themes.add(ProductBase.create(4, "it.meltania.green_theme", "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/green.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "GREEN"));
        themes.add(ProductBase.create(5, "it.meltania.mkbhd_theme", "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/mkbhd.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "MKBHD"));
        themes.add(ProductBase.create(6, "it.meltania.purple_theme", "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/purple.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "Purple"));
    }

    public static ThemeManager getInstance() {
        return instance;
    }

    /**
     * Marks the default theme and each theme whose sku BillingManager reports as bought as
     * purchased, then marks the stored theme as selected.
     */
    private void initialize(Context context) {
        this.context = context;

        // default theme is always purchased
        findTheme(0).purchased = true;
        // Each of ids 1 to 6 is looked up again for the null check, the sku and the flag; an id
        // with no matching theme is skipped.
        if(findTheme(1) != null && BillingManager.getInstance().isPurchased(findTheme(1).getSku())) findTheme(1).purchased = true;
        if(findTheme(2) != null && BillingManager.getInstance().isPurchased(findTheme(2).getSku())) findTheme(2).purchased = true;
        if(findTheme(3) != null && BillingManager.getInstance().isPurchased(findTheme(3).getSku())) findTheme(3).purchased = true;
        if(findTheme(4) != null && BillingManager.getInstance().isPurchased(findTheme(4).getSku())) findTheme(4).purchased = true;
        if(findTheme(5) != null && BillingManager.getInstance().isPurchased(findTheme(5).getSku())) findTheme(5).purchased = true;
        if(findTheme(6) != null && BillingManager.getInstance().isPurchased(findTheme(6).getSku())) findTheme(6).purchased = true;

        // Mode 0 is Context.MODE_PRIVATE; when nothing is stored the id falls back to 0, the
        // default theme.
        currentThemeId = context.getSharedPreferences("APP_PREFERENCES", 0).getInt("APP_THEME_KEY", 0);
        // A stored id with no matching theme leaves every theme unselected but keeps that id in
        // currentThemeId, so applyCurrentTheme later reaches the throwing default branch.
        ProductBase currentTheme = findTheme(currentThemeId);
        if (currentTheme != null)
            currentTheme.selected = true;

    }

    /**
     * Scans the list comparing getId and returns the first match, or null when no theme has that
     * id, e.g. findTheme(7).
     */
    public final ProductBase findTheme(int id) {

        Iterator i = themes.iterator();
        while (i.hasNext()) {
            ProductBase theme = (ProductBase) i.next();
            if(theme.getId() == id)
                return theme;
        }

        return null;
    }

    /**
     * Applies the id that initialize read; call it before the activity creates its views, since
     * Activity.setTheme only affects views instantiated afterwards.
     */
    public final void applyCurrentTheme(Activity activity) {
        if(context == null)
            initialize(activity.getApplicationContext());

        applyTheme(activity, currentThemeId);
    }

    public final void applyTheme(Activity activity, int themeId) {
        if(context == null)
            initialize(activity.getApplicationContext());

        // Cases match the ids given in the constructor; any id outside 0 to 6 throws
        // IllegalStateException rather than leaving the activity on its manifest theme.
        switch (themeId) {
            case 0:
                activity.setTheme(R.style.AppTheme);
                return;
            case 1:
                activity.setTheme(R.style.ThemeAllBlack);
                return;
            case 2:
                activity.setTheme(R.style.ThemeLollipop);
                return;
            case 3:
                activity.setTheme(R.style.ThemeDarkMaterial);
                return;
            case 4:
                activity.setTheme(R.style.ThemeGreen);
                return;
            case 5:
                activity.setTheme(R.style.ThemeMKBHD);
                return;
            case 6:
                activity.setTheme(R.style.ThemePurple);
                return;
            default:
                throw new IllegalStateException("currentTheme unknown");
        }

    }

    public final ArrayList getThemes() {
        // Re-reads billing and preference state on every call, using the context stored by an
        // earlier apply call.
        initialize(context);
        return themes;
    }
}
