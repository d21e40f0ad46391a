package com.pierfrancescosoffritti.onecalculator;

import b.a.a.a.a.f;

import java.util.Queue;

public abstract class AbstractViewBaseFragment2 extends android.support.v4.app.w {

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
        f handler = f.a();
        handler.removeMessages(-1040157475);
        handler.removeMessages(794631);
        handler.removeMessages(-1040155167);
        for (b.a.a.a.a.c_2 queued : (Queue<b.a.a.a.a.c_2>) handler.a) {
            f.a(queued);
        }
        handler.a.clear();
    }
}
