/*
 * Base fragment that ties subclass hooks to the lifecycle. On every resume it sets up views, then
 * listeners, and only then registers on the event bus. It stays registered only until the matching
 * pause, and it saves data on stop.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.support.v4.app.Fragment;
import de.keyboardsurfer.android.widget.crouton.Crouton;

public abstract class AbstractViewBaseFragment2 extends Fragment {

    protected abstract void saveData();
    protected abstract void setupListeners();
    protected abstract void setupViews();

    @Override
    public void onStop() {
        super.onStop();
        saveData();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupViews();
        setupListeners();
        EventBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // drops every pending message and queued item of the shared handler
        Crouton.cancelAllCroutons();
    }
}
