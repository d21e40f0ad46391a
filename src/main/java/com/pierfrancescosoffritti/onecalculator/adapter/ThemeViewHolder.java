/*
 * Holds the views of one theme row and sends their clicks to the owning adapter's callback, always
 * for whichever theme was last bound into the theme field. The image and expand controls both ask
 * for a detail view and pass transition pairs for the image and the actions container. Apply
 * selects the theme and then refreshes the whole list. Buy asks to purchase the theme, and the
 * selected marker swallows clicks.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pierfrancescosoffritti.onecalculator.model.ProductBase;

import it.meltania.R;

final class ThemeViewHolder extends RecyclerView.ViewHolder {

    final ThemesAdapter adapter;

    /**
     * The adapter sets this on each bind, and the listeners read it only at click time, so a
     * reused holder acts on the theme it currently shows.
     */
    public ProductBase theme;

    public final TextView description;
    public final ImageView image;
    public final View apply;
    public final View selected;
    public final View buy;
    public final View expand;
    public final View actions;
    public final View progress;

    public ThemeViewHolder(final ThemesAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        description = (TextView) view.findViewById(R.id.description);
        image = (ImageView) view.findViewById(R.id.theme_image);
        apply = view.findViewById(R.id.theme_apply);
        selected = view.findViewById(R.id.theme_selected);
        buy = view.findViewById(R.id.buy_button);
        expand = view.findViewById(R.id.theme_expand);
        actions = view.findViewById(R.id.actions_container);
        progress = view.findViewById(R.id.circular_progress);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pair maps a view to a transition name for the callback; the actions pair is
                // passed before the content pair.
                Pair contentPair = new Pair(image, adapter.context.getString(R.string.transition_name_theme_sample_content));
                Pair actionsPair = new Pair(actions, adapter.context.getString(R.string.transition_name_theme_sample_actions));

                adapter.callback.onThemeSelectedWithTransitions(theme, actionsPair, contentPair);
            }
        });

        expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pair contentPair = new Pair(image, adapter.context.getString(R.string.transition_name_theme_sample_content));
                Pair actionsPair = new Pair(actions, adapter.context.getString(R.string.transition_name_theme_sample_actions));

                adapter.callback.onThemeSelectedWithTransitions(theme, actionsPair, contentPair);
            }
        });

        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.callback.onThemeSelected(theme);
                // Rebinds every row after the callback, so the buy, apply and selected visibility
                // is worked out again from each theme's flags.
                adapter.notifyDataSetChanged();
            }
        });

        // Having a listener makes the marker clickable, so a tap on it is used up here and does
        // not fall through to the row.
        selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicks on the selected marker are consumed and ignored
            }
        });

        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.callback.onBuyTheme(theme);
            }
        });
    }

    static void onNoOpClick() {
        // clicks on the selected marker are consumed and ignored
    }

    static void onForwardedClick(ThemeViewHolder holder) {
        holder.image.performClick();
    }
}
