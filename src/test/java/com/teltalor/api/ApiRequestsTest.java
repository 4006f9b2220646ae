/*
 * Checks the request layer against the test server: a list reply becomes model objects, signing in
 * stores the session token, and an HTTP error status reaches the error listener. Requests are
 * handed to DzApplication.a and answer asynchronously, so each test captures its result in an
 * AtomicReference and waits until it is set.
 */
package com.teltalor.api;

import static org.junit.Assert.assertEquals;

import com.teltalor.DzApplication;
import com.teltalor.ServerRule;
import com.teltalor.model.Region;
import com.teltalor.model.Sport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void repliesAreParsedIntoTheModelTypes() {
        AtomicReference<ArrayList<Sport>> sports = new AtomicReference<>();
        DzApplication.a(ApiRequests.getSportList(sports::set, error -> { }));
        ServerRule.await(() -> sports.get() != null);
        // One parsed Sport per stored row, and the first keeps the server's order and name.
        assertEquals(server.server().getStore().all("sport").size(), sports.get().size());
        assertEquals("篮球", sports.get().get(0).getName());
    }

    @Test
    public void theSessionTokenReachesTheServer() {
        // signIn returns the user, and DataManager then holds that user's token.
        assertEquals(1, server.signIn(1).getId());
        assertEquals("token-lilei", com.teltalor.dao.DataManager.getInstance().getToken());
    }

    @Test
    public void theHttpStatusReachesTheErrorListener() {
        AtomicReference<Integer> status = new AtomicReference<>();
        DzApplication.a(ApiRequests.getRegionByPosition("无此城市",
                (ArrayList<Region> regions) -> { }, error -> status.set(ApiError.parse(error).getStatus())));
        ServerRule.await(() -> status.get() != null);
        // An unknown city name makes the server answer 404, which ApiError.parse reads out of the
        // error.
        assertEquals(404, (int) status.get());
    }
}
