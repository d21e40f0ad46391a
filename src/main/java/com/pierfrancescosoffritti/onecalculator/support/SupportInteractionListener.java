/*
 * Receives the chosen support item together with any number of shared-element pairs.
 */
package com.pierfrancescosoffritti.onecalculator.support;

import android.support.v4.util.Pair;

public interface SupportInteractionListener {
    void onSupportAction(SupportAction supportAction, Pair... sharedElements);
}
