/*
 * Drives the group screens against a test server and checks what they show and store. Covered are
 * recommendation and search, creating groups, joining by number or chat address, choosing a group
 * to publish in, inviting friends and contacts, managing members, settings, answering group
 * notices, and the old group space with its album. Each test signs in a user, opens a screen with
 * the inherited helpers and waits with await for asynchronous work. It then checks the screen
 * text, the latest toast, the server store (has, getStore) and the phone's store (dao). The
 * private helpers space, settings, edit, confirm and notice package common sequences: opening
 * group 1 as a given user, reaching its settings, editing a setting through its popup, confirming
 * a dialog, and planting a group notice.
 */
package com.teltalor.groups;

import static com.teltalor.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltalor.R;
import com.teltalor.activity.AlbumActivity;
import com.teltalor.activity.MessageActivityMessageActivity;
import com.teltalor.activity.activity.ActivityCreateActivity;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.activity.ground.AddFriendFromMobileActivity;
import com.teltalor.activity.ground.AddFriendFromThirdActivity;
import com.teltalor.activity.ground.GroupAddMemberActivity;
import com.teltalor.activity.ground.GroupAlbumActivity;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.GroupDetailsActivity;
import com.teltalor.activity.ground.GroupMemberManagerActivity;
import com.teltalor.activity.ground.GroupSearchActivity;
import com.teltalor.activity.ground.GroupSearchShowActivity;
import com.teltalor.activity.ground.GroupSettingActivity;
import com.teltalor.activity.ground.GroupsCreateActivity;
import com.teltalor.activity.ground.GroupsSearchActivity;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.activity.ground.SelectGroupActivity;
import com.teltalor.activity.ground.SelectSportActivity;
import com.teltalor.dao.user.Notify;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tonicartos.widget.stickygridheaders.PullToRefreshStickyGridHeadersGridView;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/**
 * Finding, creating, joining, choosing, inviting to, managing and setting up groups, answering
 * group notices; the old group space and the album (jobs G1 to G12).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest extends Screens {
    /**
     * Opens a group space and waits until either the group name is filled or the screen is
     * finishing, so refused groups can be tested without hanging.
     */
    private static GroupDetailActivity space(Intent intent) {
        GroupDetailActivity detail = open(GroupDetailActivity.class, intent);
        await(() -> detail.isFinishing() || text(detail, R.id.group_name).length() > 0);
        return detail;
    }

    @Test
    public void recommendsGroupsAndSearchesByKeyword() {
        server.signIn(1);
        // Placing the user in region 2 sets which groups are recommended: the Chaoyang team is
        // absent from the list and the Haidian one is present.
        locate(2, "北京");
        SelectGroupActivity select = open(SelectGroupActivity.class);
        click(select, R.id.search_group);
        GroupsSearchActivity search = follow(select, GroupsSearchActivity.class);
        ListView list = search.findViewById(R.id.listView);
        await(() -> list.getAdapter() != null);
        assertNull(row(list, "朝阳飞人篮球队"));
        assertNotNull(row(list, "海淀晨练羽毛球社"));

        // A keyword matching exactly one group opens that group directly; one matching several
        // opens the result list instead.
        type(search, R.id.edit_search, "绿茵");
        click(search, R.id.txt_search);
        assertEquals(3, next(search, GroupDetailActivity.class).getIntExtra("groupId", 0));
        type(search, R.id.edit_search, "球");
        click(search, R.id.txt_search);
        GroupSearchShowActivity results = follow(search, GroupSearchShowActivity.class);
        await(() -> row(results, R.id.groupList, "浦东绿茵足球会") != null);
        assertNotNull(row(results, R.id.groupList, "海淀晨练羽毛球社"));
    }

    /** Drawn as pixels, the search screen's back button is a shape with the word 返回 beside it, and closes the screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBackButtonShowsAShapeAndAWord() {
        server.signIn(1);
        locate(2, "北京");
        GroupsSearchActivity search = open(GroupsSearchActivity.class);
        ImageView back = search.findViewById(R.id.img_back);
        // The button must be at least 24 by 24 pixels, and its centre pixel must have some alpha,
        // meaning the shape really draws under native graphics.
        assertTrue(back.getWidth() >= 24 && back.getHeight() >= 24);
        Bitmap drawn = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
        back.draw(new Canvas(drawn));
        assertTrue(Color.alpha(drawn.getPixel(back.getWidth() / 2, back.getHeight() / 2)) > 0);
        ViewGroup bar = (ViewGroup) back.getParent();
        // The word is the view right after the button in the same bar, found by the button's index
        // in its parent.
        TextView word = (TextView) bar.getChildAt(bar.indexOfChild(back) + 1);
        assertEquals("返回", word.getText().toString());
        assertTrue(word.getWidth() > 0);
        back.performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void createsAGroupWithAnAvatarAndOpensItsSpace() throws Exception {
        server.signIn(1);
        locate(2, "北京");
        SelectGroupActivity select = open(SelectGroupActivity.class);
        click(select, R.id.create_group);
        Intent toSports = next(select, SelectSportActivity.class);
        SelectSportActivity sports = open(SelectSportActivity.class, toSports);
        // The sport grid's basketball cell, confirmed in its dialog, passes sport 2 on to the
        // create form.
        click(row(sports, R.id.sport_gridview, "篮球"), R.id.turn);
        click(dialog(), R.id.ok);
        Intent toCreate = next(sports, GroupsCreateActivity.class);
        GroupsCreateActivity create = open(GroupsCreateActivity.class, toCreate);
        type(create, R.id.groupNameTxt, "望京夜跑篮球");
        type(create, R.id.groupIntroductionTxt, "每周三晚上望京体育公园");
        click(create, R.id.is_need_verification_lay);
        // In the verification choice, option 1 means no approval, which shows up as need_approval
        // 0 in the stored group.
        pick(1);
        click(create, R.id.setAvatar);
        // Taking a photo opens a dialog while the avatar uploads; the form is sent only after it
        // closes.
        takePhoto(create);
        await(() -> !dialog().isShowing());
        click(create, R.id.action);

        int id = next(create, GroupDetailActivity.class).getIntExtra("groupId", 0);
        assertTrue(has("group", "id", id, "name", "望京夜跑篮球", "region_id", 2, "sport_id", 2, "need_approval", 0, "creator_id", 1));
        // The stored cover name must have a file under the group-avatar path, which proves the
        // upload reached the server.
        String cover = server.server().getStore().get("group", id).get("cover_image").getAsString();
        assertNotNull(server.server().getStore().file(ImageUrls.getRelativePath(ImageType.TYPE_IMAGE_GROUPAVATAR, cover)));
        assertNotNull(dao().getGroup(id));
        // The created group's OK passes back through the sport grid and closes the choice screen
        shadowOf(sports).receiveResult(toCreate, shadowOf(create).getResultCode(), null);
        shadowOf(select).receiveResult(toSports, shadowOf(sports).getResultCode(), null);
        assertTrue(select.isFinishing());
    }

    @Test
    public void theCreateFormChecksItsFieldsAndReportsAFailure() {
        server.signIn(1);
        // The form is opened under a different location, region 999, under which creation ends in
        // the failure toast checked below.
        locate(999, "无此城");
        GroupsCreateActivity create = open(GroupsCreateActivity.class, "sportId", 1);
        // Each step holds a name, a description and the toast expected. The checks run in order: a
        // one-letter name, a name with a restricted word, a too-short description, then the
        // missing join condition.
        String[][] steps = {{"a", "", "团队名称不能少于2个字"}, {"teamapp球队", "", "团队名称包含限制字符，请修改"},
            {"望京夜跑", "短", "团队描述不能少于5个字"}, {"望京夜跑", "每周三晚上见面", "加入条件不能为空"}};
        for (String[] step : steps) {
            type(create, R.id.groupNameTxt, step[0]);
            type(create, R.id.groupIntroductionTxt, step[1]);
            click(create, R.id.action);
            assertEquals(step[2], lastToast());
        }
        click(create, R.id.is_need_verification_lay);
        pick(0);
        click(create, R.id.action);
        toast("创建失败");
    }

    @Test
    public void searchesByTeamNumberAndJoinsAnOpenGroup() {
        server.signIn(1);
        GroupSearchActivity search = open(GroupSearchActivity.class);
        click(search, R.id.searchIdIc);
        assertEquals("请输入团队号码。", lastToast());
        type(search, R.id.searchId, "99999");
        click(search, R.id.searchIdIc);
        toast("该团队不存在，请输入正确的团队号。");
        // Team number 10003 finds group 3, the same 10000-plus-id pattern as the chat addresses
        // used elsewhere.
        type(search, R.id.searchId, "10003");
        click(search, R.id.searchIdIc);
        GroupDetailActivity detail = space(next(search, GroupDetailActivity.class));
        assertEquals("浦东绿茵足球会|10003|共2人|王涛", text(detail, R.id.group_name) + "|" + text(detail, R.id.group_code)
                + "|" + text(detail, R.id.member_num) + "|" + text(detail, R.id.creatorName));

        // Group 3 needs no approval, so applying joins at once, raises the count from 2 to 3 and
        // stores the group on the phone.
        click(detail, R.id.apply);
        toast("已成功加入该群！");
        assertEquals("共3人", text(detail, R.id.member_num));
        assertTrue(has("group_member", "group_id", 3, "user_id", 1));
        assertNotNull(dao().getGroup(3));
    }

    @Test
    public void appliesWithAReasonOrFindsNoGroup() {
        server.signIn(1);
        // Group 2 requires approval, so applying asks for a reason in a dialog and stores an
        // application with that remark rather than a membership.
        GroupDetailActivity detail = space(new Intent().putExtra("jid", "10002@groups.teamapp.example"));
        click(detail, R.id.apply);
        type(dialog(), R.id.edit_text, "想周末一起打球");
        click(dialog(), R.id.ok);
        toast("已发送验申请！");
        assertTrue(has("group_application", "user_id", 1, "remark", "想周末一起打球"));

        // An unknown group id closes the space with a failure toast.
        GroupDetailActivity missing = space(new Intent().putExtra("groupId", 99));
        assertTrue(missing.isFinishing());
        assertEquals("群族信息获取失败", lastToast());
    }

    @Test
    public void aGroupOfMineOpensTheActivityFormUnlessOnlyManagersMayPublish() {
        // Group 1 is marked internal, so its activities may be published only by managers; user 3
        // is a plain member there and owns group 3.
        server.server().getStore().update("group", 1, JsonParser.parseString("{\"is_internal\": 1}").getAsJsonObject());
        server.signIn(3);
        // Both spaces are visited before the choice screen is read, so both groups are on hand for
        // its list.
        space(new Intent().putExtra("groupId", 1));
        space(new Intent().putExtra("groupId", 3));
        SelectGroupActivity select = open(SelectGroupActivity.class);
        ExpandableListView list = select.findViewById(R.id.list);
        // The list's first section holds groups the user owns and its second holds groups the user
        // joined; each takes its first child.
        View owned = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        View joined = list.getExpandableListAdapter().getChildView(1, 0, false, null, list);
        assertEquals("浦东绿茵足球会|朝阳飞人篮球队", text(owned, R.id.group_name) + "|" + text(joined, R.id.group_name));

        click(joined, R.id.group_item);
        // The internal group blocks publishing with a dialog and starts nothing.
        assertTrue(text(dialog().findViewById(android.R.id.content)).contains("此团队只限管理员才可以发布团队活动。"));
        assertNull(shadowOf(select).getNextStartedActivity());
        click(owned, R.id.group_item);
        Intent create = next(select, ActivityCreateActivity.class);
        // The owned group opens the activity form with groupId 3 and sportId 1.
        assertEquals("3 1", create.getIntExtra("groupId", 0) + " " + create.getIntExtra("sportId", 0));
    }

    @Test
    public void theOldGroupSpaceAndTheGroupAlbum() {
        server.signIn(1);
        GroupDetailsActivity mine = open(GroupDetailsActivity.class, "groupId", 1);
        // The tab bar in the list has a button of the same id: take the one beside "apply"
        View publish = ((View) view(mine, R.id.apply).getParent()).findViewById(R.id.activity);
        await(() -> publish.getVisibility() == View.VISIBLE);
        publish.performClick();
        assertEquals(1, next(mine, SelectSportActivity.class).getIntExtra("groupId", 0));
        GroupDetailsActivity other = open(GroupDetailsActivity.class, "groupId", 3);
        // In group 3, which user 1 has not joined, the apply button shows; joining swaps it for
        // the chat button.
        await(() -> shown(other, R.id.apply));
        click(other, R.id.apply);
        await(() -> shown(other, R.id.chat));
        assertEquals("已成功加入该群！", lastToast());

        // Two shows of activity 403 with three pictures: the row counts them, its cover is the newest show's
        server.server().getStore().add("show", JsonParser.parseString("{\"user_id\": 2, \"activity_id\": 403, \"content\": \"双打\", "
                + "\"images\": [{\"name\": \"show403a.jpg\"}], \"time\": 1767657600000, \"on_display\": 1}").getAsJsonObject());
        // The second show is newer and carries two pictures, so the album row counts 1 + 2 = 3
        // pictures and takes its cover from show403b.jpg.
        server.server().getStore().add("show", JsonParser.parseString("{\"user_id\": 1, \"activity_id\": 403, \"content\": \"赛后\", "
                + "\"images\": [{\"name\": \"show403b.jpg\"}, {\"name\": \"show403c.jpg\"}], \"time\": 1767744000000, \"on_display\": 1}").getAsJsonObject());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 40 by 30 JPEG is stored for the cover, so the image loader can download it into
        // its disk cache, which the wait below checks.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        server.server().getStore().putFile(ImageUrls.getRelativePath(ImageType.TYPE_IMAGE_SHOW_SMALL, "show403b.jpg"), jpeg.toByteArray());
        GroupAlbumActivity album = open(GroupAlbumActivity.class, "groupId", 1);
        ListView list = album.findViewById(R.id.album_list);
        await(() -> list.getAdapter().getCount() > 0);
        assertTrue(text(row(list, "朝阳网球双打")).contains("3张"));
        String cover = ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, "show403b.jpg");
        await(() -> ImageLoader.getInstance().getDiskCache().get(cover) != null && ImageLoader.getInstance().getDiskCache().get(cover).exists());
        list.performItemClick(row(list, "朝阳网球双打"), 0, 0);
        Intent intent = next(album, AlbumActivity.class);
        // The album row opens the picture screen with action 2 and the activity id 403.
        assertEquals("2 403", intent.getIntExtra("action", 0) + " " + intent.getIntExtra("id", 0));
        // The album lists the activity's shows
        AlbumActivity photos = open(AlbumActivity.class, intent);
        StickyGridHeadersGridView grid = ((PullToRefreshStickyGridHeadersGridView) view(photos, R.id.album_list)).getRefreshableView();
        // The grid either fills or shows the no-photo view; the wait accepts both, and the
        // assertion then requires pictures.
        await(() -> shown(photos, R.id.no_photo) || grid.getCount() > 0);
        assertFalse(shown(photos, R.id.no_photo));
    }

    /** Group 1's space for the user, once its buttons for members show. */
    private GroupDetailActivity space(int userId) {
        server.signIn(userId);
        GroupDetailActivity detail = open(GroupDetailActivity.class, "groupId", 1);
        // The action button appears only once the user's membership is known, so the returned
        // space is ready for member actions.
        await(() -> shown(detail, R.id.action));
        return detail;
    }

    /**
     * Group 1 as the server store holds it now, or null once the group is gone.
     */
    private JsonObject group() {
        return server.server().getStore().get("group", 1);
    }

    @Test
    public void invitesAFriendAndPhoneContacts() {
        // The numbers are written with spaces, dashes and a +86 prefix, yet they still match users
        // 2 and 3. User 3, already in group 1, shows no invite button.
        phoneBook(new Object[][] {{"梅梅手机", "138 0000 0002"}, {"王涛", "+86 138-0000-0003"}, {"张三", "13900000009"}});
        GroupDetailActivity detail = space(1);
        syncFriends();
        click(detail, R.id.invite);
        GroupAddMemberActivity invite = follow(detail, GroupAddMemberActivity.class);
        click(invite, R.id.friend);
        AddFriendFromThirdActivity friends = follow(invite, AddFriendFromThirdActivity.class);
        await(() -> row(friends, R.id.groupList, "梅梅") != null);
        click(row(friends, R.id.groupList, "梅梅"), R.id.add);
        toast("已向对方发出邀请。");
        assertTrue(has("group_application", "user_id", 2, "inviter_id", 1));
        // All applications are dropped so the check after the contact invite proves that path made
        // its own.
        server.server().getStore().remove("group_application", a -> true);

        click(invite, R.id.mobile);
        AddFriendFromMobileActivity contacts = follow(invite, AddFriendFromMobileActivity.class);
        ListView list = contacts.findViewById(R.id.groupList);
        await(() -> list.getAdapter() != null);
        assertFalse(shown(row(list, "王涛"), R.id.add));
        // Recorded toasts are cleared because the contact invite's toast has the same text as the
        // friend invite's above.
        ShadowToast.reset();
        click(row(list, "梅梅手机"), R.id.add);
        toast("已向对方发出邀请。");
        assertTrue(has("group_application", "user_id", 2, "inviter_id", 1));
        // Once invited, the contact's row shows no add button even when drawn again.
        assertFalse(shown(row(list, "梅梅手机"), R.id.add));   // drawn again, the row stays invited
        click(row(list, "张三"), R.id.add);
        // A contact without an account gets an SMS whose body carries the site link.
        Intent sms = shadowOf(contacts).getNextStartedActivity();
        assertEquals("smsto:13900000009", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("www.sportapp.example"));

        // An empty phone book makes the invite screen close with a toast.
        phoneBook(new Object[0][]);
        Activity empty = open(AddFriendFromMobileActivity.class, "type", 1, "groupId", 1);
        await(empty::isFinishing);
        assertEquals("通讯录内没有数据", lastToast());
    }

    @Test
    public void anInvitedContactsRowOpensThatContactsProfile() {
        phoneBook(new Object[][] {{"梅梅手机", "13800000002"}, {"王涛", "13800000003"}});
        server.signIn(1);
        AddFriendFromMobileActivity contacts = open(AddFriendFromMobileActivity.class, "type", 1, "groupId", 1);
        ListView list = contacts.findViewById(R.id.groupList);
        await(() -> list.getAdapter() != null);
        click(row(list, "梅梅手机"), R.id.add);
        toast("已向对方发出邀请。");
        // After the invite, the contact's row opens the profile of the matching user, id 2.
        click(row(list, "梅梅手机"), R.id.phoneItem);
        assertEquals(2, next(contacts, PersonalInfoActivity.class).getIntExtra("userId", 0));
    }

    @Test
    public void theOwnerPromotesDemotesAndRemovesAMember() {
        GroupDetailActivity detail = space(1);
        click(detail, R.id.chat);
        // Group 1's chat opens with the group's chat address, 10001@groups.
        assertEquals("10001@groups.teamapp.example", next(detail, ChatActivity.class).getStringExtra("groupJid"));
        click(detail, R.id.manage);
        GroupMemberManagerActivity manager = follow(detail, GroupMemberManagerActivity.class);
        ListView managers = manager.findViewById(R.id.manager_list);
        ListView members = manager.findViewById(R.id.member_list);
        // Besides the owner, group 1 has one plain member, user 3.
        await(() -> members.getAdapter().getCount() == 1);
        click(row(members, "王涛"), R.id.manager);
        // In the member menu, option 1 toggles manager status: first promoting, so the managers
        // list grows to 2, then demoting, which sets the role back to 0.
        pick(1);
        await(() -> managers.getAdapter().getCount() == 2);
        View asManager = row(managers, "王涛");
        click(asManager, R.id.manager);
        pick(1);
        await(() -> members.getAdapter().getCount() == 1);
        assertEquals("设置成功", lastToast());
        assertTrue(has("group_member", "id", 2, "role", 0));

        click(row(members, "王涛"), R.id.user_touch);
        assertEquals(3, next(manager, PersonalInfoActivity.class).getIntExtra("userId", 0));
        // Option 0 removes the member, so the member list empties and the server loses the row.
        click(row(members, "王涛"), R.id.manager);
        pick(0);
        await(() -> members.getAdapter().getCount() == 0);
        assertFalse(has("group_member", "group_id", 1, "user_id", 3));
        // The row kept from the managers list still refers to the removed user, so removing
        // through it fails with a toast.
        click(asManager, R.id.manager);
        pick(0);
        toast("移出失败");
    }

    /** The settings of group 1 that its space opens, once the user's role is known. */
    private GroupSettingActivity settings(int userId) {
        GroupDetailActivity detail = space(userId);
        click(detail, R.id.action);
        // The space starts settings for a result; its intent is replayed into a fresh settings
        // screen.
        GroupSettingActivity settings = open(GroupSettingActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        // Owners see the verification text and members see the quit button, so either marks the
        // loaded role.
        await(() -> text(settings, R.id.txt_group_verify).length() > 0
                || shown(settings, R.id.txt_group_quit));
        return settings;
    }

    @Test
    public void theOwnerEditsTheGroupAndDissolvesIt() throws Exception {
        GroupSettingActivity settings = settings(1);
        assertFalse(shown(settings, R.id.txt_group_quit));
        // A one-letter name is refused on the phone before any request, as in the create form.
        edit(settings, R.id.lay_group_name, "朝");
        assertEquals("团队名称不能少于2个字", lastToast());
        edit(settings, R.id.lay_group_name, "朝阳飞人篮球俱乐部");
        toast("修改成功");
        edit(settings, R.id.lay_group_detail, "每周日上午朝阳公园见");
        await(() -> group().get("slogan").getAsString().equals("每周日上午朝阳公园见"));
        assertEquals("朝阳飞人篮球俱乐部", text(settings, R.id.txt_group_name));
        click(settings, R.id.lay_group_verify);
        // Option 0 of the verification choice turns approval on, need_approval 1.
        pick(0);
        await(() -> group().get("need_approval").getAsInt() == 1);

        click(settings, R.id.lay_group_img);
        takePhoto(settings);
        // The new avatar reaches the phone's stored group, and its name must match the server's
        // cover and have an uploaded file.
        await(() -> dao().getGroup(1).getAvatar().length() > 0);
        String cover = group().get("cover_image").getAsString();
        assertEquals(cover, dao().getGroup(1).getAvatar());
        assertNotNull(server.server().getStore().file(ImageUrls.getRelativePath(ImageType.TYPE_IMAGE_GROUPAVATAR, cover)));

        // The message-tips switch flips the stored notification flag for the group's chat address,
        // whatever it was before.
        boolean tips = dao().isNotifyEnabled("10001@groups.teamapp.example");
        click(settings, R.id.txt_message_tips);
        assertEquals(!tips, dao().isNotifyEnabled("10001@groups.teamapp.example"));
        confirm(settings, R.id.txt_clear_group);
        assertEquals("清空成功", lastToast());
        // Dissolving removes the group from both the server and the phone, then closes settings.
        confirm(settings, R.id.txt_group_dissolve);
        await(settings::isFinishing);
        assertEquals("已退出并解散本群！", lastToast());
        assertNull(group());
        assertNull(dao().getGroup(1));
    }

    @Test
    public void aMemberCanNotRenameButQuits() {
        // For user 3, a plain member, the admin section is hidden and a rename is refused by the
        // server.
        GroupSettingActivity settings = settings(3);
        assertFalse(shown(settings, R.id.administratorSeeLayout));
        edit(settings, R.id.lay_group_name, "王涛的篮球队");
        toast("修改失败");
        confirm(settings, R.id.txt_group_quit);
        await(settings::isFinishing);
        assertEquals("成功退出本群！", lastToast());
        assertFalse(has("group_member", "group_id", 1, "user_id", 3));
        // Quitting a second time, after the membership is gone, fails.
        confirm(settings, R.id.txt_group_quit);
        toast("退出本群失败！");

        // Settings for an unknown group 99 report that loading failed.
        open(GroupSettingActivity.class, "groupId", 99);
        toast("获取团队信息失败");
    }

    private static void edit(Activity settings, int row, String text) {
        click(settings, row);
        // Each editable row opens a popup with one text field and an action button; the popup is
        // found as the application's latest.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        type(popup.getContentView(), R.id.edit, text);
        click(popup.getContentView(), R.id.action);
    }

    private static void confirm(Activity settings, int button) {
        click(settings, button);
        click(dialog(), R.id.ok);
    }

    /** Records an application or invitation to group 1 on the server and its notice on the phone, as a push does. */
    private View notice(String type, int userId, int senderId, String sender) {
        // An application stores inviter 0, while an invitation stores the sender as inviter. The
        // notice text then names the sender, the group and a reason.
        server.server().getStore().add("group_application", JsonParser.parseString(String.format(
                "{\"group_id\": 1, \"user_id\": %d, \"inviter_id\": %d}", userId, type.equals("group_apply") ? 0 : senderId)).getAsJsonObject());
        dao().saveNotify("", type, String.format("{\"user\": {\"id\": %d, \"name\": \"%s\"}, "
                + "\"group\": {\"id\": 1, \"name\": \"朝阳飞人篮球队\"}, \"content\": \"想加入\"}", senderId, sender));
        // The notices are shown under the group notice address, and the row returned is the one
        // naming the sender.
        return row(open(MessageActivityMessageActivity.class, "num", 0, "jid", "group@teltalor"), R.id.listView, sender);
    }

    @Test
    public void theOwnerAcceptsOneApplicationAndRefusesAnother() {
        server.signIn(1);
        View row = notice("group_apply", 2, 2, "韩梅梅");
        assertEquals("申请加入团队。|想加入", text(row, R.id.what) + "|" + text(row, R.id.reason));
        // Accepting marks the row as passed and adds the member; accepting again reports the user
        // is already in.
        click(row, R.id.short_button_yes);
        await(() -> "已通过".equals(text(row, R.id.short_button_in)));
        assertTrue(has("group_member", "group_id", 1, "user_id", 2));
        click(row, R.id.short_button_yes);
        toast("该用户已在团队中");

        View refused = notice("group_apply", 3, 3, "王涛");
        // Refusing asks for a reason in a dialog, marks the row refused and removes the
        // application.
        click(refused, R.id.short_button_no);
        type(dialog(), R.id.edit_text, "人满了");
        click(dialog(), R.id.ok);
        await(() -> "已拒绝".equals(text(refused, R.id.short_button_in)));
        assertFalse(has("group_application", "user_id", 3));
    }

    @Test
    public void aNoticeThatCannotBeReadKeepsNoButtonsOfTheRowBefore() {
        server.signIn(1);
        // A notice whose JSON breaks off is stored before a readable one, so the list holds one
        // row of each.
        dao().saveNotify("", "group_apply", "{\"user\": ");
        notice("group_apply", 2, 2, "韩梅梅");
        ListView list = open(MessageActivityMessageActivity.class, "num", 0, "jid", "group@teltalor").findViewById(R.id.listView);
        View row = row(list, "韩梅梅");
        // Whichever row shows the sender is the readable one, so the broken notice sits at the
        // other index: 1 if row 0 is readable, else 0.
        int broken = text(list.getAdapter().getView(0, null, list)).contains("韩梅梅") ? 1 : 0;
        // Binding the broken notice into the readable row's view must hide the buttons that the
        // row had showed.
        list.getAdapter().getView(broken, row, list);
        assertFalse(shown(row, R.id.short_button));
    }

    @Test
    public void anInvitedUserDeclinesOrAccepts() {
        server.signIn(2);
        View declined = notice("group_invite", 2, 1, "李雷");
        assertEquals("邀请你加入团队!", text(declined, R.id.what));
        click(declined, R.id.short_button_no);
        await(() -> "已拒绝".equals(text(declined, R.id.short_button_in)));
        // Declining an invitation stores no application at all.
        assertFalse(has("group_application"));

        // All group notices are deleted so the next row looked up is the new invitation.
        for (Notify notify : dao().getNotifies("group@teltalor")) {
            notify.delete();
        }
        View row = notice("group_invite", 2, 1, "李雷");
        // Accepting the invitation joins group 1 and names the group in the toast.
        click(row, R.id.short_button_yes);
        toast("您已成功加入 朝阳飞人篮球队");
        assertTrue(has("group_member", "group_id", 1, "user_id", 2));
    }
}
