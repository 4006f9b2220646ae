package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.GroupSettingActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupSettingsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void endProcess() throws Exception {
        Screens.endProcess();
    }

    private JsonObject group() {
        return server.server().getStore().get("group", 1);
    }

    private GroupSettingActivity settings(int userId) {
        server.signIn(userId);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("groupId", 1)).setup().get();
        ServerRule.await(() -> detail.findViewById(R.id.action).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.action).performClick();
        GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        ServerRule.await(() -> ((TextView) settings.findViewById(R.id.txt_group_verify)).length() > 0
                || settings.findViewById(R.id.txt_group_quit).getVisibility() == View.VISIBLE);
        return settings;
    }

    private static void edit(GroupSettingActivity settings, int row, String text) {
        settings.findViewById(row).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.edit)).setText(text);
        popup.getContentView().findViewById(R.id.action).performClick();
    }

    private static void confirm(GroupSettingActivity settings, int button) {
        settings.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    }

    @Test
    public void theOwnerEditsTheGroupAndDissolvesIt() throws Exception {
        GroupSettingActivity settings = settings(1);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.txt_group_dissolve).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.txt_group_quit).getVisibility());
        assertEquals("朝阳飞人篮球队", ((TextView) settings.findViewById(R.id.txt_group_name)).getText().toString());

        edit(settings, R.id.lay_group_name, "朝阳飞人篮球俱乐部");
        ServerRule.await(() -> group().get("name").getAsString().equals("朝阳飞人篮球俱乐部"));
        ServerRule.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("朝阳飞人篮球俱乐部", ((TextView) settings.findViewById(R.id.txt_group_name)).getText().toString());
        edit(settings, R.id.lay_group_detail, "每周日上午朝阳公园见");
        ServerRule.await(() -> group().get("slogan").getAsString().equals("每周日上午朝阳公园见"));

        settings.findViewById(R.id.lay_group_verify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        ServerRule.await(() -> group().get("need_approval").getAsInt() == 1);
        assertEquals("需要验证", ((TextView) settings.findViewById(R.id.txt_group_verify)).getText().toString());

        settings.findViewById(R.id.lay_group_img).performClick();
        Screens.takePhoto(settings);
        ServerRule.await(() -> group().has("cover_image") && group().get("cover_image").getAsString().length() > 0);
        String cover = group().get("cover_image").getAsString();
        assertNotNull(server.server().getStore().file(ImageUrls.getRelativePath(ImageType.TYPE_IMAGE_GROUPAVATAR, cover)));
        ServerRule.await(() -> cover.equals(DataManager.getInstance().getGroup(1).getAvatar()));

        boolean tips = DataManager.getInstance().isNotifyEnabled("10001@groups.teamapp.example");
        settings.findViewById(R.id.txt_message_tips).performClick();
        assertEquals(!tips, DataManager.getInstance().isNotifyEnabled("10001@groups.teamapp.example"));
        confirm(settings, R.id.txt_clear_group);
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());

        confirm(settings, R.id.txt_group_dissolve);
        ServerRule.await(settings::isFinishing);
        assertEquals("已退出并解散本群！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertNull(group());
        assertNull(DataManager.getInstance().getGroup(1));
    }

    @Test
    public void aMemberQuits() {
        GroupSettingActivity settings = settings(3);
        assertEquals(View.GONE, settings.findViewById(R.id.administratorSeeLayout).getVisibility());
        confirm(settings, R.id.txt_group_quit);
        ServerRule.await(settings::isFinishing);
        assertEquals("成功退出本群！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.server().getStore().find("group_member",
                m -> m.get("group_id").getAsInt() == 1 && m.get("user_id").getAsInt() == 3).isEmpty());
        assertNull(DataManager.getInstance().getGroup(1));
    }

    @Test
    public void refusedChangesAreReported() {
        GroupSettingActivity settings = settings(3);
        edit(settings, R.id.lay_group_name, "朝");
        assertEquals("团队名称不能少于2个字", ShadowToast.getTextOfLatestToast());
        edit(settings, R.id.lay_group_name, "王涛的篮球队");
        ServerRule.await(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("朝阳飞人篮球队", group().get("name").getAsString());

        server.server().getStore().remove("group_member", m -> m.get("id").getAsInt() == 2);
        confirm(settings, R.id.txt_group_quit);
        ServerRule.await(() -> "退出本群失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settings.isFinishing());

        GroupSettingActivity missing = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class).putExtra("groupId", 99)).setup().get();
        ServerRule.await(() -> "获取团队信息失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(missing.isFinishing());
    }
}
