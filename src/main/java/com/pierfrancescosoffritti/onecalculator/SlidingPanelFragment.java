/*
 * Base fragment for content shown in a sliding-up panel: it inflates the subclass layout, binds
 * views, and reacts to panel movement by rotating a close button and locking the navigation drawer
 * while the panel is expanded. bindSlidingPanel must hand over the panel before view creation for
 * setupContent to run. It also stores the panel in a static field, which the static close-button
 * handler collapses.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import it.meltania.R;

public abstract class SlidingPanelFragment extends Fragment
  implements SlidingUpPanelLayout.PanelSlideListener
{
  public View closeButton;
  public SlidingUpPanelLayout slidingPanel;
  private DrawerLayout drawerLayout;
  private Unbinder unbinder;
  /**
   * Shared by all instances: it holds the panel bound most recently, whichever fragment bound it.
   */
  private static SlidingUpPanelLayout boundPanel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(getLayoutResId(), container, false);

    unbinder = ButterKnife.bind(this, view);
    drawerLayout = ((DrawerLayout)getActivity().findViewById(R.id.drawer_layout));
    closeButton = ButterKnife.findById(view, R.id.close_sliding_panel);
    if (closeButton != null)
      closeButton.setOnClickListener(ClickDelegate.getInstance());

    // setupContent runs only if bindSlidingPanel was called before the view was created.
    if (slidingPanel != null)
      setupContent(view, slidingPanel);

    return view;
  }

  @Override
  public final void onPanelSlide(View panel, float slideOffset) {
    // An offset of 0 to 1 maps to 0 to 180 degrees, so a half-open panel gives 90.
    if (closeButton != null)
      closeButton.setRotation(slideOffset * 180.0F);
    if (drawerLayout != null)
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
  }

  @Override
  public void onPanelCollapsed(View panel)
  {
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
  }
  
  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public final void onPanelExpanded(View panel) {
    // Keeps the drawer from opening over an expanded panel; onPanelCollapsed, sliding and onPause
    // unlock it again.
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    resetUi();
  }

  @Override
  public void onPanelAnchored(View panel) {
  }

  @Override
  public void onPanelHidden(View panel) {
  }

  // the close button collapses the panel
  public static void onPanelButtonClick() {
    if (boundPanel != null)
      boundPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
  }

  public abstract int getLayoutResId();

  public abstract void onSlidingPanelReady(SlidingUpPanelLayout panelLayout);

  public abstract void resetUi();

  public abstract void setupContent(View view, SlidingUpPanelLayout panelLayout);

  @Override
  public void onPause() {
    super.onPause();
    // Unlocks the drawer so it is not left locked when leaving with the panel expanded.
    if (drawerLayout != null)
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
  }

  public final void bindSlidingPanel(SlidingUpPanelLayout panelLayout) {
    panelLayout.setPanelSlideListener(this);

    slidingPanel = panelLayout;
    boundPanel = panelLayout;

    onSlidingPanelReady(this.slidingPanel);
  }
}
