/*
 * Runnable that delivers one event to the Otto bus held by an EventBus; EventBus.post queues it on
 * a main-looper Handler, so run executes on the main thread.
 */
package com.pierfrancescosoffritti.onecalculator;

final class BusDispatchTask implements Runnable {

    private final EventBus bus;
    private final Object event;

    private BusDispatchTask(EventBus aBus, Object anEvent) {
        bus = aBus;
        event = anEvent;
    }

    public static Runnable create(EventBus aBus, Object anEvent) {
        return new BusDispatchTask(aBus, anEvent);
    }

    @Override
    public final void run() {
        bus.bus.post(event);
    }

}
