package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ground.NewFriendActivity;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.model.UserInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewFriendsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void endProcess() throws Exception {
        Screens.endProcess();
    }

    /** Stores a recommendation as a friend_recommend notice does (NotificationHelper). */
    private static void recommend(int id, String name) {
        DataManager.getInstance().saveActivity(new Gson().fromJson(
                "{\"id\": " + id + ", \"name\": \"" + name + "\", \"alias\": \"" + name + "\", \"access_type\": 0}", UserInfo.class));
    }

    private static NewFriendActivity open() {
        return Robolectric.buildActivity(NewFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewFriendActivity.class)).setup().get();
    }

    @Test
    public void addsARecommendedUserAndClearsTheList() {
        server.signIn(1);
        Screens.syncFriends();
        recommend(2, "韩梅梅");
        recommend(3, "王涛");
        DataManager.getInstance().setRecommendFriendDot(1);
        NewFriendActivity screen = open();
        ListView list = screen.findViewById(R.id.mygroupPeopleList);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getInt("recommend_friend_dot_1", -1));

        View row = Screens.row(list, "王涛");
        assertEquals("来自手机通讯录：王涛", ((TextView) row.findViewById(R.id.from)).getText().toString());
        row.findViewById(R.id.add).performClick();
        ServerRule.await(() -> DataManager.getInstance().getFriend(3) != null);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row.findViewById(R.id.isAdd).getVisibility());
        assertEquals(1, server.server().getStore().find("friend",
                f -> f.get("user_id").getAsInt() == 1 && f.get("friend_id").getAsInt() == 3).size());

        row.findViewById(R.id.userItem).performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(3, profile.getIntExtra("userId", 0));

        screen.findViewById(R.id.action).performClick();
        assertTrue(DataManager.getInstance().getActivities().isEmpty());
        assertEquals(View.VISIBLE, open().findViewById(R.id.no_result).getVisibility());
    }

    @Test
    public void aRecommendedUserWhoIsGoneCannotBeAdded() {
        server.signIn(1);
        recommend(9, "无此人");
        NewFriendActivity screen = open();
        View row = Screens.row((ListView) screen.findViewById(R.id.mygroupPeopleList), "无此人");
        assertNotNull(row);
        row.findViewById(R.id.add).performClick();
        ServerRule.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
