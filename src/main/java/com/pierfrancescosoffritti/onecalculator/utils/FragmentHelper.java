/*
 * Static helpers that add or replace support-library fragments while reusing any instance the
 * FragmentManager already holds. findExistingFragment is the shared lookup: the add and replace
 * paths call it first and work with the instance it returns. prepareTransaction builds the replace
 * transaction, attaches shared-element pairs on Lollipop and later, and tags the fragment with its
 * class name so that later lookups find it.
 */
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
  /**
   * Commits without a back stack entry and returns the argument, even when the transaction placed
   * an already-registered instance instead.
   */
  public static Fragment addFragment(FragmentManager fm, int contain, Fragment fragment, Pair ... sharedElements)
  {
    prepareTransaction(fm, contain, fragment, sharedElements).commit();
    return fragment;
  }
  
  public static Fragment addFragmentWithTag(FragmentManager fm, int contain, Fragment fragment, String ... tag)
  {
    // Lookup runs with no extra tag, so the tag argument only affects the tag given when adding.
    fragment = findExistingFragment(fm, fragment);
    // An already-added instance is returned as is, so repeated calls do not add duplicates.
    if (fragment.isAdded()) {
      return fragment;
    }
    String fragmentTag = fragment.getClass().getName();
    // Only the first extra tag is used; with none, the class name becomes the tag.
    if (tag.length > 0) {
      fragmentTag = tag[0];
    }
    fm.beginTransaction().add(contain, fragment, fragmentTag).commit();
    return fragment;
  }
  
  /**
   * Tries the fragment's id, then its own tag, then the first extra tag, then its class name, and
   * returns the first hit. It falls back to the argument, so it never returns null for a non-null
   * fragment.
   */
  public static Fragment findExistingFragment(FragmentManager fm, Fragment fragment, String ... tag)
  {
    String className = fragment.getClass().getName();
    Fragment existing = fm.findFragmentById(fragment.getId());
    if (existing == null) {
      existing = fm.findFragmentByTag(fragment.getTag());
    }
    if (existing == null && tag.length > 0) {
      existing = fm.findFragmentByTag(tag[0]);
    }
    if (existing == null) {
      existing = fm.findFragmentByTag(className);
    }
    if (existing != null)
    {
      Log.d("Fragments", "Fragment founded: " + className);
      fragment = existing;
    }
    return fragment;
  }
  
  public static void addPlotterFragment(FragmentManager fragmentManager, PlotterFragment fragment) {
    // Adds the fragment with no container view and a null tag, so it is not placed in the layout
    // or found by tag later.
    fragmentManager.beginTransaction().add(fragment, null).commit();
  }
  
  public static Fragment replaceFragment(FragmentManager fm, int contain, Fragment fragment, Pair ... sharedElements)
  {
    FragmentTransaction transaction = prepareTransaction(fm, contain, fragment, sharedElements);
    // A null back stack name lets the back button undo the replace.
    transaction.addToBackStack(null);
    transaction.commit();
    return fragment;
  }
  
  private static FragmentTransaction prepareTransaction(FragmentManager fm, int contain, Fragment fragment, Pair ... sharedElements)
  {
    Fragment existing = findExistingFragment(fm, fragment);
    FragmentTransaction transaction = fm.beginTransaction();
    // Shared-element transitions exist only from API 21, so the pairs are ignored on older
    // versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      for (int i = 0; i < sharedElements.length; i++) {
        if (sharedElements[i] != null) {
          // Null pairs are skipped; each pair must hold a View first and a String transition name
          // second, or the casts throw ClassCastException.
          transaction.addSharedElement((View) sharedElements[i].first, (String) sharedElements[i].second);
        }
      }
    }
    // Tagging with the class name is what lets findExistingFragment's last fallback find this
    // instance again.
    transaction.replace(contain, existing, existing.getClass().getName());
    return transaction;
  }
}
