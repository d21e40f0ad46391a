package com.pierfrancescosoffritti.onecalculator;

import android.support.v4.app.Fragment;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Manager;


import java.util.Queue;

public abstract class AbstractViewBaseFragment2 extends Fragment {

    public abstract void loadData();
    public abstract void setupListeners();
    public abstract void setupViews();

    @Override
    public void d() {
        super.d();
        loadData();
    }

    @Override
    public void y() {
        super.y();
        setupViews();
        setupListeners();
        EventBus.getInstance().register(this);
    }

    @Override
    public void z() {
        super.z();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public final void A() {
        super.A();
        // drops every pending message and queued item of the shared handler
        Manager handler = Manager.a();
        handler.removeMessages(-1040157475);
        handler.removeMessages(794631);
        handler.removeMessages(-1040155167);
        for (Crouton queued : (Queue<Crouton>) handler.a) {
            Manager.a(queued);
        }
        handler.a.clear();
    }
}
