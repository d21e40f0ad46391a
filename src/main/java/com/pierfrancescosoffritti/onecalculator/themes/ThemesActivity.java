// One Calculator's themes screen, written for its listeners and SupportDevelopmentActivity to compile; MeltaNia does not start it
package com.pierfrancescosoffritti.onecalculator.themes;

import android.support.v7.app.AppCompatActivity;

import com.pierfrancescosoffritti.onecalculator.billing.ActionResult;
import com.pierfrancescosoffritti.onecalculator.model.ProductBase;
import com.pierfrancescosoffritti.onecalculator.utils.SnackbarHelper;

import it.meltania.R;

public class ThemesActivity extends AppCompatActivity {

    // the screen is built again, in the theme now chosen
    private void restart() {
        recreate();
    }

    // the purchase of a theme has ended: bought, the theme is applied
    private void onThemePurchaseFinished(ProductBase theme, ActionResult result) {
        // A failed purchase leaves the stored and the current theme unchanged.
        if (!result.isSuccess()) {
            SnackbarHelper.showMessage(findViewById(android.R.id.content), R.string.purchase_not_completed);
            return;
        }

        // The id is saved so the theme survives a later launch. currentThemeId is set before
        // restart so the recreated screen uses it at once.
        getSharedPreferences("APP_PREFERENCES", 0).edit().putInt("APP_THEME_KEY", theme.getId()).apply();
        ThemeManager.getInstance().currentThemeId = theme.getId();
        restart();
    }

    /**
     * Static bridges that let the screen's listeners reach its private methods.
     */
    static void access$000(ThemesActivity activity) {
        activity.restart();
    }

    static void access$100(ThemesActivity activity, ProductBase theme, ActionResult result) {
        activity.onThemePurchaseFinished(theme, result);
    }
}
