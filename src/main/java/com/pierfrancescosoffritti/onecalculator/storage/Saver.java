/*
 * Persists a list as past operations or as the RPN stack through an Android context.
 */
package com.pierfrancescosoffritti.onecalculator.storage;

import android.content.Context;

import java.util.List;

public interface Saver {
    void savePastOperations(List list, Context context);

    void saveRpnStack(List list, Context context);
}
