/*
 * Binds a list of MatrixOperation objects to matrix_operation_item rows, creating one
 * MatrixOperationViewHolder per row. The holder reads listener and context back from this adapter
 * when a row is tapped, which is why both fields are package-visible. Binding stores the row's
 * operation in the holder so that a tap reports the operation currently shown.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pierfrancescosoffritti.onecalculator.matrixCalculator.MatrixOperation;

import it.meltania.R;

import java.util.List;

public final class MatrixOperationAdapter extends RecyclerView.Adapter {

    private final List operations;
    final MatrixOperationListener listener;
    final Context context;

    public MatrixOperationAdapter(Context context, List operations, MatrixOperationListener listener) {
        this.operations = operations;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return operations.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matrix_operation_item, parent, false);
        return new MatrixOperationViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MatrixOperationViewHolder vh = (MatrixOperationViewHolder) holder;

        // Gives each row's text a distinct transition name, the base string plus its position
        // (position 3 ends in "_3"), so no two rows share a name.
        ViewCompat.setTransitionName(vh.text, context.getString(R.string.matrix_operation_transition_name) + "_" + position);
        vh.operation = (MatrixOperation) operations.get(position);

        // A matching row is made invisible, so it still takes up its slot, and non-clickable, so
        // its tap listener cannot fire. The else branch restores both because a recycled holder
        // may still carry the hidden state.
        if (vh.operation.operands == "NONE") {
            vh.container.setClickable(false);
            vh.container.setVisibility(View.INVISIBLE);
        }
        else {
            vh.container.setClickable(true);
            vh.container.setVisibility(View.VISIBLE);
        }

        // Shows the title followed by the operands in parentheses: title "Sum" with operands "A,
        // B" gives "Sum (A, B) ".
        vh.text.setText(vh.operation.title + " (" + vh.operation.operands + ") ");
    }
}
