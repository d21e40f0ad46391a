/*
 * Holds one row's container and text view and turns a tap on the container into a call to the
 * adapter's listener. The operation field is set by the adapter on every bind and read only when
 * the tap happens, so the callback reports whatever operation the holder shows at that moment.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pierfrancescosoffritti.onecalculator.matrixCalculator.MatrixOperation;

import it.meltania.R;

final class MatrixOperationViewHolder extends RecyclerView.ViewHolder {

    final MatrixOperationAdapter adapter;
    MatrixOperation operation;

    final LinearLayout container;
    final TextView text;

    public MatrixOperationViewHolder(final MatrixOperationAdapter adapter, View v) {
        super(v);

        this.adapter = adapter;

        container = (LinearLayout) v.findViewById(R.id.container);
        text = (TextView) v.findViewById(R.id.text);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pairs the text view with the base transition name, which lacks the position
                // suffix the adapter put on the view, for the listener's shared-element
                // transition.
                Pair transitionPair = new Pair(text, adapter.context.getString(R.string.matrix_operation_transition_name));
                adapter.listener.onOperationSelected(operation, transitionPair);
            }
        });
    }

}
