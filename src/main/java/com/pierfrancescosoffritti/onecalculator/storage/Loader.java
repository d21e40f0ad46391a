/*
 * Reads back stored past operations or the RPN stack through an Android context.
 */
package com.pierfrancescosoffritti.onecalculator.storage;

import android.content.Context;

import java.util.List;

public interface Loader {
    List loadPastOperations(Context context);

    List loadRpnStack(Context context);
}
