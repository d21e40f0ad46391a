/*
 * Undo action for a cleared history: it keeps the removed items and, when clicked, adds them all
 * back to the shared History.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

import android.view.View;

import com.pierfrancescosoffritti.onecalculator.model.History;

import java.util.List;

final class ClearHistoryClickListener implements View.OnClickListener {
    private final List items;

    @Override
    public final void onClick(View view) {
        History.getInstance().addAll(this.items);
    }

    private ClearHistoryClickListener(List items) {
        this.items = items;
    }

    /**
     * The list is kept as given, so the caller should not reuse it afterwards.
     */
    public static View.OnClickListener create(List items) {
        return new ClearHistoryClickListener(items);
    }
}
