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

  @Override
  public View a(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    super.a(paramLayoutInflater, paramViewGroup, paramBundle);

    View localView = paramLayoutInflater.inflate(getLayoutResId(), paramViewGroup, false);

    unbinder = ButterKnife.a(this, localView);
    drawerLayout = ((DrawerLayout)j().findViewById(R.id.drawer_layout));
    closeButton = ButterKnife.a(localView, R.id.close_sliding_panel);
    if (closeButton != null)
      closeButton.setOnClickListener(ClickDelegate.getInstance());

    if (slidingPanel != null)
      setupContent(localView, slidingPanel);

    return localView;
  }

  @Override
  public final void a(float paramFloat) {
    if (closeButton != null)
      closeButton.setRotation(paramFloat * 180.0F);
    if (drawerLayout != null)
      drawerLayout.setDrawerLockMode(0);
  }

  @Override
  public void a(View paramView)
  {
    drawerLayout.setDrawerLockMode(0);
  }
  
  @Override
  public final void e() {
    super.e();
    unbinder.a();
  }

  @Override
  public final void E() {
    drawerLayout.setDrawerLockMode(1);
    resetUi();
  }

  public abstract int getLayoutResId();

  public abstract void onSlidingPanelReady(SlidingUpPanelLayout paramSlidingUpPanelLayout);

  public abstract void resetUi();

  public abstract void setupContent(View paramView, SlidingUpPanelLayout paramSlidingUpPanelLayout);

  @Override
  public void z() {
    super.z();
    if (drawerLayout != null)
      drawerLayout.setDrawerLockMode(0);
  }

  public final void bindSlidingPanel(SlidingUpPanelLayout paramSlidingUpPanelLayout) {
    paramSlidingUpPanelLayout.setPanelSlideListener(this);

    slidingPanel = paramSlidingUpPanelLayout;

    onSlidingPanelReady(this.slidingPanel);
  }
}
