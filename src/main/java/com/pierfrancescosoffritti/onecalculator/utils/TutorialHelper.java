/*
 * Single shared helper that queues tutorial steps for one activity and shows at most one of them,
 * as a snackbar, each time show is called. with resets the queue, and addTarget and addStep append
 * to the four lists in step. show walks the steps in order and skips any with a null view or an id
 * already marked in the private tutorials preferences.
 */
package com.pierfrancescosoffritti.onecalculator.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

// shows each tutorial once: the text of a target, next to its view, until the user has seen it
public final class TutorialHelper {

    private static final TutorialHelper instance = new TutorialHelper();
    private static final String PREFERENCES = "tutorials";

    private Activity activity;
    private final List<View> views = new ArrayList<>();
    private final List<CharSequence> texts = new ArrayList<>();
    private final List<Integer> ids = new ArrayList<>();
    private final List<Runnable> actions = new ArrayList<>();

    public static TutorialHelper getInstance() {
        return instance;
    }

    /**
     * Must come before addStep and show, since it drops the previous activity's steps.
     */
    public TutorialHelper with(Activity activity) {
        this.activity = activity;
        views.clear();
        texts.clear();
        ids.clear();
        actions.clear();
        return this;
    }

    public TutorialHelper addTarget(View view, CharSequence text, int id) {
        return addStep(view, text, id);
    }

    // a target whose action, if any, runs when the user taps the tutorial's OK
    public TutorialHelper addStep(View view, CharSequence text, int id, Runnable... action) {
        views.add(view);
        texts.add(text);
        ids.add(id);
        // Only the first action is kept and any extra ones are ignored; a step with no action
        // stores null.
        actions.add(action.length > 0 ? action[0] : null);
        return this;
    }

    public void show() {
        SharedPreferences seen = activity.getSharedPreferences(PREFERENCES, Activity.MODE_PRIVATE);
        for (int i = 0; i < views.size(); i++) {
            String key = String.valueOf(ids.get(i));
            if (views.get(i) == null || seen.getBoolean(key, false)) continue;
            // Marked seen before it is shown, so the step never comes back even if the user
            // dismisses it; with ids 3 and 5 and 3 already seen, this shows and marks 5.
            seen.edit().putBoolean(key, true).apply();
            Snackbar snackbar = Snackbar.make(views.get(i), texts.get(i), Snackbar.LENGTH_LONG);
            Runnable action = actions.get(i);
            if (action != null) snackbar.setAction(android.R.string.ok, v -> action.run());
            snackbar.show();
            return;
        }
    }
}
