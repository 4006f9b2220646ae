package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.activity.ground.UserActivityActivity;
import com.teltalor.dao.DataManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void endProcess() throws Exception {
        Screens.endProcess();
    }

    private List<JsonObject> follows(int friendId) {
        return server.server().getStore().find("friend", f -> f.get("user_id").getAsInt() == 1
                && f.get("friend_id").getAsInt() == friendId);
    }

    private static PersonalInfoActivity profile(Intent intent) {
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
        ServerRule.await(() -> profile.isFinishing() || ((TextView) profile.findViewById(R.id.userName)).length() > 0);
        return profile;
    }

    private static String name(PersonalInfoActivity profile) {
        return ((TextView) profile.findViewById(R.id.userName)).getText().toString();
    }

    @Test
    public void followsNamesAndUnfollowsTheCreatorOfAGroup() {
        server.signIn(1);
        Screens.syncFriends();
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("groupId", 3)).setup().get();
        ServerRule.await(() -> ((TextView) detail.findViewById(R.id.creatorName)).length() > 0);
        detail.findViewById(R.id.creator_touch).performClick();
        PersonalInfoActivity profile = profile(shadowOf(detail).getNextStartedActivity());
        assertEquals("王涛", name(profile));
        assertEquals("TA还有点羞涩，什么都没说！", ((TextView) profile.findViewById(R.id.personalSig)).getText().toString());

        profile.findViewById(R.id.plus).performClick();
        ServerRule.await(() -> profile.findViewById(R.id.reduce).getVisibility() == View.VISIBLE);
        assertEquals("关注成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, follows(3).size());
        assertNotNull(DataManager.getInstance().getFriend(3));

        ServerRule.await(() -> profile.findViewById(R.id.reduce).hasOnClickListeners());
        profile.findViewById(R.id.action).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.changeYourName)).setText("涛哥");
        popup.getContentView().findViewById(R.id.action).performClick();
        ServerRule.await(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("涛哥", follows(3).get(0).get("alias").getAsString());
        assertEquals("涛哥", name(profile));
        assertEquals("涛哥", DataManager.getInstance().getFriend(3).getRemark());

        profile.findViewById(R.id.activity_touch).performClick();
        Intent activities = shadowOf(profile).getNextStartedActivity();
        assertEquals(UserActivityActivity.class.getName(), activities.getComponent().getClassName());
        assertEquals(3, activities.getIntExtra("user_id", 0));

        profile.findViewById(R.id.reduce).performClick();
        ServerRule.await(() -> profile.findViewById(R.id.plus).getVisibility() == View.VISIBLE);
        assertEquals("取消关注成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(follows(3).isEmpty());
        assertNull(DataManager.getInstance().getFriend(3));
    }

    @Test
    public void opensByChatIdAndReportsUnknownUsersAndRefusals() {
        server.signIn(1);
        PersonalInfoActivity byJid = profile(new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class)
                .putExtra("jid", "3@im.example"));
        assertEquals("王涛", name(byJid));
        JsonObject link = new JsonObject();
        link.addProperty("user_id", 1);
        link.addProperty("friend_id", 3);
        server.server().getStore().add("friend", link);
        byJid.findViewById(R.id.plus).performClick();
        ServerRule.await(() -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(DataManager.getInstance().getFriend(3));

        PersonalInfoActivity unknown = profile(new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class)
                .putExtra("jid", "99@im.example"));
        assertTrue(unknown.isFinishing());
        assertEquals("数据错误，请确认该用户是否存在", ShadowToast.getTextOfLatestToast());
    }
}
