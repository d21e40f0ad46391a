/*
 * Removes a History entry when its row is swiped left or right, and shows a snackbar whose undo
 * puts the entry back at its old position. Dragging is turned off: onMove always refuses and
 * long-press drag is disabled.
 */
package com.pierfrancescosoffritti.onecalculator.pastOperations;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import android.view.View;

import com.pierfrancescosoffritti.onecalculator.adapter.Tagged;
import com.pierfrancescosoffritti.onecalculator.model.CalculatorEntry;
import com.pierfrancescosoffritti.onecalculator.model.History;
import com.pierfrancescosoffritti.onecalculator.utils.SnackbarHelper;

import it.meltania.R;

final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    final PastOperationFragment fragment;

    SwipeToDeleteCallback(PastOperationFragment fragment) {
        // No drag directions and only the LEFT and RIGHT swipe directions are passed, so only
        // horizontal swipes remove a row.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.fragment = fragment;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        // The view holder must implement Tagged and carry the CalculatorEntry it shows, or the
        // casts fail.
        final CalculatorEntry removedItem = (CalculatorEntry) ((Tagged)viewHolder).getTag();

        // The index returned by remove is kept for undo; reinserting there restores the old order
        // only if History has not changed in between.
        final int position = History.getInstance().remove(removedItem);

        SnackbarHelper.showWithUndo(fragment.getView(), R.string.item_removed, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                History.getInstance().insertAt(position, removedItem);
            }
        });
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
