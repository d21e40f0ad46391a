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
  private static SlidingUpPanelLayout boundPanel;

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);

    View localView = paramLayoutInflater.inflate(getLayoutResId(), paramViewGroup, false);

    unbinder = ButterKnife.bind(this, localView);
    drawerLayout = ((DrawerLayout)getActivity().findViewById(R.id.drawer_layout));
    closeButton = ButterKnife.findById(localView, R.id.close_sliding_panel);
    if (closeButton != null)
      closeButton.setOnClickListener(ClickDelegate.getInstance());

    if (slidingPanel != null)
      setupContent(localView, slidingPanel);

    return localView;
  }

  @Override
  public final void onPanelSlide(View panel, float paramFloat) {
    if (closeButton != null)
      closeButton.setRotation(paramFloat * 180.0F);
    if (drawerLayout != null)
      drawerLayout.setDrawerLockMode(0);
  }

  @Override
  public void onPanelCollapsed(View paramView)
  {
    drawerLayout.setDrawerLockMode(0);
  }
  
  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public final void onPanelExpanded(View panel) {
    drawerLayout.setDrawerLockMode(1);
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

  public abstract void onSlidingPanelReady(SlidingUpPanelLayout paramSlidingUpPanelLayout);

  public abstract void resetUi();

  public abstract void setupContent(View paramView, SlidingUpPanelLayout paramSlidingUpPanelLayout);

  @Override
  public void onPause() {
    super.onPause();
    if (drawerLayout != null)
      drawerLayout.setDrawerLockMode(0);
  }

  public final void bindSlidingPanel(SlidingUpPanelLayout paramSlidingUpPanelLayout) {
    paramSlidingUpPanelLayout.setPanelSlideListener(this);

    slidingPanel = paramSlidingUpPanelLayout;
    boundPanel = paramSlidingUpPanelLayout;

    onSlidingPanelReady(this.slidingPanel);
  }
}
