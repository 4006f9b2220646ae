/*
 * Drives the friend screens against a test server and checks their effects: profile opening,
 * following, note names, recommendations, search and the old profile. Each test signs in a user,
 * opens a screen through helpers inherited from Screens, taps views and waits with await until the
 * asynchronous work lands. It then checks three places: the text on screen, the latest toast, and
 * the rows in the server store (has) or the phone's store (dao). Tests share no state of their
 * own, so each sets up its sign-in, phone book or friend sync before opening a screen.
 */
package com.teltalor.groups;

import static com.teltalor.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.teltalor.R;
import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.ground.AddFriendFromMobileActivity;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.NewFriendActivity;
import com.teltalor.activity.ground.PersonalDetailsActivity;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.activity.ground.UserActivityActivity;
import com.teltalor.activity.mine.AddFriendGroupActivity;
import com.teltalor.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Profiles, following, note names, new and found friends, a user's activities, the old profile with its note name (jobs F1 to F7, 32). */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends Screens {
    /**
     * Opens a profile and waits until either its name is filled or the screen is finishing, so
     * callers can test both loaded and refused profiles without waiting forever.
     */
    private static PersonalInfoActivity profile(Intent intent) {
        PersonalInfoActivity profile = open(PersonalInfoActivity.class, intent);
        await(() -> profile.isFinishing() || text(profile, R.id.userName).length() > 0);
        return profile;
    }

    @Test
    public void followsNamesAndUnfollowsTheCreatorOfAGroup() {
        server.signIn(1);
        // Group 3's creator is user 3, so the profile reached through the creator row is user 3's,
        // with number 100003.
        GroupDetailActivity detail = open(GroupDetailActivity.class, "groupId", 3);
        await(() -> text(detail, R.id.creatorName).length() > 0);
        click(detail, R.id.creator_touch);
        PersonalInfoActivity profile = profile(next(detail, PersonalInfoActivity.class));
        assertEquals("王涛|100003|TA还有点羞涩，什么都没说！", text(profile, R.id.userName) + "|" + text(profile, R.id.peopleId)
                + "|" + text(profile, R.id.personalSig));

        click(profile, R.id.plus);
        // The reduce button gets its listener only once the follow has been applied, so this wait
        // marks the end of the follow call before the toast and store are read.
        await(() -> profile.findViewById(R.id.reduce).hasOnClickListeners());
        assertEquals("关注成功！", lastToast());
        assertTrue(has("friend", "user_id", 1, "friend_id", 3));
        click(profile, R.id.action);
        // The note-name editor is a popup window, found as the application's latest one rather
        // than through the activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        type(popup.getContentView(), R.id.changeYourName, "涛哥");
        click(popup.getContentView(), R.id.action);
        toast("修改成功！");
        assertTrue(has("friend", "friend_id", 3, "alias", "涛哥"));
        assertEquals("涛哥", text(profile, R.id.userName));
        // Reopening the profile from the group shows that the alias is kept for that user, not
        // just set on the open screen.
        click(detail, R.id.creator_touch);
        assertEquals("涛哥", text(profile(next(detail, PersonalInfoActivity.class)), R.id.userName));

        click(profile, R.id.activity_touch);
        // The activities row hands the shown user's id to the activity list under the key
        // "user_id", here 3.
        assertEquals(3, next(profile, UserActivityActivity.class).getIntExtra("user_id", 0));
        click(profile, R.id.reduce);
        // Unfollowing swaps the buttons back, so the plus button showing again marks the end of
        // the call.
        await(() -> shown(profile, R.id.plus));
        assertEquals("取消关注成功！", lastToast());
        assertFalse(has("friend", "user_id", 1, "friend_id", 3));
        // Unfollowing removes the friend from the phone's store as well as the server's.
        assertNull(dao().getFriend(3));
    }

    @Test
    public void opensByChatIdAndReportsUnknownUsersAndRefusals() {
        server.signIn(1);
        PersonalInfoActivity byJid = profile(new Intent().putExtra("jid", "3@im.example"));
        assertEquals("王涛", text(byJid, R.id.userName));
        // The server already holds the follow, so the tap still reports success but the phone
        // records no friend 3.
        server.server().getStore().add("friend", JsonParser.parseString("{\"user_id\": 1, \"friend_id\": 3}").getAsJsonObject());
        click(byJid, R.id.plus);
        toast("关注成功！");
        assertNull(dao().getFriend(3));

        // A chat address of a user the server lacks makes the screen close itself with an error
        // toast.
        PersonalInfoActivity unknown = profile(new Intent().putExtra("jid", "99@im.example"));
        assertTrue(unknown.isFinishing());
        assertEquals("数据错误，请确认该用户是否存在", lastToast());
    }

    @Test
    public void addsARecommendedUserAndClearsTheRecommendations() {
        server.signIn(1);
        syncFriends();
        // recommendations as friend_recommend notices store them (NotificationHelper); user 2 is a friend
        for (String user : new String[] {"{\"id\": 2, \"name\": \"韩梅梅\"}", "{\"id\": 3, \"name\": \"王涛\", \"alias\": \"王涛\"}",
                "{\"id\": 9, \"name\": \"无此人\"}"}) {
            // Three recommendations are saved, but user 2 is already a friend after the sync, so
            // the list below shows only 2 rows.
            dao().saveActivity(new Gson().fromJson(user, UserInfo.class));
        }
        NewFriendActivity screen = open(NewFriendActivity.class);
        ListView list = screen.findViewById(R.id.mygroupPeopleList);
        assertEquals(2, list.getAdapter().getCount());

        View row = row(list, "王涛");
        assertEquals("来自手机通讯录：王涛", text(row, R.id.from));
        // Adding writes a friend row on the server and, once finished, friend 3 in the phone's
        // store, which the wait polls.
        click(row, R.id.add);
        await(() -> dao().getFriend(3) != null);
        assertEquals("添加成功！", lastToast());
        assertTrue(has("friend", "user_id", 1, "friend_id", 3));
        click(row, R.id.userItem);
        assertEquals(3, next(screen, PersonalInfoActivity.class).getIntExtra("userId", 0));
        // User 9 has no account on the server, so adding them ends with a not-found toast.
        click(row(list, "无此人"), R.id.add);
        toast("用户不存在");

        // The action button clears every stored recommendation, and a reopened screen then shows
        // its empty view.
        click(screen, R.id.action);
        assertTrue(dao().getActivities().isEmpty());
        dao().clearActivityNotice(3);   // a recommendation already gone is cleared without a throw
        assertTrue(shown(open(NewFriendActivity.class), R.id.no_result));
    }

    @Test
    public void findsUsersByNumberOrInThePhoneBookAndGroupsByName() {
        // Three contacts: the first number belongs to friend user 2, the second to user 3 who is
        // not yet a friend, and the third to nobody with an account.
        phoneBook(new Object[][] {{"梅梅手机", "13800000002"}, {"王涛", "13800000003"}, {"张三", "13900000009"}});
        server.signIn(1);
        syncFriends();
        AddFriendGroupActivity screen = open(AddFriendGroupActivity.class);
        View friends = page(screen, 0);
        // Searching with an empty box only asks for a number.
        click(friends, R.id.txt_search);
        assertEquals("请输入活力圈号或手机号", lastToast());
        type(friends, R.id.edit_search, "13999999999");
        click(friends, R.id.txt_search);
        toast("对不起，该族友不存在！");
        type(friends, R.id.edit_search, "13800000003");
        click(friends, R.id.txt_search);
        assertEquals(3, next(screen, PersonalInfoActivity.class).getIntExtra("userId", 0));
        // Both a phone number and a profile number (100002 for user 2) find a user and open that
        // user's profile.
        type(friends, R.id.edit_search, "100002");
        click(friends, R.id.txt_search);
        assertEquals(2, next(screen, PersonalInfoActivity.class).getIntExtra("userId", 0));

        click(friends, R.id.mobile);
        AddFriendFromMobileActivity contacts = follow(screen, AddFriendFromMobileActivity.class);
        ListView list = contacts.findViewById(R.id.groupList);
        await(() -> list.getAdapter() != null);
        // Contacts who are already friends show no add button.
        assertFalse(shown(row(list, "梅梅手机"), R.id.add));
        click(row(list, "王涛"), R.id.add);
        await(() -> dao().getFriend(3) != null);
        View added = row(list, "王涛");
        assertEquals("王涛", text(added, R.id.txt_above));
        assertFalse(shown(added, R.id.add));
        click(row(list, "张三"), R.id.add);
        // A contact without an account gets an SMS screen addressed to their number instead of a
        // friend request.
        assertEquals("smsto:13900000009", shadowOf(contacts).getNextStartedActivity().getDataString());

        type(contacts, R.id.edit_search, "李四");
        click(contacts, R.id.txt_search);
        assertEquals("没有找到对应结果", lastToast());

        ((RadioButton) screen.findViewById(R.id.group)).setChecked(true);
        // Checking the group tab switches the pager, whose second page holds the group search.
        View groups = page(screen, 1);
        type(groups, R.id.edit_search, "绿茵");
        click(groups, R.id.txt_search);
        assertEquals(3, next(screen, GroupDetailActivity.class).getIntExtra("groupId", 0));
        type(groups, R.id.edit_search, "不存在的团队");
        click(groups, R.id.txt_search);
        // A group name with no match shows a dialog instead of a toast.
        await(() -> dialog() != null && dialog().isShowing());
        assertTrue(text(dialog().findViewById(android.R.id.content)).contains("你查找的团队不存在"));
    }

    @Test
    public void thePhoneBookClosesWithAMessageWhenTheServerIsDown() {
        phoneBook(new Object[][] {{"王涛", "13800000003"}});
        server.signIn(1);
        // The server is stopped before the screen opens, so loading contacts hits a network error
        // and the screen closes with its loading dialog dismissed.
        server.server().stop();
        AddFriendFromMobileActivity contacts = open(AddFriendFromMobileActivity.class);
        await(contacts::isFinishing);
        assertEquals("网络连接出错！", lastToast());
        assertFalse(dialog().isShowing());
    }

    private static View page(AddFriendGroupActivity screen, int position) {
        // Pager pages are found by the tag that FragmentPagerAdapter gives its fragments,
        // "android:switcher:" + pager id + ":" + position.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    @Test
    public void listsTheActivitiesAUserSignedUpForAndCreated() {
        server.signIn(1);
        UserActivityActivity screen = open(UserActivityActivity.class, "user_id", 1);
        ListView list = screen.findViewById(R.id.activities);
        // The default tab lists activities the user signed up for; the one the user created
        // appears only under the creating tab.
        await(() -> row(list, "奥体中心羽毛球包场") != null);
        assertTrue(text(row(list, "奥体中心羽毛球包场")).contains("2030年1月1日 08:00"));   // the seeded time
        assertNull(row(list, "朝阳公园周末篮球"));
        ((RadioButton) screen.findViewById(R.id.create_check)).setChecked(true);   // the tab loads its first page
        await(() -> row(list, "朝阳公园周末篮球") != null);
        assertTrue(shown(screen, R.id.activities));
        click(row(list, "朝阳公园周末篮球"), R.id.turn);
        assertEquals(1, next(screen, ActivityDetailActivity.class).getIntExtra("activityId", 0));
    }

    @Test
    public void theOldProfileShowsTheUserOfTheIntentAndUnfollows() {
        server.signIn(1);
        syncFriends();
        // The old profile screen takes the user id from its intent, here friend user 2.
        PersonalDetailsActivity profile = open(PersonalDetailsActivity.class, "userId", 2);
        await(() -> text(profile, R.id.title_text).length() > 0);
        assertEquals("韩梅梅", text(profile, R.id.title_text));
        click(profile, R.id.action);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        type(popup.getContentView(), R.id.changeYourName, "梅梅");
        click(popup.getContentView(), R.id.action);
        toast("修改成功！");
        assertTrue(has("friend", "friend_id", 2, "alias", "梅梅"));
        assertEquals("梅梅", text(profile, R.id.noteName));
        // Unfollowing here closes the screen, and user 1 is left with no friend rows, since user 2
        // was the only one.
        click(profile, R.id.reduce);
        await(profile::isFinishing);
        assertEquals("删除成功！", lastToast());
        assertFalse(has("friend", "user_id", 1));
    }
}
