package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.activity.ActivityCreateActivity;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.GroupSearchActivity;
import com.teltalor.activity.ground.GroupSearchShowActivity;
import com.teltalor.activity.ground.GroupsCreateActivity;
import com.teltalor.activity.ground.GroupsSearchActivity;
import com.teltalor.activity.ground.SelectGroupActivity;
import com.teltalor.activity.ground.SelectSportActivity;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Finding, creating, joining and choosing groups (jobs G1, G2, G4 to G6, G10). */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest extends Screens {
    private static GroupDetailActivity space(Intent intent) {
        GroupDetailActivity detail = open(GroupDetailActivity.class, intent);
        ServerRule.await(() -> detail.isFinishing() || text(detail, R.id.group_name).length() > 0);
        return detail;
    }

    @Test
    public void recommendsGroupsAndSearchesByKeyword() {
        server.signIn(1);
        locate(2, "北京");
        SelectGroupActivity select = open(SelectGroupActivity.class);
        select.findViewById(R.id.search_group).performClick();
        GroupsSearchActivity search = open(GroupsSearchActivity.class, next(select, GroupsSearchActivity.class));
        ListView list = search.findViewById(R.id.listView);
        ServerRule.await(() -> list.getAdapter() != null);
        assertNotNull(row(list, "海淀晨练羽毛球社"));
        assertNull(row(list, "朝阳飞人篮球队"));

        type(search, R.id.edit_search, "绿茵");
        search.findViewById(R.id.txt_search).performClick();
        assertEquals(3, next(search, GroupDetailActivity.class).getIntExtra("groupId", 0));
        type(search, R.id.edit_search, "队");
        search.findViewById(R.id.txt_search).performClick();
        GroupSearchShowActivity results = open(GroupSearchShowActivity.class, next(search, GroupSearchShowActivity.class));
        ServerRule.await(() -> row((ListView) results.findViewById(R.id.groupList), "浦东绿茵足球会") != null);
        assertNotNull(row((ListView) results.findViewById(R.id.groupList), "朝阳飞人篮球队"));
    }

    @Test
    public void createsAGroupWithAnAvatarAndOpensItsSpace() throws Exception {
        server.signIn(1);
        locate(2, "北京");
        storeSports();
        SelectGroupActivity select = open(SelectGroupActivity.class);
        select.findViewById(R.id.create_group).performClick();
        SelectSportActivity sports = open(SelectSportActivity.class, next(select, SelectSportActivity.class));
        row((GridView) sports.findViewById(R.id.sport_gridview), "篮球").findViewById(R.id.turn).performClick();
        dialog().findViewById(R.id.ok).performClick();
        GroupsCreateActivity create = open(GroupsCreateActivity.class, next(sports, GroupsCreateActivity.class));
        type(create, R.id.groupNameTxt, "望京夜跑篮球");
        type(create, R.id.groupIntroductionTxt, "每周三晚上望京体育公园");
        create.findViewById(R.id.is_need_verification_lay).performClick();
        pick(1);
        create.findViewById(R.id.setAvatar).performClick();
        takePhoto(create);
        ServerRule.await(() -> !dialog().isShowing());
        create.findViewById(R.id.action).performClick();

        Intent detail = next(create, GroupDetailActivity.class);
        JsonObject group = find("group", g -> g.get("name").getAsString().equals("望京夜跑篮球")).get(0);
        assertEquals(group.get("id").getAsInt(), detail.getIntExtra("groupId", 0));
        assertEquals("{2, 1, 0, 1}", String.format("{%s, %s, %s, %s}", group.get("region_id"), group.get("sport_id"),
                group.get("need_approval"), group.get("creator_id")));
        assertNotNull(server.server().getStore().file(
                ImageUrls.getRelativePath(ImageType.TYPE_IMAGE_GROUPAVATAR, group.get("cover_image").getAsString())));
        assertNotNull(dao().getGroup(group.get("id").getAsInt()));
    }

    @Test
    public void theCreateFormChecksItsFieldsAndReportsAFailure() {
        server.signIn(1);
        locate(999, "无此城");
        GroupsCreateActivity create = open(GroupsCreateActivity.class, "sportId", 1);
        String[][] steps = {{"", "", "团队名称不能为空"}, {"a", "", "团队名称不能少于2个字"}, {"teamapp球队", "", "团队名称包含限制字符，请修改"},
            {"望京夜跑", "", "团队描述不能为空"}, {"望京夜跑", "短", "团队描述不能少于5个字"}, {"望京夜跑", "每周三晚上见面", "加入条件不能为空"}};
        for (String[] step : steps) {
            type(create, R.id.groupNameTxt, step[0]);
            type(create, R.id.groupIntroductionTxt, step[1]);
            create.findViewById(R.id.action).performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        create.findViewById(R.id.is_need_verification_lay).performClick();
        pick(0);
        create.findViewById(R.id.action).performClick();
        toast("创建失败");
    }

    @Test
    public void searchesByTeamNumberAndJoinsAnOpenGroup() {
        server.signIn(1);
        GroupSearchActivity search = open(GroupSearchActivity.class);
        search.findViewById(R.id.searchIdIc).performClick();
        assertEquals("请输入团队号码。", ShadowToast.getTextOfLatestToast());
        type(search, R.id.searchId, "99999");
        search.findViewById(R.id.searchIdIc).performClick();
        toast("该团队不存在，请输入正确的团队号。");
        type(search, R.id.searchId, "10003");
        search.findViewById(R.id.searchIdIc).performClick();
        GroupDetailActivity detail = space(next(search, GroupDetailActivity.class));
        assertEquals("浦东绿茵足球会|10003|共2人|王涛", text(detail, R.id.group_name) + "|" + text(detail, R.id.group_code)
                + "|" + text(detail, R.id.member_num) + "|" + text(detail, R.id.creatorName));

        detail.findViewById(R.id.apply).performClick();
        toast("已成功加入该群！");
        assertEquals("共3人", text(detail, R.id.member_num));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.invite).getVisibility());
        assertEquals(true, member(3, 1));
        assertNotNull(dao().getGroup(3));
    }

    @Test
    public void appliesWithAReasonOrFindsNoGroup() {
        server.signIn(1);
        GroupDetailActivity detail = space(new Intent().putExtra("jid", "10002@groups.teamapp.example"));
        detail.findViewById(R.id.apply).performClick();
        type(dialog().getWindow().getDecorView(), R.id.edit_text, "想周末一起打球");
        dialog().findViewById(R.id.ok).performClick();
        toast("已发送验申请！");
        assertEquals("想周末一起打球", find("group_application", a -> a.get("user_id").getAsInt() == 1).get(0).get("remark").getAsString());

        GroupDetailActivity missing = space(new Intent().putExtra("groupId", 99));
        assertEquals(true, missing.isFinishing());
        assertEquals("群族信息获取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGroupOfMineOpensTheActivityFormUnlessOnlyManagersMayPublish() {
        server.server().getStore().update("group", 1, JsonParser.parseString("{\"is_internal\": 1}").getAsJsonObject());
        server.signIn(3);
        assertEquals(View.VISIBLE, open(SelectGroupActivity.class).findViewById(R.id.no_group).getVisibility());
        space(new Intent().putExtra("groupId", 1));
        space(new Intent().putExtra("groupId", 3));
        SelectGroupActivity select = open(SelectGroupActivity.class);
        ExpandableListView list = select.findViewById(R.id.list);
        View owned = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        View joined = list.getExpandableListAdapter().getChildView(1, 0, false, null, list);
        assertEquals("浦东绿茵足球会|朝阳飞人篮球队", text(owned, R.id.group_name) + "|" + text(joined, R.id.group_name));

        joined.findViewById(R.id.group_item).performClick();
        assertEquals(true, texts(dialog().getWindow().getDecorView()).contains("此团队只限管理员才可以发布团队活动。"));
        assertNull(shadowOf(select).getNextStartedActivity());
        owned.findViewById(R.id.group_item).performClick();
        Intent create = next(select, ActivityCreateActivity.class);
        assertEquals("3 2", create.getIntExtra("groupId", 0) + " " + create.getIntExtra("sportId", 0));
    }
}
