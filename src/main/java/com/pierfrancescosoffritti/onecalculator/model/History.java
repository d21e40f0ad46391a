/*
 * Process-wide singleton holding the displayed list, which holds either past operations and
 * separators or RPN stack entries, as status says. getItems swaps the contents whenever the RPN
 * setting disagrees with status: it saves the old list through writer, clears it, and loads the
 * other set through loader, so context must be assigned before the first call. Inserts trim the
 * list to 50 entries from the front, and each change posts on EventBus: IntValue for an insert,
 * IntPair for a range removal, CounterValue for a bulk prepend, IntBox for a single removal.
 */
package com.pierfrancescosoffritti.onecalculator.model;

import android.content.Context;

import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;
import com.pierfrancescosoffritti.onecalculator.CounterValue;
import com.pierfrancescosoffritti.onecalculator.EventBus;
import com.pierfrancescosoffritti.onecalculator.IntBox;
import com.pierfrancescosoffritti.onecalculator.IntPair;
import com.pierfrancescosoffritti.onecalculator.IntValue;
import com.pierfrancescosoffritti.onecalculator.storage.Loader;
import com.pierfrancescosoffritti.onecalculator.storage.Saver;
import com.pierfrancescosoffritti.onecalculator.storage.SharedPrefsLoader;
import com.pierfrancescosoffritti.onecalculator.storage.SharedPrefsSaver;

import java.util.ArrayList;
import java.util.List;

public final class History {
    private static History instance = new History();
    public Context context;
    /**
     * -1 means nothing loaded yet, 0 past operations, 1 RPN stack; validateEntry rejects entries
     * that do not match it.
     */
    public int status = -1;
    public Saver writer = new SharedPrefsSaver();
    private Loader loader = new SharedPrefsLoader();
    public List items = new ArrayList();

    private History() {
    }

    public static History getInstance() {
        return instance;
    }

    /**
     * Drops the oldest entries at the front; e.g. 53 items removes indices 0 to 2 and posts one
     * IntPair(0, 3).
     */
    private void trimToLimit() {
        if (this.items.size() > 50) {
            removeRange(0, this.items.size() - 50);
        }
    }

    private void validateEntry(CalculatorEntry item) {
        if (item instanceof RPNStackEntry && this.status != 1) {
            throw new IllegalArgumentException("item instanceof RPNStackEntry && currentStatus != STATUS_RPN");
        } else if ((item instanceof PastOperation || item instanceof Separator) && this.status != 0) {
            throw new IllegalArgumentException("(item instanceof PastOperation || item instanceof Separator) && currentStatus != STATUS_CALC");
        }
    }

    public final int insertAt(int location, CalculatorEntry item) {
        if (location >= 0) {
            validateEntry(item);
            int locationAfterInsertion = -1;
            int size = this.items.size();
            // A Separator is skipped when the entry already at location is a Separator, returning
            // -1 with no event.
            if (!(item instanceof Separator) || location >= size || !(this.items.get(location) instanceof Separator)) {
                this.items.add(location, item);
                trimToLimit();
                // Trimming can shift the new item, so its index is looked up again; if trimming
                // dropped it, -1 is posted and returned.
                locationAfterInsertion = this.items.indexOf(item);
                EventBus.getInstance().post(new IntValue(locationAfterInsertion));
            }
            return locationAfterInsertion;
        }
        throw new IllegalArgumentException("location < 0");
    }

    public final int add(CalculatorEntry item) {
        validateEntry(item);
        int lastInsertedItemIndex = -1;
        // Appending a Separator right after another Separator is skipped and yields -1.
        if (!(item instanceof Separator) || this.items.size() <= 0 || !(this.items.get(this.items.size() - 1) instanceof Separator)) {
            this.items.add(item);
            trimToLimit();
            lastInsertedItemIndex = this.items.size() - 1;
            if (lastInsertedItemIndex >= 0) {
                EventBus.getInstance().post(new IntValue(lastInsertedItemIndex));
            }
        }
        return lastInsertedItemIndex;
    }

    public final List removeRange(int start, int end) {
        List result = new ArrayList();
        // Each pass removes at start, since every removal shifts the rest left; start equal to end
        // removes nothing but still posts the event.
        for (int i = 0; i < end - start; i++) {
            result.add(this.items.remove(start));
        }
        EventBus.getInstance().post(new IntPair(start, end));
        return result;
    }

    public final void addAll(List list) {
        if (list.size() > 0) {
            // Only the first element is checked against status; the list is prepended, and the
            // posted count is its full size even if trimming dropped some.
            validateEntry((CalculatorEntry) list.get(0));
            this.items.addAll(0, list);
            trimToLimit();
            EventBus.getInstance().post(new CounterValue(list.size()));
        }
    }

    public final int remove(CalculatorEntry item) {
        validateEntry(item);
        int index = this.items.indexOf(item);
        if (index >= 0) {
            this.items.remove(item);
        }
        if (index >= 0) {
            EventBus.getInstance().post(new IntBox(index));
        }
        return index;
    }

    /**
     * status is set before addAll so validateEntry accepts the loaded entries; removeRange clears
     * the old list with one event before loading.
     */
    public final List getItems() {
        if (CalculatorSettings.getInstance().rpnMode) {
            if (this.status != 1) {
                if (this.status != -1) {
                    this.writer.savePastOperations(this.items, this.context);
                }
                removeRange(0, this.items.size());
                this.status = 1;
                addAll(this.loader.loadRpnStack(this.context));
            }
        } else if (this.status != 0) {
            if (this.status != -1) {
                this.writer.saveRpnStack(this.items, this.context);
            }
            removeRange(0, this.items.size());
            this.status = 0;
            addAll(this.loader.loadPastOperations(this.context));
        }
        return this.items;
    }
}
