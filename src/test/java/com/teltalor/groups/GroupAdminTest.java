package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.MessageActivityMessageActivity;
import com.teltalor.activity.ground.AddFriendFromMobileActivity;
import com.teltalor.activity.ground.AddFriendFromThirdActivity;
import com.teltalor.activity.ground.GroupAddMemberActivity;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.GroupMemberManagerActivity;
import com.teltalor.activity.ground.GroupSettingActivity;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Inviting, managing members, settings and answering notices of group 1, owned by user 1 (jobs G7 to G9, G12). */
@RunWith(RobolectricTestRunner.class)
public class GroupAdminTest extends Screens {
    /** Group 1's space, once its buttons for members show. */
    private GroupDetailActivity space(int userId) {
        server.signIn(userId);
        GroupDetailActivity detail = open(GroupDetailActivity.class, "groupId", 1);
        ServerRule.await(() -> detail.findViewById(R.id.action).getVisibility() == View.VISIBLE);
        return detail;
    }

    private JsonObject group() {
        return server.server().getStore().get("group", 1);
    }

    @Test
    public void invitesAFriendAndPhoneContacts() {
        phoneBook(new Object[][] {{"梅梅手机", "138 0000 0002"}, {"王涛", "+86 138-0000-0003"}, {"张三", "13900000009"}});
        GroupDetailActivity detail = space(1);
        syncFriends();
        detail.findViewById(R.id.invite).performClick();
        GroupAddMemberActivity invite = open(GroupAddMemberActivity.class, next(detail, GroupAddMemberActivity.class));
        invite.findViewById(R.id.friend).performClick();
        AddFriendFromThirdActivity friends = open(AddFriendFromThirdActivity.class, next(invite, AddFriendFromThirdActivity.class));
        ServerRule.await(() -> row((ListView) friends.findViewById(R.id.groupList), "梅梅") != null);
        View friend = row((ListView) friends.findViewById(R.id.groupList), "梅梅");
        friend.findViewById(R.id.add).performClick();
        assertEquals("已邀请", text(friend, R.id.isAdd));
        toast("已向对方发出邀请。");
        assertEquals(1, find("group_application", a -> a.get("user_id").getAsInt() == 2 && a.get("inviter_id").getAsInt() == 1).size());
        server.server().getStore().remove("group_application", a -> true);

        invite.findViewById(R.id.mobile).performClick();
        AddFriendFromMobileActivity contacts = open(AddFriendFromMobileActivity.class, next(invite, AddFriendFromMobileActivity.class));
        ListView list = contacts.findViewById(R.id.groupList);
        ServerRule.await(() -> list.getAdapter() != null);
        assertEquals(View.GONE, row(list, "王涛").findViewById(R.id.add).getVisibility());
        ShadowToast.reset();
        row(list, "梅梅手机").findViewById(R.id.add).performClick();
        toast("已向对方发出邀请。");
        assertEquals(1, find("group_application", a -> a.get("user_id").getAsInt() == 2 && a.get("inviter_id").getAsInt() == 1).size());
        row(list, "张三").findViewById(R.id.add).performClick();
        Intent sms = shadowOf(contacts).getNextStartedActivity();
        assertEquals("smsto:13900000009", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("www.sportapp.example"));

        phoneBook(new Object[0][]);
        Activity empty = open(AddFriendFromMobileActivity.class, "type", 1, "groupId", 1);
        ServerRule.await(empty::isFinishing);
        assertEquals("通讯录内没有数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOwnerPromotesDemotesAndRemovesAMember() {
        GroupDetailActivity detail = space(1);
        detail.findViewById(R.id.manage).performClick();
        Intent intent = next(detail, GroupMemberManagerActivity.class);
        assertEquals(2, intent.getIntExtra("roleId", 0));
        GroupMemberManagerActivity manager = open(GroupMemberManagerActivity.class, intent);
        ListView managers = manager.findViewById(R.id.manager_list);
        ListView members = manager.findViewById(R.id.member_list);
        ServerRule.await(() -> members.getAdapter().getCount() == 1);
        assertEquals("管理员 (1)", text(manager, R.id.manager_num));

        row(members, "王涛").findViewById(R.id.manager).performClick();
        pick(1);
        ServerRule.await(() -> managers.getAdapter().getCount() == 2);
        row(managers, "王涛").findViewById(R.id.manager).performClick();
        pick(1);
        ServerRule.await(() -> members.getAdapter().getCount() == 1);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, find("group_member", m -> m.get("id").getAsInt() == 2).get(0).get("role").getAsInt());

        row(members, "王涛").findViewById(R.id.user_touch).performClick();
        assertEquals(3, next(manager, PersonalInfoActivity.class).getIntExtra("userId", 0));
        server.server().getStore().update("group_member", 2, JsonParser.parseString("{\"role\": 1}").getAsJsonObject());
        manager.onEventMainThread(null);
        ServerRule.await(() -> managers.getAdapter().getCount() == 2);
        View gone = row(managers, "王涛");
        server.server().getStore().remove("group_member", m -> m.get("id").getAsInt() == 2);
        gone.findViewById(R.id.manager).performClick();
        pick(0);
        toast("移出失败");
    }

