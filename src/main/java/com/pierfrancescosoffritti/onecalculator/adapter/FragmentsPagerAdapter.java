package com.pierfrancescosoffritti.onecalculator.adapter;

import android.support.v4.app.ag;
import android.support.v4.app.ar;
import android.support.v4.app.w;

import java.util.List;

public final class FragmentsPagerAdapter extends ar {

  private List fragments;

  public FragmentsPagerAdapter(ag fm, List pages) {
    super(fm);
    this.fragments = pages;
  }

  @Override
  public final w a(int i) {
    return (w) fragments.get(i);
  }

  @Override
  public final int b() {
    return fragments.size();
  }

  @Override
  public final CharSequence b(int position) {
    return ((Titled)fragments.get(position)).getTitle();
  }

  public final w getFragment(int index) {
    if (index >= fragments.size()) {
      throw new IllegalArgumentException("position >= mFragments.size()");
    }
    return (w)fragments.get(index);
  }
}
