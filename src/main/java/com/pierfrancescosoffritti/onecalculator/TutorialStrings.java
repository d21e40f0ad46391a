/*
 * Maps calculator button view ids to the string resources that hold each button's tutorial text,
 * and resolves that text through a Context. The table is filled once in the private constructor of
 * an eagerly created singleton, so getInstance always returns the same populated map. Lookups only
 * read the map.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.content.Context;

import it.meltania.R;

import java.util.HashMap;
import java.util.Map;

public final class TutorialStrings {
    private static TutorialStrings INSTANCE = new TutorialStrings();

    private Map tutorialIds = new HashMap();

    /**
     * Keys are R.id values and values are R.string values, both boxed to Integer. A button that is
     * not listed here has no tutorial.
     */
    private TutorialStrings() {
        this.tutorialIds.put(R.id.PAST_ID, R.string.PAST_tutorial);
        this.tutorialIds.put(R.id.CLEAR_ID, R.string.CLEAR_tutorial);
        this.tutorialIds.put(R.id.SEP_ID, R.string.SEP_tutorial);

        this.tutorialIds.put(R.id.MC_ID, R.string.MC_tutorial);
        this.tutorialIds.put(R.id.MR_ID, R.string.MR_tutorial);
        this.tutorialIds.put(R.id.MS_ID, R.string.MS_tutorial);
        this.tutorialIds.put(R.id.M_PLUS_ID, R.string.M_PLUS_tutorial);
        this.tutorialIds.put(R.id.M_MINUS_ID, R.string.M_MINUS_tutorial);

        this.tutorialIds.put(R.id.N_SQRT_ID, R.string.N_SQRT_tutorial);
        this.tutorialIds.put(R.id.DIVIDER_ID, R.string.DIVIDER_tutorial);
        this.tutorialIds.put(R.id.CLOSED_SQUARE_BRACKET_ID, R.string.CLOSED_SQUARE_BRACKET_tutorial);
        this.tutorialIds.put(R.id.OPEN_BRACKET_SECONDARY_ID, R.string.OPEN_BRACKET_SECONDARY_tutorial);
        this.tutorialIds.put(R.id.CLOSED_BRACKET_SECONDARY_ID, R.string.CLOSED_BRACKET_SECONDARY_tutorial);
        this.tutorialIds.put(R.id.NLOG_ID, R.string.NLOG_tutorial);
        this.tutorialIds.put(R.id.IMAGINARY_ID, R.string.IMAGINARY_tutorial);
        this.tutorialIds.put(R.id.DEF_INTEGRAL_ID, R.string.DEF_INTEGRAL_tutorial);
        this.tutorialIds.put(R.id.VAR_X_ID, R.string.VAR_X_tutorial);
    }

    public static TutorialStrings getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null for any id the constructor did not add. Otherwise the int is autoboxed, found
     * in the map and unboxed to a resource id, and context.getString resolves that id against the
     * context's current configuration.
     */
    public final String getTutorial(Context context, int buttonId) {
        return this.tutorialIds.keySet().contains(buttonId) ? context.getString(((Integer) this.tutorialIds.get(buttonId)).intValue()) : null;
    }
}
