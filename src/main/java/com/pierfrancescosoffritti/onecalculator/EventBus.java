/*
 * Wraps one Otto Bus behind a static instance. register and unregister call the bus directly and
 * print, instead of rethrowing, any exception. post wraps each event in a BusDispatchTask on a
 * main-looper Handler, so delivery is deferred even when posting from the main thread.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public final class EventBus {

    private static EventBus instance = new EventBus();

    Bus bus;
    private Handler handler;

    private EventBus() {
        this.bus = new Bus();

        this.handler = new Handler(Looper.getMainLooper());
    }

    public static EventBus getInstance() {
        return instance;
    }

    public final void register(Object object) {
        try {
            bus.register(object);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }
    public final void unregister(Object object) {
        try {
            bus.unregister(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    // events are always delivered on the main thread
    public final void post(Object anObject) {
        // Returns at once; subscribers run later, when the main looper processes the queued task.
        handler.post(BusDispatchTask.create(this, anObject));
    }

}
