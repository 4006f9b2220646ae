package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ground.AddFriendFromMobileActivity;
import com.teltalor.activity.ground.AddFriendFromThirdActivity;
import com.teltalor.activity.ground.GroupAddMemberActivity;
import com.teltalor.activity.ground.GroupDetailActivity;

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
public class InviteMembersTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void endProcess() throws Exception {
        Screens.endProcess();
    }

    private List<JsonObject> invitations() {
        return server.server().getStore().find("group_application", a -> a.get("group_id").getAsInt() == 1
                && a.get("user_id").getAsInt() == 2 && a.get("inviter_id").getAsInt() == 1);
    }

    @Test
    public void invitesAFriendAndPhoneContacts() {
        Screens.phoneBook(new Object[][] {{"梅梅手机", "138 0000 0002"}, {"王涛", "+86 138-0000-0003"}, {"张三", "13900000009"}});
        server.signIn(1);
        Screens.syncFriends();
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("groupId", 1)).setup().get();
        ServerRule.await(() -> detail.findViewById(R.id.invite).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.invite).performClick();
        GroupAddMemberActivity invite = Robolectric.buildActivity(GroupAddMemberActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        invite.findViewById(R.id.friend).performClick();
        AddFriendFromThirdActivity friends = Robolectric.buildActivity(AddFriendFromThirdActivity.class,
                shadowOf(invite).getNextStartedActivity()).setup().get();
        ListView friendList = friends.findViewById(R.id.groupList);
        ServerRule.await(() -> friendList.getAdapter() != null);
        View row = Screens.row(friendList, "梅梅");
        row.findViewById(R.id.add).performClick();
        assertEquals("已邀请", ((TextView) row.findViewById(R.id.isAdd)).getText().toString());
        ServerRule.await(() -> "已向对方发出邀请。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, invitations().size());
        server.server().getStore().remove("group_application", a -> true);

        invite.findViewById(R.id.mobile).performClick();
        Intent intent = shadowOf(invite).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("type", 0));
        AddFriendFromMobileActivity contacts = Robolectric.buildActivity(AddFriendFromMobileActivity.class, intent).setup().get();
        ListView contactList = contacts.findViewById(R.id.groupList);
        ServerRule.await(() -> contactList.getAdapter() != null);
        assertEquals(View.GONE, Screens.row(contactList, "王涛").findViewById(R.id.add).getVisibility());

        View member = Screens.row(contactList, "梅梅手机");
        ShadowToast.reset();
        member.findViewById(R.id.add).performClick();
        ServerRule.await(() -> "已向对方发出邀请。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, invitations().size());

        Screens.row(contactList, "张三").findViewById(R.id.add).performClick();
        Intent sms = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000009", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("www.sportapp.example"));
    }

    @Test
    public void anEmptyPhoneBookClosesTheContactList() {
        Screens.phoneBook(new Object[0][]);
        server.signIn(1);
        AddFriendFromMobileActivity contacts = Robolectric.buildActivity(AddFriendFromMobileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddFriendFromMobileActivity.class)
                        .putExtra("type", 1).putExtra("groupId", 1)).setup().get();
        ServerRule.await(contacts::isFinishing);
        assertEquals("通讯录内没有数据", ShadowToast.getTextOfLatestToast());
    }
}
