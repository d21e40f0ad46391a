/*
 * Picasso load callback for the buy-widget screen. Either outcome hides the fragment's progress
 * indicator, and a failure also shows a snackbar on the given view.
 */
package com.pierfrancescosoffritti.onecalculator.support;

import com.squareup.picasso.Callback;

import android.view.View;

import com.pierfrancescosoffritti.onecalculator.utils.SnackbarHelper;

import it.meltania.R;

final class ImageLoadCallback implements Callback {
    final BuyWidgetFragment fragment;
    final View view;

    ImageLoadCallback(BuyWidgetFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override public final void onSuccess() {
        // The null check lets this callback arrive after the progress view reference has been
        // cleared without throwing.
        if(fragment.mProgress != null)        fragment.mProgress.setVisibility(View.GONE);
    }

    @Override public final void onError() {
        if(fragment.mProgress != null)        fragment.mProgress.setVisibility(View.GONE);
        // The snackbar is shown even when the progress view is null, because it depends only on
        // the stored view.
        SnackbarHelper.showMessage(view, R.string.cant_load_images);
    }
}
