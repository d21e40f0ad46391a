/*
 * Opens an options dialog when a past-operation row is tapped, then carries out the chosen option
 * on the shared History and event bus. The tap stores the row's PastOperation and its index in
 * fields, and the dialog callback reads them later, so a tap must come before any choice. The
 * options insert a separator after the row, post the expression or the result followed by a false
 * flag, or remove the row with an undo snackbar. Long clicks are left unconsumed.
 */
package com.pierfrancescosoffritti.onecalculator.pastOperations;

import android.support.v4.app.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.pierfrancescosoffritti.onecalculator.EventBus;
import com.pierfrancescosoffritti.onecalculator.FlagHolder;
import com.pierfrancescosoffritti.onecalculator.StringHolder;
import com.pierfrancescosoffritti.onecalculator.model.History;
import com.pierfrancescosoffritti.onecalculator.model.PastOperation;
import com.pierfrancescosoffritti.onecalculator.model.Separator;
import com.pierfrancescosoffritti.onecalculator.utils.ClickAndLongClickListener;
import com.pierfrancescosoffritti.onecalculator.utils.SnackbarHelper;

import it.meltania.R;

public final class PastOperationDialogListener extends ClickAndLongClickListener implements DialogInterface.OnClickListener{

    private Fragment fragment;

    /**
     * Set on each tap and read by the dialog callback and the undo action; a later tap overwrites
     * them.
     */
    PastOperation selectedOperation;
    int selectedIndex;

    public PastOperationDialogListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // which is the position of the chosen entry in the dialog's list; a value outside 0 to 3
        // does nothing.
        switch (which) {
            case 0 :
                // Inserting at selectedIndex+1 places the separator directly after the tapped row
                // in History's order.
                History.getInstance().insertAt(selectedIndex+1, new Separator(fragment.getString(R.string.longclick_to_edit)));
                break;
            case 1 :
                EventBus.getInstance().post(new StringHolder(selectedOperation.expression));
                // The false flag is always posted right after the text.
                EventBus.getInstance().post(new FlagHolder(false));
                break;
            case 2 :
                EventBus.getInstance().post(new StringHolder(selectedOperation.result));
                EventBus.getInstance().post(new FlagHolder(false));
                break;
            case 3 :
                History.getInstance().remove(selectedOperation);
                SnackbarHelper.showWithUndo(fragment.getView(), R.string.item_removed, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Undo reinserts at the index stored on the tap, so the row goes back to
                        // its old place only if History has not shifted since then.
                        History.getInstance().insertAt(selectedIndex, selectedOperation);
                    }
                });
                break;
        }
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.getContext());

        selectedOperation = (PastOperation) v.getTag();
        // indexOf gives -1 if the tagged operation is no longer in History.
        selectedIndex = History.getInstance().getItems().indexOf(selectedOperation);
        dialogBuilder.setTitle(selectedOperation.expression+" = "+selectedOperation.result);
        dialogBuilder.setItems(R.array.listPastOperationOpsNoSeparator, this);

        dialogBuilder.show();
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long click unconsumed, so other handlers can still act on it.
        return false;
    }
}
