// One Calculator's enlarged sample of a theme with its actions, written for its click listeners to compile; MeltaNia does not start it
package com.pierfrancescosoffritti.onecalculator.themes;

import android.support.v4.app.Fragment;

import com.pierfrancescosoffritti.onecalculator.model.ProductBase;

public class ThemesSample extends Fragment {

    // the theme this sample shows
    ProductBase theme;

    // "apply": the screen that shows the sample applies the theme
    private void applyTheme() {
        // If the screen does not implement ThemeViewCallbacks, or there is no screen, apply does
        // nothing.
        if (getActivity() instanceof ThemeViewCallbacks)
            ((ThemeViewCallbacks) getActivity()).onThemeSelected(theme);
    }

    // "buy": the screen that shows the sample offers the purchase
    private void buyTheme() {
        if (getActivity() instanceof ThemeViewCallbacks)
            ((ThemeViewCallbacks) getActivity()).onBuyTheme(theme);
    }

    // the sample closes, back to the list of themes
    private void close() {
        // A sample with no fragment manager is left as it is.
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }

    /**
     * Static bridges for the click listeners, one per action.
     */
    static void access$000(ThemesSample sample) {
        sample.applyTheme();
    }

    static void access$100() {
        // clicks on the selected marker are consumed and ignored
    }

    static void access$200(ThemesSample sample) {
        sample.buyTheme();
    }

    static void access$300(ThemesSample sample) {
        sample.close();
    }
}