    @Test
    public void theOwnerEditsTheGroupAndDissolvesIt() throws Exception {
        GroupDetailActivity detail = space(1);
        detail.findViewById(R.id.action).performClick();
        GroupSettingActivity settings = open(GroupSettingActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        ServerRule.await(() -> text(settings, R.id.txt_group_verify).length() > 0);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.txt_group_dissolve).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.txt_group_quit).getVisibility());

        edit(settings, R.id.lay_group_name, "朝");
        assertEquals("团队名称不能少于2个字", ShadowToast.getTextOfLatestToast());
        edit(settings, R.id.lay_group_name, "朝阳飞人篮球俱乐部");
        ServerRule.await(() -> text(settings, R.id.txt_group_name).equals("朝阳飞人篮球俱乐部"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        edit(settings, R.id.lay_group_detail, "每周日上午朝阳公园见");
        ServerRule.await(() -> group().get("slogan").getAsString().equals("每周日上午朝阳公园见"));
        assertEquals("朝阳飞人篮球俱乐部", group().get("name").getAsString());
        settings.findViewById(R.id.lay_group_verify).performClick();
        pick(0);
        ServerRule.await(() -> group().get("need_approval").getAsInt() == 1);

        settings.findViewById(R.id.lay_group_img).performClick();
        takePhoto(settings);
        ServerRule.await(() -> group().get("cover_image").getAsString().length() > 0);
        String cover = group().get("cover_image").getAsString();
        assertNotNull(server.server().getStore().file(ImageUrls.getRelativePath(ImageType.TYPE_IMAGE_GROUPAVATAR, cover)));
        ServerRule.await(() -> cover.equals(dao().getGroup(1).getAvatar()));

        boolean tips = dao().isNotifyEnabled("10001@groups.teamapp.example");
        settings.findViewById(R.id.txt_message_tips).performClick();
        assertEquals(!tips, dao().isNotifyEnabled("10001@groups.teamapp.example"));
        confirm(settings, R.id.txt_clear_group);
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        confirm(settings, R.id.txt_group_dissolve);
        ServerRule.await(settings::isFinishing);
        assertEquals("已退出并解散本群！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertNull(group());
        assertNull(dao().getGroup(1));
    }

    @Test
    public void aMemberCanNotRenameButQuits() {
        space(3).findViewById(R.id.action).performClick();
        GroupSettingActivity settings = open(GroupSettingActivity.class, "groupId", 1);
        ServerRule.await(() -> settings.findViewById(R.id.txt_group_quit).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, settings.findViewById(R.id.administratorSeeLayout).getVisibility());
        edit(settings, R.id.lay_group_name, "王涛的篮球队");
        toast("修改失败");
        confirm(settings, R.id.txt_group_quit);
        ServerRule.await(settings::isFinishing);
        assertEquals("成功退出本群！", ShadowToast.getTextOfLatestToast());
        assertFalse(member(1, 3));
        assertNull(dao().getGroup(1));
        confirm(settings, R.id.txt_group_quit);
        toast("退出本群失败！");

        open(GroupSettingActivity.class, "groupId", 99);
        toast("获取团队信息失败");
    }

    private static void edit(Activity settings, int row, String text) {
        settings.findViewById(row).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        type(popup.getContentView(), R.id.edit, text);
        popup.getContentView().findViewById(R.id.action).performClick();
    }

    private static void confirm(Activity settings, int button) {
        settings.findViewById(button).performClick();
        dialog().findViewById(R.id.ok).performClick();
    }

    /** Records the application or invitation on the server and its notice on the phone, as a push does. */
    private View notice(String type, int userId, int inviterId, String sender) {
        JsonObject application = JsonParser.parseString("{\"group_id\": 1, \"remark\": \"想加入\"}").getAsJsonObject();
        application.addProperty("user_id", userId);
        application.addProperty("inviter_id", inviterId);
        server.server().getStore().add("group_application", application);
        dao().saveNotify("", type, "{\"user\": " + sender + ", \"group\": {\"id\": 1, \"name\": \"朝阳飞人篮球队\"}, \"content\": \"想加入\"}");
        Activity inbox = open(MessageActivityMessageActivity.class, "num", 0, "jid", "group@teltalor");
        return row((ListView) inbox.findViewById(R.id.listView), sender.replaceAll(".*\"name\": \"([^\"]*)\".*", "$1"));
    }

    @Test
    public void theOwnerAcceptsOneApplicationAndRefusesAnother() {
        server.signIn(1);
        View row = notice("group_apply", 2, 0, "{\"id\": 2, \"name\": \"韩梅梅\"}");
        assertEquals("申请加入团队。|想加入", text(row, R.id.what) + "|" + text(row, R.id.reason));
        row.findViewById(R.id.short_button_yes).performClick();
        ServerRule.await(() -> "已通过".equals(text(row, R.id.short_button_in)));
        assertTrue(member(1, 2));
        row.findViewById(R.id.short_button_yes).performClick();
        toast("该用户已在团队中");

        View refused = notice("group_apply", 3, 0, "{\"id\": 3, \"name\": \"王涛\"}");
        server.server().getStore().remove("group_member", m -> m.get("id").getAsInt() == 2);
        refused.findViewById(R.id.short_button_no).performClick();
        type(dialog().getWindow().getDecorView(), R.id.edit_text, "人满了");
        dialog().findViewById(R.id.ok).performClick();
        ServerRule.await(() -> "已拒绝".equals(text(refused, R.id.short_button_in)));
        assertTrue(find("group_application", a -> a.get("user_id").getAsInt() == 3).isEmpty());
    }

    @Test
    public void anInvitedUserDeclinesOrAccepts() {
        server.signIn(2);
        View declined = notice("group_invite", 2, 1, "{\"id\": 1, \"name\": \"李雷\"}");
        assertEquals("邀请你加入团队!", text(declined, R.id.what));
        declined.findViewById(R.id.short_button_no).performClick();
        ServerRule.await(() -> "已拒绝".equals(text(declined, R.id.short_button_in)));
        assertTrue(find("group_application", a -> true).isEmpty());

        View row = notice("group_invite", 2, 1, "{\"id\": 1, \"name\": \"李雷\"}");
        row.findViewById(R.id.short_button_yes).performClick();
        toast("您已成功加入 朝阳飞人篮球队");
        assertTrue(member(1, 2));
        assertNotNull(dao().getGroup(1));
    }
}
