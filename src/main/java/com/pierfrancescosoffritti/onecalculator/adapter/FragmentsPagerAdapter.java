package com.pierfrancescosoffritti.onecalculator.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;


import java.util.List;

public final class FragmentsPagerAdapter extends FragmentPagerAdapter {

  private List fragments;

  public FragmentsPagerAdapter(FragmentManager fm, List pages) {
    super(fm);
    this.fragments = pages;
  }

  @Override
  public final Fragment getItem(int position) {
    // FragmentPagerAdapter calls this when it needs a page's fragment, and it gets the instance
    // already in the list rather than a new one. Every element must also implement Titled for
    // getPageTitle.
    return (Fragment) fragments.get(position);
  }

  @Override
  public final int getCount() {
    return fragments.size();
  }

  @Override
  public final CharSequence getPageTitle(int position) {
    return ((Titled)fragments.get(position)).getTitle();
  }

  public final Fragment getFragment(int index) {
    // Only an index past the end is rejected here; a negative index falls through to the list's
    // own exception.
    if (index >= fragments.size()) {
      throw new IllegalArgumentException("position >= mFragments.size()");
    }
    return (Fragment)fragments.get(index);
  }
}
