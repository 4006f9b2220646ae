package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.GroupSearchActivity;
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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupSpaceTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void endProcess() throws Exception {
        Screens.endProcess();
    }

    private GroupDetailActivity open(Intent intent) {
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.group_name);
        ServerRule.await(() -> name.getText().length() > 0);
        return detail;
    }

    @Test
    public void searchesByTeamNumberAndJoinsAnOpenGroup() {
        server.signIn(1);
        GroupSearchActivity search = Robolectric.buildActivity(GroupSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.searchId)).setText("10003");
        search.findViewById(R.id.searchIdIc).performClick();
        GroupDetailActivity detail = open(Screens.next(search));

        assertEquals("浦东绿茵足球会", ((TextView) detail.findViewById(R.id.group_name)).getText().toString());
        assertEquals("10003", ((TextView) detail.findViewById(R.id.group_code)).getText().toString());
        assertEquals("共2人", ((TextView) detail.findViewById(R.id.member_num)).getText().toString());
        assertEquals("王涛", ((TextView) detail.findViewById(R.id.creatorName)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.apply).getVisibility());

        detail.findViewById(R.id.apply).performClick();
        ServerRule.await(() -> "已成功加入该群！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("共3人", ((TextView) detail.findViewById(R.id.member_num)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.invite).getVisibility());
        assertEquals(1, server.server().getStore().find("group_member",
                m -> m.get("group_id").getAsInt() == 3 && m.get("user_id").getAsInt() == 1).size());
        assertNotNull(DataManager.getInstance().getGroup(3));
    }

    @Test
    public void appliesWithAReasonToAGroupThatNeedsApproval() {
        server.signIn(1);
        GroupDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)
                .putExtra("jid", "10002@groups.teamapp.example"));
        detail.findViewById(R.id.apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("想周末一起打球");
        dialog.findViewById(R.id.ok).performClick();
        ServerRule.await(() -> "已发送验申请！".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> applications = server.server().getStore().find("group_application",
                a -> a.get("group_id").getAsInt() == 2 && a.get("user_id").getAsInt() == 1);
        assertEquals("想周末一起打球", applications.get(0).get("remark").getAsString());
    }

    @Test
    public void wrongNumbersAndMissingGroupsAreReported() {
        server.signIn(1);
        GroupSearchActivity search = Robolectric.buildActivity(GroupSearchActivity.class).setup().get();
        search.findViewById(R.id.searchIdIc).performClick();
        assertEquals("请输入团队号码。", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.searchId)).setText("99999");
        search.findViewById(R.id.searchIdIc).performClick();
        ServerRule.await(() -> "该团队不存在，请输入正确的团队号。".equals(ShadowToast.getTextOfLatestToast()));

        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("groupId", 99)).setup().get();
        ServerRule.await(detail::isFinishing);
        assertEquals("群族信息获取失败", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }
}
