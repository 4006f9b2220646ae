/*
 * Stand-in for the plain name EventBus that the app imports from the short package b.a.b: no
 * registry serves this name. It is the same bus as b.a.b.c_2 (de.greenrobot.event.EventBus's
 * default bus), with getDefault/register/isRegistered beside the short names.
 */
package b.a.b;

public class EventBus extends c_2 {
    private static final EventBus defaultBus = new EventBus();

    EventBus() {
    }

    public static EventBus a() {
        return defaultBus;
    }

    public static EventBus getDefault() {
        return defaultBus;
    }

    public void register(Object subscriber) {
        a(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return b(subscriber);
    }
}
