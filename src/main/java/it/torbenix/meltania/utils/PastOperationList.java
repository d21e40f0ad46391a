/*
 * Keeps the calculator's history of past operations in memory, oldest first, and loads and saves
 * it through SaverLoader. A placeholder entry whose operation text equals the localized "no
 * operations" string may sit at the head; adding, saving and listing strip it, and the listing
 * methods return it alone when the history is empty. Callers get new lists, either newest first or
 * the latest n oldest first, and deletion indexes count from the newest end.
 */
package it.torbenix.meltania.utils;

import android.app.Activity;

import it.meltania.R;
import it.torbenix.meltania.pastOperations.PastOperation;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class PastOperationList {
    private ArrayList<PastOperation> pastOperationsList;
    private String noOperationsString;
    /**
     * Cap on stored entries; when the list is full, addPastOp drops the oldest entry before
     * appending.
     */
    private int MAX = 500;

    public PastOperationList(Activity context) {
        loadPastOperationList(context);
    }
    
    public void loadPastOperationList(Activity context) {
        pastOperationsList = new ArrayList<>();
        noOperationsString = context.getString(R.string.no_operations);

        SaverLoader sv = new SaverLoader(context, noOperationsString);
        //retrieve all old objects
        pastOperationsList = sv.loadAll();

        // A null from loadAll is replaced by an empty list, so later calls can use the list
        // without null checks.
        if(pastOperationsList == null) {
            pastOperationsList = new ArrayList<>();
        }
    }
    
    public void savePastOperationList(Activity context) {
        final String noOperationString = context.getString(R.string.no_operations);
        //Removing the first empty op
        if(!pastOperationsList.isEmpty() && pastOperationsList.get(0).getOperation().equalsIgnoreCase(noOperationsString)) {
            pastOperationsList.remove(0);
        }
        
        SaverLoader sv = new SaverLoader(context, noOperationString);

        //save all
        if(!pastOperationsList.isEmpty()) {
            // Only a non-empty history is written; otherwise the saved file is deleted, so a later
            // load finds nothing.
            sv.saveAll(pastOperationsList);
        } else {
            //else clear file
            sv.deleteFile();
        }
    }

    public void deletePastOperationList() {
        pastOperationsList = new ArrayList<>();
    }
    
    public void addPastOp(String operazione, String risultato) {
        // remove if first operation (empty one)
        if(!pastOperationsList.isEmpty() && pastOperationsList.get(0).getOperation().equalsIgnoreCase(noOperationsString)) {
            pastOperationsList.remove(0);
        }

        final Date date = new Date();
        DateFormat df = DateFormat.getDateTimeInstance(
                DateFormat.SHORT, 
                DateFormat.SHORT, 
                Locale.getDefault());

        if (pastOperationsList.size() < MAX) {
            pastOperationsList.add(new PastOperation(operazione, risultato, df.format(date), "pastOperation"));
        } else {
            pastOperationsList.remove(0);
            pastOperationsList.add(new PastOperation(operazione, risultato, df.format(date), "pastOperation"));
        }
    }
    
    public void deletePastOp(int indx) {
        // indx counts from the newest entry, matching the reversed order of getPastOperationList:
        // with 5 entries, indx 0 removes position 4.
        pastOperationsList.remove(pastOperationsList.size()-1-indx);
    }
    
    public ArrayList<PastOperation> getPastOperationList() {
        ArrayList<PastOperation> list;
        
        if(pastOperationsList.isEmpty()) {
            list = new ArrayList<>();
            list.add(new PastOperation(noOperationsString, "", "", ""));
        } else {
            //remove the "no operations" placeholder when real operations are present
            if (pastOperationsList.size() > 1 && pastOperationsList.get(0).getOperation().equalsIgnoreCase(noOperationsString)) {
                // The size check keeps a lone placeholder, which is then returned by itself.
                pastOperationsList.remove(0);
            }

            list = (ArrayList<PastOperation>) pastOperationsList.clone();
            
            // Reversing the clone leaves the stored order oldest first while the caller sees
            // newest first.
            Collections.reverse(list);
        }
        
        return list;
    }

    public ArrayList<PastOperation> getNPastOps(int n) {
        ArrayList<PastOperation> pastOp;
        
        if (!pastOperationsList.isEmpty()) {
            int size;
            if(pastOperationsList.size() < n) {
                size = pastOperationsList.size();
            } else {
                size = n;
            }

            pastOp = new ArrayList<>();

            // Walks back from the newest entry; with 5 entries and n = 3 it collects positions 4,
            // 3 and 2, and the reverse below yields 2, 3, 4.
            for(int i = pastOperationsList.size()-1; i >= pastOperationsList.size() - size; i--) {
                pastOp.add(pastOperationsList.get(i));
            }
                
            Collections.reverse(pastOp);
        } else {
            pastOp = new ArrayList<>();
            pastOp.add(new PastOperation(noOperationsString, "", "", ""));
        }
        
        return pastOp;
    }

    public void setSeparator() {
        // Marks the newest entry; on an empty list, get(-1) throws IndexOutOfBoundsException.
        pastOperationsList.get(pastOperationsList.size()-1).setSeparator();
    }
}
