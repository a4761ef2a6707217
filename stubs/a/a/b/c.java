// Stand-in for the app's event-bus wrapper (shortened name a.a.b.c); hands on to
// de.greenrobot.event.EventBus 2.4.0's default bus.
package a.a.b;

import de.greenrobot.event.EventBus;

/**
 * The shared bus. Every call goes to EventBus.getDefault() afresh, so a test that resets
 * EventBus's default instance also resets this bus. Events are delivered synchronously on the
 * posting thread to the subscribers' public onEvent(X) methods.
 */
public final class c {

    private static final c INSTANCE = new c();

    private c() {
    }

    /** The shared bus. */
    public static c a() {
        return INSTANCE;
    }

    /** Registers subscriber's public onEvent methods (EventBus.register; twice throws). */
    public void a(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /** Unregisters subscriber (EventBus.unregister). */
    public void d(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /** Posts event to every registered subscriber that takes its type. */
    public void b(Object event) {
        EventBus.getDefault().post(event);
    }
}
