package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.MessageActivityMessageActivity;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.dao.DataManager;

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
public class GroupNoticesTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void endProcess() throws Exception {
        Screens.endProcess();
    }

    /** Records the application or invitation on the server and its notice on the phone, as a push does. */
    private void notice(String type, int userId, int inviterId, String senderJson) {
        JsonObject application = new JsonObject();
        application.addProperty("group_id", 1);
        application.addProperty("user_id", userId);
        application.addProperty("remark", "想加入");
        application.addProperty("inviter_id", inviterId);
        server.server().getStore().add("group_application", application);
        DataManager.getInstance().saveNotify("", type, "{\"user\": " + senderJson
                + ", \"group\": {\"id\": 1, \"name\": \"朝阳飞人篮球队\"}, \"content\": \"想加入\"}");
    }

    private static View row() {
        MessageActivityMessageActivity inbox = Robolectric.buildActivity(MessageActivityMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivityMessageActivity.class)
                        .putExtra("num", 0).putExtra("jid", "group@teltalor")).setup().get();
        return Screens.row((ListView) inbox.findViewById(R.id.listView), "朝阳飞人篮球队");
    }

    private boolean member(int userId) {
        return !server.server().getStore().find("group_member",
                m -> m.get("group_id").getAsInt() == 1 && m.get("user_id").getAsInt() == userId).isEmpty();
    }

    @Test
    public void theOwnerAcceptsOneApplicationAndRefusesAnother() {
        server.signIn(1);
        notice("group_apply", 2, 0, "{\"id\": 2, \"name\": \"韩梅梅\", \"access_type\": 0}");
        View row = row();
        assertEquals("申请加入团队。", ((TextView) row.findViewById(R.id.what)).getText().toString());
        assertEquals("想加入", ((TextView) row.findViewById(R.id.reason)).getText().toString());
        row.findViewById(R.id.short_button_yes).performClick();
        ServerRule.await(() -> row.findViewById(R.id.short_button_passed).getVisibility() == View.VISIBLE);
        assertEquals("已通过", ((TextView) row.findViewById(R.id.short_button_in)).getText().toString());
        assertTrue(member(2));

        row.findViewById(R.id.short_button_yes).performClick();
        ServerRule.await(() -> "该用户已在团队中".equals(ShadowToast.getTextOfLatestToast()));

        server.server().getStore().remove("group_member", m -> m.get("id").getAsInt() == 2);
        notice("group_apply", 3, 0, "{\"id\": 3, \"name\": \"王涛\", \"access_type\": 0}");
        View refused = Screens.row((ListView) Robolectric.buildActivity(MessageActivityMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivityMessageActivity.class)
                        .putExtra("num", 0).putExtra("jid", "group@teltalor")).setup().get().findViewById(R.id.listView), "王涛");
        refused.findViewById(R.id.short_button_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("人满了");
        dialog.findViewById(R.id.ok).performClick();
        ServerRule.await(() -> "已拒绝".equals(((TextView) refused.findViewById(R.id.short_button_in)).getText().toString()));
        assertTrue(server.server().getStore().find("group_application", a -> a.get("user_id").getAsInt() == 3).isEmpty());
    }

    @Test
    public void anInvitedUserAcceptsAndOpensTheGroup() {
        server.signIn(2);
        notice("group_invite", 2, 1, "{\"id\": 1, \"name\": \"李雷\", \"access_type\": 0}");
        View row = row();
        assertEquals("邀请你加入团队!", ((TextView) row.findViewById(R.id.what)).getText().toString());
        row.findViewById(R.id.short_button_yes).performClick();
        ServerRule.await(() -> "您已成功加入 朝阳飞人篮球队".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(member(2));
        assertTrue(DataManager.getInstance().getGroup(1) != null);
    }

    @Test
    public void anInvitedUserDeclines() {
        server.signIn(2);
        notice("group_invite", 2, 1, "{\"id\": 1, \"name\": \"李雷\", \"access_type\": 0}");
        View row = row();
        row.findViewById(R.id.short_button_no).performClick();
        ServerRule.await(() -> "已拒绝".equals(((TextView) row.findViewById(R.id.short_button_in)).getText().toString()));
        assertTrue(server.server().getStore().find("group_application", a -> true).isEmpty());
        assertTrue(!member(2));
    }
}
