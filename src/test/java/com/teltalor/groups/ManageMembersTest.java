package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.GroupMemberManagerActivity;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.server.Store;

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
public class ManageMembersTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void endProcess() throws Exception {
        Screens.endProcess();
    }

    private int role(int userId) {
        return server.server().getStore().find("group_member", m -> m.get("group_id").getAsInt() == 1
                && m.get("user_id").getAsInt() == userId).get(0).get("role").getAsInt();
    }

    /** Opens the row's menu and picks the item. */
    private static void menu(ListView list, String name, int item) {
        Screens.row(list, name).findViewById(R.id.manager).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        items.performItemClick(null, item, item);
    }

    @Test
    public void theOwnerPromotesDemotesAndRemovesAMember() {
        server.signIn(1);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("groupId", 1)).setup().get();
        ServerRule.await(() -> ((TextView) detail.findViewById(R.id.group_name)).getText().length() > 0);
        detail.findViewById(R.id.manage).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("roleId", 0));
        GroupMemberManagerActivity manager = Robolectric.buildActivity(GroupMemberManagerActivity.class, intent).setup().get();
        ListView managers = manager.findViewById(R.id.manager_list);
        ListView members = manager.findViewById(R.id.member_list);
        TextView managerNum = manager.findViewById(R.id.manager_num);
        ServerRule.await(() -> members.getAdapter().getCount() == 1);
        assertEquals("管理员 (1)", managerNum.getText().toString());

        menu(members, "王涛", 1);
        ServerRule.await(() -> managers.getAdapter().getCount() == 2);
        assertEquals(1, role(3));

        menu(managers, "王涛", 1);
        ServerRule.await(() -> members.getAdapter().getCount() == 1);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, role(3));

        Screens.row(members, "王涛").findViewById(R.id.user_touch).performClick();
        Intent profile = shadowOf(manager).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(3, profile.getIntExtra("userId", 0));

        menu(members, "王涛", 0);
        ServerRule.await(() -> members.getAdapter().getCount() == 0);
        assertEquals(1, server.server().getStore().find("group_member", m -> m.get("group_id").getAsInt() == 1).size());
    }

    @Test
    public void removingSomeoneWhoAlreadyLeftFails() {
        server.signIn(1);
        Store store = server.server().getStore();
        store.update("group_member", 2, com.google.gson.JsonParser.parseString("{\"role\": 1}").getAsJsonObject());
        GroupMemberManagerActivity manager = Robolectric.buildActivity(GroupMemberManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupMemberManagerActivity.class)
                        .putExtra("groupId", 1).putExtra("roleId", 2)).setup().get();
        ListView managers = manager.findViewById(R.id.manager_list);
        ServerRule.await(() -> managers.getAdapter().getCount() == 2);
        assertNotNull(Screens.row(managers, "王涛"));
        store.remove("group_member", m -> m.get("id").getAsInt() == 2);
        menu(managers, "王涛", 0);
        ServerRule.await(() -> "移出失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
