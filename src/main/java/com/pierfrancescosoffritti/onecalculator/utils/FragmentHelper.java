package com.pierfrancescosoffritti.onecalculator.utils;

import android.os.Build;
import android.support.v4.app.ag;
import android.support.v4.app.at;
import android.support.v4.app.w;
import android.support.v4.h.n;
import android.util.Log;
import android.view.View;

import com.pierfrancescosoffritti.onecalculator.grapher.PlotterFragment;

public final class FragmentHelper
{
  public static w addFragment(ag fm, int contain, w fragment, n ... sharedElements)
  {
    prepareTransaction(fm, contain, fragment, sharedElements).b();
    return fragment;
  }
  
  public static w addFragmentWithTag(ag fm, int contain, w fragment, String ... tag)
  {
    fragment = findExistingFragment(fm, fragment);
    String str = fragment.getClass().getName();
    if (tag.length > 0) {
      str = tag[0];
    }
    fm.a().a(contain, fragment, str).b();
    return fragment;
  }
  
  public static w findExistingFragment(ag fm, w fragment, String ... tag)
  {
    String str = fragment.getClass().getName();
    w existing = fm.a(fragment.f());
    if (existing == null) {
      existing = fm.a(fragment.g());
    }
    if (existing == null && tag.length > 0) {
      existing = fm.a(tag[0]);
    }
    if (existing == null) {
      existing = fm.a(str);
    }
    if (existing != null)
    {
      Log.d("Fragments", "Fragment founded: " + str);
      fragment = existing;
    }
    return fragment;
  }
  
  public static void addPlotterFragment(ag fragmentManager, PlotterFragment fragment) {
    fragmentManager.a().a(fragment).b();
  }
  
  public static w replaceFragment(ag fm, int contain, w fragment, n ... sharedElements)
  {
    at transaction = prepareTransaction(fm, contain, fragment, sharedElements);
    transaction.a();
    transaction.b();
    return fragment;
  }
  
  private static at prepareTransaction(ag fm, int contain, w fragment, n ... sharedElements)
  {
    w existing = findExistingFragment(fm, fragment);
    at transaction = fm.a();
    if (Build.VERSION.SDK_INT >= 21) {
      for (int i = 0; i < sharedElements.length; i++) {
        if (sharedElements[i] != null) {
          transaction.a((View) sharedElements[i].a, (String) sharedElements[i].b);
        }
      }
    }
    transaction.b(contain, existing, existing.getClass().getName());
    return transaction;
  }
}
