/*
 * Writes RPN stack or past-operation lists into the same private preferences file that
 * SharedPrefsLoader reads, serializing each whole list to one string under its key. A null list
 * writes nothing.
 */
package com.pierfrancescosoffritti.onecalculator.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.pierfrancescosoffritti.onecalculator.model.CalculatorEntry;
import com.pierfrancescosoffritti.onecalculator.model.PastOperation;
import com.pierfrancescosoffritti.onecalculator.model.RPNStackEntry;
import com.pierfrancescosoffritti.onecalculator.model.Separator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SharedPrefsSaver implements Saver {
  @Override
  public final void saveRpnStack(List items, Context context) {
    if (items != null) {
      // Copied into an ArrayList because serialize takes a Serializable and List is not; the cast
      // throws ClassCastException for any non-RPN entry.
      ArrayList rpnStackEntries = new ArrayList();
      for (int i = 0; i < items.size(); i++) {
        rpnStackEntries.add((RPNStackEntry) items.get(i));
      }
      SharedPreferences.Editor editor = context.getSharedPreferences("PERSISTENCE_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit();
      try {
        editor.putString("RPN_STACK_KEY", Serializer.serialize(rpnStackEntries));
      } catch (IOException e) {
        // If serialization fails the key keeps its old value, though apply still runs with nothing
        // new.
        e.printStackTrace();
      }
      editor.apply();
    }
  }

  @Override
  public final void savePastOperations(List items, Context context) {
    if (items != null) {
      ArrayList entries = new ArrayList();
      for (int i = 0; i < items.size(); i++) {
        CalculatorEntry item = (CalculatorEntry) items.get(i);
        // Any other entry type throws before anything is written to preferences.
        if (item instanceof PastOperation || (item instanceof Separator)) {
          entries.add(item);
        } else {
          throw new IllegalArgumentException("item must be instanceof PastOperation || Separator");
        }
      }
      SharedPreferences.Editor editor = context.getSharedPreferences("PERSISTENCE_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit();
      try {
        editor.putString("PAST_OPERATIONS_KEY", Serializer.serialize(entries));
      } catch (IOException e) {
        e.printStackTrace();
      }
      // apply queues the write asynchronously rather than blocking as commit does.
      editor.apply();
    }
  }
}
