/*
 * A stateless click listener that sends every click to the static
 * SlidingPanelFragment.onPanelButtonClick.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.view.View;

final class ClickDelegate implements View.OnClickListener {
    /**
     * One shared instance is enough because the listener holds no state and calls only a static
     * method.
     */
    private static final ClickDelegate INSTANCE = new ClickDelegate();

    private ClickDelegate() {}

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View v) {
        SlidingPanelFragment.onPanelButtonClick();
    }
}
