/*
 * Wires the main screen's widgets to small handlers: the toolbar icon opens the navigation drawer,
 * menu picks and view clicks close it, a tap toggles the sliding bottom sheet and a scheduled task
 * lays the tool container out again. The preference handlers record in SharedPreferences that a
 * dialog was answered or shown, each through apply(), so the write finishes in the background.
 * Billing results are only looked at for failure, which is logged as a warning. The view fields
 * must be assigned before any instance handler runs, since each handler dereferences them without
 * a null check.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.onecalculator.billing.ActionResult;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

// One Calculator's main screen, written for its handlers to compile: the drawer, the tool's container and the
// bottom sheet; it is not started by MeltaNia
public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    // preference keys of the dialogs the activity shows
    private static final String DIALOG_ANSWERED = "dialogAnswered";
    private static final String DIALOG_SHOWN = "dialogShown";

    Toolbar mToolbar;
    DrawerLayout mDrawerLayout;
    NavigationView mNavigationView;
    FrameLayout fragmentContainer;
    SlidingUpPanelLayout bottomSheet;

    // the toolbar's navigation icon opens the drawer
    void handleClick() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    void handleViewClick() {
        mDrawerLayout.closeDrawers();
    }

    boolean handleMenuItem(MenuItem menuItem) {
        // The item is checked before the drawer closes so the drawer shows the choice; returning
        // true tells the navigation view the selection was handled.
        menuItem.setChecked(true);
        mDrawerLayout.closeDrawers();
        return true;
    }

    void runPostedAction() {
        // Collapses the sheet whatever its current state, unlike handleTap, which toggles it.
        bottomSheet.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    // the bottom sheet opens and closes on a tap
    void handleTap() {
        // Only EXPANDED goes to COLLAPSED; every other state, such as collapsed, anchored, hidden
        // or dragging, goes to EXPANDED.
        bottomSheet.setPanelState(bottomSheet.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                ? SlidingUpPanelLayout.PanelState.COLLAPSED : SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    void runScheduledTask() {
        // Asks for a new measure and layout pass of the container on the next frame.
        fragmentContainer.requestLayout();
    }

    void onSettingsClick(SharedPreferences preferences) {
        // The preference write happens first; this instance method only adds closing the drawer to
        // the static handler.
        onPreferencesClick(preferences);
        mDrawerLayout.closeDrawers();
    }

    static void applyActionResult(ActionResult result) {
        // Successful results are dropped silently; a failure is logged under TAG with the result's
        // toString.
        if (!result.isSuccess()) Log.w(TAG, result.toString());
    }

    static void handleActionResult(ActionResult result) {
        applyActionResult(result);
    }

    static void onPreferencesClick(SharedPreferences preferences) {
        preferences.edit().putBoolean(DIALOG_ANSWERED, true).apply();
    }

    static void handlePreferencesDismiss(SharedPreferences preferences) {
        onPreferencesDismiss(preferences);
    }

    static void onPreferencesDismiss(SharedPreferences preferences) {
        preferences.edit().putBoolean(DIALOG_SHOWN, true).apply();
    }
}
