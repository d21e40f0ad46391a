/*
 * Binds SupportAction entries to card rows, taking the background color, title, description,
 * action text and icon from the item at each position. A tap on a card calls the listener with the
 * bound action. On Lollipop and later it also passes a pair of the card and a shared transition
 * name, for an animated handoff. The holder keeps the item it shows, so the click handler reports
 * the most recently bound action rather than the one from when the holder was created.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pierfrancescosoffritti.onecalculator.support.SupportAction;
import com.pierfrancescosoffritti.onecalculator.support.SupportInteractionListener;

import it.meltania.R;

import java.util.List;

public final class SupportAdapter extends RecyclerView.Adapter {

    final Context context;
    private final List items;
    final SupportInteractionListener listener;

    public SupportAdapter(Context context, List items, SupportInteractionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_support_item, parent, false);
        return new SupportViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final SupportViewHolder vh = (SupportViewHolder) holder;
        SupportAction item = (SupportAction) items.get(position);

        // Adding the position makes each card's transition name unique within the list; the third
        // card gets "transition_name_2".
        ViewCompat.setTransitionName(vh.card, "transition_name_" + position);

        vh.item = (SupportAction) items.get(position);
        vh.card.setCardBackgroundColor(item.backgroundColor);
        vh.title.setText(item.title);
        vh.description.setText(item.description);
        vh.action.setText(item.action);
        vh.icon.setImageResource(item.icon);

        // A fresh listener replaces the previous one on every bind. It reads vh.item only when the
        // tap happens.
        vh.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {

                    Pair transitionPair = null;

                    // Shared-element transitions need API 21 or later. On older versions
                    // transitionPair stays null, so the listener must accept a null pair.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        transitionPair = new Pair(vh.card, context.getString(R.string.transition_name_widget_actions));

                    listener.onSupportAction(vh.item, transitionPair);
                }
            }
        });

        // An empty description hides its view entirely, so the card takes no space for it. The
        // else branch makes it visible again for recycled holders.
        if(item.description.isEmpty()) vh.description.setVisibility(View.GONE);
        else vh.description.setVisibility(View.VISIBLE);

    }
}
