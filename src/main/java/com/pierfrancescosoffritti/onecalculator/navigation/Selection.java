/*
 * Singleton holding the selected section as 0 to 3, which the error message names calculator,
 * matrix calculator, converter and grapher.
 */
package com.pierfrancescosoffritti.onecalculator.navigation;

public final class Selection {
    private static Selection INSTANCE = new Selection();
    public int selection = 0;

    private Selection() {
    }

    public static Selection getInstance() {
        return INSTANCE;
    }

    public final void setSelection(int newSelection) {
        // Any value outside 0 to 3 throws and leaves selection unchanged.
        if (newSelection == 0 || newSelection == 1 || newSelection == 2 || newSelection == 3) {
            this.selection = newSelection;
            return;
        }
        throw new IllegalArgumentException("newSelection != CALCULATOR && newSelection != MATRIX_CALCULATOR && newSelection != CONVERTER && newSelection != GRAPHER");
    }
}
