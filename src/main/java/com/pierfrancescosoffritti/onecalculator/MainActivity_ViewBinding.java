/*
 * Binds five views from a layout into a MainActivity's fields when constructed, and releases them
 * on unbind. The constructor looks up each view by id under source; unbind nulls the same fields
 * and can succeed only once.
 */
package com.pierfrancescosoffritti.onecalculator;

import butterknife.internal.Utils;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import it.meltania.R;

public class MainActivity_ViewBinding implements Unbinder {
  protected MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not the
    // requested class; the quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.drawer_navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.sliding_panel, "field 'bottomSheet'", SlidingUpPanelLayout.class);
  }

  @Override
  public final void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call throw.
    this.target = null;

    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.fragmentContainer = null;
    target.bottomSheet = null;
  }
}
