/*
 * Robolectric tests that drive the host's event screens against the test server held by
 * ServerRule: team sign-up, the paged event list, and inviting phone contacts by SMS. Each test
 * signs in a user or seeds the store, starts a screen through start, and waits on asynchronous
 * loading with ServerRule.await. It then checks the drawn rows, the extras of the next started
 * activity, or the latest toast. The row and tap helpers find a group by name in one section of
 * the expandable list and click a view inside that row. Failure paths start a screen with an
 * unknown id, a stopped server or an empty phone book, then wait for it to finish.
 */
package com.teltalor.pay;

import static com.teltalor.Views.phoneBook;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.Views;
import com.teltalor.activity.activity.EventGroupsActivity;
import com.teltalor.activity.activity.EventJoinInformationActivity;
import com.teltalor.activity.activity.EventListActivity;
import com.teltalor.activity.activity.FindFriendFromMobileActivity;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.GroupMemberManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The event screens that a host starts: team sign-up, the event list, inviting contacts (jobs 20 to 22). */
@RunWith(RobolectricTestRunner.class)
public class EventHostScreensTest {
    /**
     * JUnit applies the rule around every test; the tests go through it to sign users in, reach
     * the store and stop the server.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * setClass changes the caller's intent in place, so the extras the caller added travel with
     * it; setup() runs the activity through its lifecycle up to resumed before get() returns it.
     */
    private static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The row of the named group in the section. */
    private static View row(ExpandableListView list, int section, String name) {
        // Each child view is built fresh with no view to convert, so the returned row is not the
        // one on screen, but clicks on it still reach the listeners the adapter set.
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        for (int i = 0; i < groups.getChildrenCount(section); i++) {
            View row = groups.getChildView(section, i, false, null, list);
            if (((TextView) row.findViewById(R.id.group_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        // The search reads only the children of the given section; a name found only in another
        // section still fails here.
        throw new AssertionError("no group " + name);
    }

    /** Taps the view of the group's row and accepts the dialog it shows; returns the screen then started. */
    private static Intent tap(EventGroupsActivity screen, int section, String name, int view, boolean confirm) {
        // The lookup depends on the group list having loaded, which the test has already awaited.
        View row = row(screen.findViewById(R.id.groups), section, name);
        row.findViewById(view).performClick();
        // Idling the main looper runs posted work such as showing the dialog, so that
        // getLatestDialog finds it.
        shadowOf(Looper.getMainLooper()).idle();
        if (confirm) {
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        }
        // Returns null when the tap started no screen, which makes the caller's getComponent fail.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void teamSignUpListsTheUsersGroupsAndChecksTheRules() {
        server.signIn(1);
        // Activity 812 is the event whose groups the signed-in user 1 sees; status 0 and a minimum
        // of 5 members go in as extras.
        EventGroupsActivity screen = start(EventGroupsActivity.class, new Intent().putExtra("activityId", 812)
                .putExtra("event_status", 0).putExtra("min_members", 5));
        ExpandableListView list = screen.findViewById(R.id.groups);
        // The adapter is set only after the groups load, so its presence marks the load as done.
        ServerRule.await(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        // Section 0 holds the groups already signed up, and its header shows their count.
        assertEquals("已报名（1）", ((TextView) groups.getGroupView(0, true, null, list).findViewById(R.id.group_title)).getText());
        assertEquals("审核中", ((TextView) row(list, 0, "羽毛球俱乐部").findViewById(R.id.group_status)).getText().toString());
        assertEquals("+ 报名", ((TextView) row(list, 1, "雷霆篮球队").findViewById(R.id.group_status)).getText().toString());

        // The info button of a signed-up group opens the join information for that event and
        // group, with no dialog to confirm.
        Intent info = tap(screen, 0, "羽毛球俱乐部", R.id.check_info, false);
        assertEquals(EventJoinInformationActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(812, info.getIntExtra("event_id", 0));
        assertEquals(803, info.getIntExtra("groupId", 0));

        // The two groups not yet signed up lead to different screens once the dialog is accepted:
        // 801 to the group detail, 802 to its member manager.
        Intent invite = tap(screen, 1, "雷霆篮球队", R.id.group_status, true);
        assertEquals(GroupDetailActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(801, invite.getIntExtra("groupId", 0));
        Intent admin = tap(screen, 1, "周末足球会", R.id.group_status, true);
        assertEquals(GroupMemberManagerActivity.class.getName(), admin.getComponent().getClassName());
        assertEquals(802, admin.getIntExtra("groupId", 0));

        server.signIn(3);
        // User 3 and an event id the store does not hold make the load fail, so the screen shows a
        // toast and finishes.
        EventGroupsActivity missing = start(EventGroupsActivity.class, new Intent().putExtra("activityId", 9999));
        ServerRule.await(missing::isFinishing);
        assertEquals("获取团队信息失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEventListShowsTheEventsAndClosesWhenTheServerFails() {
        ServerRule.storeStartData();
        EventListActivity screen = start(EventListActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.events);
        // Waiting on one event name and then checking a second one shows that more than the first
        // row was drawn.
        ServerRule.await(() -> EventTest.texts(list).contains("城市五人制足球赛"));
        assertTrue(EventTest.texts(list).contains("企业篮球联赛"));

        // With the server stopped, the next screen's load fails, which drives the toast and
        // finishing path.
        server.server().stop();
        EventListActivity offline = start(EventListActivity.class, new Intent());
        ServerRule.await(offline::isFinishing);
        assertEquals("赛事信息获取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEventListLoadsTheNextPagesInTurn() {
        ServerRule.storeStartData();
        List<JsonObject> events = server.server().getStore().find("activity", a -> a.get("type").getAsInt() == 1);
        // events.size() is read only once, so the loop adds events up to 41 in all; for example, 2
        // found means 39 copies. On every pass the same first event is changed, loses its id and
        // is added again under a new name.
        for (int i = events.size(); i < 41; i++) {   // two full pages of 20 and one event more
            JsonObject event = events.get(0);
            event.remove("id");
            event.addProperty("name", "赛事" + i);
            server.server().getStore().add("activity", event);
        }
        EventListActivity screen = start(EventListActivity.class, new Intent());
        // Forty-one events give a second full page of 20 and a third page holding one event for
        // the helper to load.
        Views.loadTwoPagesMore(screen.findViewById(R.id.events));
    }

    @Test
    public void contactsAreInvitedBySms() {
        // Seeds the phone book with two contacts, which the list then shows in this order.
        phoneBook(new Object[][] {{"韩梅梅", "13800000002"}, {"王涛", "13800000003"}});
        FindFriendFromMobileActivity screen = start(FindFriendFromMobileActivity.class,
                new Intent().putExtra("activity_name", "城市五人制足球赛"));
        ListView list = screen.findViewById(R.id.contacts);
        ServerRule.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Index 1 is the second contact, whose number the SMS intent must carry.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.add).performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000003", sms.getDataString());
        // The SMS text names the event passed in as activity_name.
        assertTrue(sms.getStringExtra("sms_body").contains("城市五人制足球赛"));
        // Drawing the row again shows the adapter now marks this contact as invited.
        assertEquals("已邀请", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.isAdd)).getText());

        // An empty phone book makes the screen show a toast and finish.
        phoneBook(new Object[0][]);
        FindFriendFromMobileActivity none = start(FindFriendFromMobileActivity.class, new Intent());
        ServerRule.await(none::isFinishing);
        assertEquals("通讯录内没有数据", ShadowToast.getTextOfLatestToast());
    }
}
