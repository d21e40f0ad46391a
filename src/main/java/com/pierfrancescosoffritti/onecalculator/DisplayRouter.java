/*
 * Forwards calculator input events, which arrive at Otto @Subscribe handlers, to whichever
 * MainDisplay currently has focus. Each display is wrapped in a DisplayEditor and kept in the
 * order it was added. Every handler checks that the owning fragment is attached, finds the focused
 * editor and calls that editor's method of the same name. An event is dropped when the fragment is
 * detached or when no display is focused.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.support.v4.app.Fragment;
import com.squareup.otto.Subscribe;

import com.pierfrancescosoffritti.onecalculator.customViews.MainDisplay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DisplayRouter {

    private List displayEditors;
    private Fragment owner;

    /**
     * If no displays are passed, the list starts empty and every handler drops its events until
     * addDisplay is called.
     */
    public DisplayRouter (Fragment lOwner, MainDisplay ... lMainDisplays) {
        this.owner = lOwner;

        this.displayEditors = new ArrayList();

        for (MainDisplay mainDisplay : lMainDisplays)
            this.displayEditors.add(new DisplayEditor(mainDisplay));
    }

    /**
     * Scans the editors in insertion order. If several displays report focus, the earliest one
     * added wins; null means none is focused.
     */
    private DisplayEditor findFocusedEditor () {
        Iterator it = this.displayEditors.iterator();

        while (it.hasNext()) {
            DisplayEditor lDisplayEditor = (DisplayEditor) it.next();

            if (lDisplayEditor.display.isFocused())
                return lDisplayEditor;
        }

        return null;
    }

    /**
     * Keeps only the first two editors. Each pass removes index 2 and rechecks the size, so five
     * editors lose three entries and two remain; with two or fewer editors nothing changes.
     */
    public void clearExtraDisplays () {
        int i = 2;

        while (i < this.displayEditors.size()) {
            this.displayEditors.remove(i);
            i = 2;
        }
    }

    public void addDisplay (MainDisplay lDisplay) {
        this.displayEditors.add(new DisplayEditor(lDisplay));
    }

    @Subscribe
    public void onCanc (CancEvent evt) {
        // isAdded is false before the fragment is attached and after it is removed, so events that
        // arrive in those states are ignored.
        if (!this.owner.isAdded())
            return;

        DisplayEditor lFocusedEditor = findFocusedEditor();

        // With no focused display the event is discarded without notice. The same check repeats in
        // every handler below.
        if (lFocusedEditor != null)
            lFocusedEditor.onCanc(evt);
    }

    @Subscribe
    public void onCloseAllBrackets (CloseAllBracketsEvent evt) {
        if (!this.owner.isAdded())
            return;

        DisplayEditor lFocusedEditor = findFocusedEditor();

        if (lFocusedEditor != null)
            lFocusedEditor.onCloseAllBrackets(evt);
    }

    @Subscribe
    public void onFunction (FunctionEvent evt) {
        if (!this.owner.isAdded())
            return;

        DisplayEditor lFocusedEditor = findFocusedEditor();

        if (lFocusedEditor != null)
            lFocusedEditor.onFunction(evt);
    }

    @Subscribe
    public void onNumber (NumberEvent evt) {
        if (!this.owner.isAdded())
            return;

        DisplayEditor lFocusedEditor = findFocusedEditor();

        if (lFocusedEditor != null)
            lFocusedEditor.onNumber(evt);
    }

    @Subscribe
    public void onOpenBracketToStart (OpenBracketToStartEvent evt) {
        if (!this.owner.isAdded())
            return;

        DisplayEditor lFocusedEditor = findFocusedEditor();

        if (lFocusedEditor != null)
            lFocusedEditor.onOpenBracketToStart(evt);
    }

    @Subscribe
    public void onOperator (OperatorEvent evt) {
        if (!this.owner.isAdded())
            return;

        DisplayEditor lFocusedEditor = findFocusedEditor();

        if (lFocusedEditor != null)
            lFocusedEditor.onOperator(evt);
    }

    @Subscribe
    public void onPlusMinus (PlusMinusEvent evt) {
        if (!this.owner.isAdded())
            return;

        DisplayEditor lFocusedEditor = findFocusedEditor();

        if (lFocusedEditor != null)
            lFocusedEditor.onPlusMinus(evt);
    }

    @Subscribe
    public void onSecondaryOperator (SecondaryOperatorEvent evt) {
        if (!this.owner.isAdded())
            return;

        DisplayEditor lFocusedEditor = findFocusedEditor();

        if (lFocusedEditor != null)
            lFocusedEditor.onSecondaryOperator(evt);
    }
}
