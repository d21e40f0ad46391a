/*
 * Detail-list counterpart of the calculator adapter: rows show a past operation's expression,
 * result and timestamp, or an editable separator label. Its bus handlers forward every insert and
 * remove event to RecyclerView notifications, with no visibility check and no scrolling. Items are
 * expected to be PastOperation, Separator or RPNStackEntry; the first two are bound and tagged,
 * and the last is left as is.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import com.squareup.otto.Subscribe;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pierfrancescosoffritti.onecalculator.CounterValue;
import com.pierfrancescosoffritti.onecalculator.IntBox;
import com.pierfrancescosoffritti.onecalculator.IntPair;
import com.pierfrancescosoffritti.onecalculator.IntValue;
import com.pierfrancescosoffritti.onecalculator.model.PastOperation;
import com.pierfrancescosoffritti.onecalculator.model.RPNStackEntry;
import com.pierfrancescosoffritti.onecalculator.utils.ClickAndLongClickListener;

import it.meltania.R;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

public final class CalculatorDetailAdapter extends BaseItemAdapter {

    public CalculatorDetailAdapter(List items, ClickAndLongClickListener clickAndLongClickListener, RecyclerView recyclerView) {
        super(items, clickAndLongClickListener, recyclerView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            // Every non-Separator item gets this holder, so the binder later casts it to
            // PastOperation.
            case 0:
                holder = new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calculator_list_item_detail, parent, false));
                ((HistoryViewHolder) holder).setClickListeners(listener);
                break;
            case 1:
                holder = new SeparatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.separator_detail, parent, false));
                break;
            default:
                throw new IllegalArgumentException("unknown viewType");
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // RPNStackEntry items are neither bound nor tagged here.
        if (!(items.get(position) instanceof RPNStackEntry)) {
            // A HistoryViewHolder means a non-Separator item, which is cast to PastOperation, so
            // any other non-RPN type would throw ClassCastException. The timestamp uses short date
            // and time styles in the default locale.
            if (holder instanceof HistoryViewHolder) {
                ((HistoryViewHolder) holder).operationText.setText(((PastOperation) items.get(position)).expression);
                ((HistoryViewHolder) holder).resultText.setText(((PastOperation) items.get(position)).result);
                ((HistoryViewHolder) holder).dateText.setText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()).format(((PastOperation) items.get(position)).timestamp));
            } else if (holder instanceof SeparatorViewHolder) {
                ((SeparatorViewHolder) holder).editText.setText(items.get(position).toString());
            }

            ((Tagged) holder).setTag(items.get(position));
        }
    }

    @Subscribe
    public final void onItemAdded(IntValue event) {
        notifyItemInserted(event.value);
    }

    @Subscribe
    public final void onItemRemoved(IntBox event) {
        notifyItemRemoved(event.value);
    }

    @Subscribe
    public final void onRangeAdded(CounterValue event) {
        // Same argument order as notifyItemRangeInserted: count is the start position and limit is
        // the number of rows.
        notifyItemRangeInserted(event.count, event.limit);
    }

    @Subscribe
    public final void onRangeRemoved(IntPair event) {
        // first is the start position and second is the number of rows removed.
        notifyItemRangeRemoved(event.first, event.second);
    }
}
