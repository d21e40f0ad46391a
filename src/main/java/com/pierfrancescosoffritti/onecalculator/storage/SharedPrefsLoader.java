/*
 * Reads the RPN stack and past operations from the private preferences file shared with
 * SharedPrefsSaver, each stored as one Serializer string under its own key.
 */
package com.pierfrancescosoffritti.onecalculator.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SharedPrefsLoader implements Loader {
  @Override
  public final List loadRpnStack(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("PERSISTENCE_SHARED_PREFERENCES", Context.MODE_PRIVATE);
    List rpnStackEntries = new ArrayList();
    try {
      // The default is a serialized empty list, so a missing key yields an empty list; a stored
      // empty string yields null.
      return (List) Serializer.deserialize(prefs.getString("RPN_STACK_KEY", Serializer.serialize(new ArrayList())));
    } catch (IOException e) {
      // On a decode failure the error is logged and an empty list is returned instead.
      e.printStackTrace();
      Log.d("PerfLoader", "can't load RPN stack");
      return rpnStackEntries;
    }
  }

  @Override
  public final List loadPastOperations(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("PERSISTENCE_SHARED_PREFERENCES", Context.MODE_PRIVATE);
    List pastOperations = new ArrayList();
    try {
      return (List) Serializer.deserialize(prefs.getString("PAST_OPERATIONS_KEY", Serializer.serialize(new ArrayList())));
    } catch (IOException e) {
      e.printStackTrace();
      Log.d("PerfLoader", "can't load past operations");
      return pastOperations;
    }
  }
}
