/*
 * JUnit rule that gives each test a clean app state and a fresh StandInServer. before resets the
 * static singletons, starts the server on a port the system picks and publishes its address in the
 * teltalor.server property; after stops the server. Tests seed or read the server's store through
 * server(), restore a seeded user with signIn and load the start data with storeStartData. They
 * use await to drive the main looper until asynchronous replies land.
 */
package com.teltalor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Region;
import com.teltalor.model.Sport;
import com.teltalor.model.UserProfile;
import com.teltalor.server.StandInServer;

import de.greenrobot.event.EventBus;

import org.junit.rules.ExternalResource;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server on a free loopback port for each test and points the app at it.
 */
public class ServerRule extends ExternalResource {
    private StandInServer server;

    @Override
    protected void before() throws Throwable {
        // Runs before the server starts, so DataManager is set up again against this test's
        // application before any request is built.
        newProcess();
        // Port 0 lets the system choose a free port, and getPort reports the port chosen, so no
        // fixed port can already be taken.
        server = StandInServer.start(0);
        System.setProperty("teltalor.server", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @Override
    protected void after() {
        server.stop();
        // Cleared so a later test without this rule does not reach the stopped server's port.
        System.clearProperty("teltalor.server");
    }

    /**
     * Robolectric gives each test a new application, but the event bus and DataManager are static
     * singletons that would keep the last test's screens and user database: drop them, as a new
     * process finds them.
     */
    public static void newProcess() throws Exception {
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first because unregister removes entries from this same map, which
        // would break iteration over the live key set. Only Activity subscribers are dropped;
        // other subscribers stay registered.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (subscriber instanceof Activity) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        DataManager dao = DataManager.getInstance();
        // Closed before its fields are nulled, so the old database handles are released rather
        // than just lost.
        dao.close();
        for (String name : new String[] {"userOpenHelper", "userSession"}) {
            java.lang.reflect.Field field = DataManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(dao, null);
        }
        java.lang.reflect.Field ready = DataManager.class.getDeclaredField("userSessionReady");
        ready.setAccessible(true);
        // With the session and its ready flag reset, init opens the user database again as on a
        // first start.
        ready.setBoolean(dao, false);
        dao.init(DzApplication.getInstance());
    }

    public StandInServer server() {
        return server;
    }

    /**
     * Restores the session of a seeded user as the start does: its token, then getUserInfo, then
     * the profile saved.
     */
    public UserProfile signIn(int userId) {
        // The token comes from the seeded user's record in the server's store, so later requests
        // act as that user.
        DataManager.getInstance().setToken(server.getStore().get("user", userId).get("access_token").getAsString());
        AtomicReference<ArrayList<UserProfile>> reply = new AtomicReference<>();
        DzApplication.a(ApiRequests.getUserInfo(userId, reply::set, error -> fail("getUserInfo: " + error)));
        // The reply is delivered on the main looper, which runs only while await idles it.
        await(() -> reply.get() != null);
        // Saved as the start saves it, so screens find the signed-in profile in DataManager.
        DataManager.getInstance().saveUserInfo(reply.get().get(0));
        return reply.get().get(0);
    }

    /** Stores the cities and the sports as the start (LoadingActivity) does with its replies. */
    public static void storeStartData() {
        AtomicReference<ArrayList<Region>> cities = new AtomicReference<>();
        AtomicReference<ArrayList<Sport>> sports = new AtomicReference<>();
        // Both requests are issued before waiting, so their replies can arrive in either order.
        DzApplication.a(ApiRequests.getRegionsByLevel(2, cities::set, error -> fail("getRegionsByLevel: " + error)));
        DzApplication.a(ApiRequests.getSportList(sports::set, error -> fail("getSportList: " + error)));
        await(() -> cities.get() != null && sports.get() != null);
        DataManager.getInstance().saveCities(cities.get());
        DataManager.getInstance().saveSports(sports.get());
    }

    /**
     * Runs the main looper until the condition holds: replies of the request queue arrive through
     * it. Fails after ten seconds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop and the test.
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets network threads produce replies between looper passes. An
                // interrupt flag left set makes it throw at once, which is why
                // ActivityCreateTest.awaitProgress clears that flag.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
