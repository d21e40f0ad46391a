package com.pierfrancescosoffritti.onecalculator.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;

import android.os.Build;
import android.util.Log;
import android.view.View;

import com.pierfrancescosoffritti.onecalculator.grapher.PlotterFragment;

public final class FragmentHelper
{
  public static Fragment addFragment(FragmentManager fm, int contain, Fragment fragment, Pair ... sharedElements)
  {
    prepareTransaction(fm, contain, fragment, sharedElements).b();
    return fragment;
  }
  
  public static Fragment addFragmentWithTag(FragmentManager fm, int contain, Fragment fragment, String ... tag)
  {
    fragment = findExistingFragment(fm, fragment);
    String str = fragment.getClass().getName();
    if (tag.length > 0) {
      str = tag[0];
    }
    fm.a().a(contain, fragment, str).b();
    return fragment;
  }
  
  public static Fragment findExistingFragment(FragmentManager fm, Fragment fragment, String ... tag)
  {
    String str = fragment.getClass().getName();
    Fragment existing = fm.a(fragment.f());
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
  
  public static void addPlotterFragment(FragmentManager fragmentManager, PlotterFragment fragment) {
    fragmentManager.a().a(fragment).b();
  }
  
  public static Fragment replaceFragment(FragmentManager fm, int contain, Fragment fragment, Pair ... sharedElements)
  {
    FragmentTransaction transaction = prepareTransaction(fm, contain, fragment, sharedElements);
    transaction.a();
    transaction.b();
    return fragment;
  }
  
  private static FragmentTransaction prepareTransaction(FragmentManager fm, int contain, Fragment fragment, Pair ... sharedElements)
  {
    Fragment existing = findExistingFragment(fm, fragment);
    FragmentTransaction transaction = fm.a();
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
