/*
 * Stand-in for the short name under which the app calls EventBus: no registry serves this name,
 * so it hands on to de.greenrobot.event.EventBus.getDefault(), the same bus that the plain names
 * (de.greenrobot.event.EventBus, b.a.b.EventBus) reach.
 */
package b.a.b;

public class c_2 {
    private static final c_2 defaultBus = new c_2();

    final de.greenrobot.event.EventBus bus = de.greenrobot.event.EventBus.getDefault();

    c_2() {
    }

    /** Same as EventBus.getDefault(). */
    public static c_2 a() {
        return defaultBus;
    }

    /** Same as register(subscriber). */
    public void a(Object subscriber) {
        bus.register(subscriber);
    }

    /** Same as isRegistered(subscriber). */
    public boolean b(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    /** Same as unregister(subscriber). */
    public void c(Object subscriber) {
        bus.unregister(subscriber);
    }

    /** Same as post(event). */
    public void d(Object event) {
        bus.post(event);
    }
}
