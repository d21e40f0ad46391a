/*
 * Shows a list of ProductBase themes as RecyclerView rows, inflating one ThemeViewHolder per row
 * and filling in its description, image and buttons. On each bind, the row's image and actions
 * views get transition names suffixed with the position. The image is loaded through Picasso while
 * a progress spinner shows, and button visibility is set from the theme's purchased and selected
 * flags. The holder reads the adapter's context, callback and anchor view directly.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pierfrancescosoffritti.onecalculator.model.ProductBase;
import com.pierfrancescosoffritti.onecalculator.themes.ThemeViewCallbacks;
import com.pierfrancescosoffritti.onecalculator.utils.SnackbarHelper;

import it.meltania.R;

import java.util.List;

/**
 This Adapter takes care of showing themes.
 */
public final class ThemesAdapter extends RecyclerView.Adapter {

    private final List themes;
    final Context context;
    private final int itemHeight;
    final ThemeViewCallbacks callback;
    final View anchorView;

    public ThemesAdapter(Context context, View anchorView, List themes, ThemeViewCallbacks callback) {
        this.context = context;
        this.anchorView = anchorView;
        this.themes = themes;
        this.callback = callback;

        // getDimension returns pixels as a float, which is cut to an int here; this value limits
        // image decoding below.
        itemHeight = (int) this.context.getResources().getDimension(R.dimen.themes_item_height);
    }

    @Override
    public final int getItemCount() {
        return themes.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_theme_item, parent, false);
            return new ThemeViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ThemeViewHolder vh = (ThemeViewHolder) holder;

        // The position suffix keeps names unique across rows; for example, the fourth row gets the
        // base name plus _3.
        ViewCompat.setTransitionName(vh.image, context.getString(R.string.transition_name_theme_sample_content) + "_" + position);
        ViewCompat.setTransitionName(vh.actions, context.getString(R.string.transition_name_theme_sample_actions) + "_" + position);

        // themes is a raw List, so every element must be a ProductBase, or these casts throw
        // ClassCastException.
        vh.theme = (ProductBase) themes.get(position);
        vh.description.setText(((ProductBase) themes.get(position)).getDescription());

        String imageUrl = ((ProductBase) themes.get(position)).getImageUrl();

        // A width of 0 keeps the aspect ratio while aiming at three row heights, so a 200 px row
        // decodes at most 600 px tall; onlyScaleDown leaves smaller images at their own size.
        Picasso.with(context)
                .load(imageUrl)
                .resize(0, itemHeight * 3)
                .onlyScaleDown().into(vh.image, new Callback() {
            @Override
            public void onSuccess() {
                vh.progress.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                // The spinner is hidden on both outcomes; on failure the image is fitted to the
                // view and a snackbar appears on the anchor view, once for each failing row.
                vh.progress.setVisibility(View.GONE);
                vh.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                SnackbarHelper.showMessage(anchorView, R.string.cant_load_images);
            }
        });

        // All three controls are set in each branch because holders are reused and may still carry
        // another theme's visibility; purchased shows apply, otherwise buy.
        if(((ProductBase) themes.get(position)).purchased) {
            vh.buy.setVisibility(View.GONE);
            vh.apply.setVisibility(View.VISIBLE);
            vh.selected.setVisibility(View.GONE);
        }
        else {
            vh.buy.setVisibility(View.VISIBLE);
            vh.apply.setVisibility(View.GONE);
            vh.selected.setVisibility(View.GONE);
        }

        // Selection overrides the branches above, so only the marker shows whether or not the
        // theme is purchased.
        if(((ProductBase) themes.get(position)).selected) {
            vh.buy.setVisibility(View.GONE);
            vh.apply.setVisibility(View.GONE);
            vh.selected.setVisibility(View.VISIBLE);
        }
    }
}
