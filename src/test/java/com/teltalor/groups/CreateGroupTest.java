package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.GroupsCreateActivity;
import com.teltalor.activity.ground.SelectGroupActivity;
import com.teltalor.activity.ground.SelectSportActivity;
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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void endProcess() throws Exception {
        Screens.endProcess();
    }

    private GroupsCreateActivity createScreen() {
        SelectGroupActivity select = Robolectric.buildActivity(SelectGroupActivity.class).setup().get();
        select.findViewById(R.id.create_group).performClick();
        SelectSportActivity sports = Robolectric.buildActivity(SelectSportActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        GridView grid = sports.findViewById(R.id.sport_gridview);
        Screens.row(grid, "篮球").findViewById(R.id.turn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent create = shadowOf(sports).getNextStartedActivity();
        assertEquals(1, create.getIntExtra("sportId", 0));
        return Robolectric.buildActivity(GroupsCreateActivity.class, create).setup().get();
    }

    private static void pickVerification(GroupsCreateActivity create, int position) {
        create.findViewById(R.id.is_need_verification_lay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        items.performItemClick(null, position, position);
    }

    @Test
    public void createsAGroupAndOpensItsSpace() throws Exception {
        server.signIn(1);
        Screens.locate(2, "北京");
        Screens.storeSports();
        GroupsCreateActivity create = createScreen();
        ((EditText) create.findViewById(R.id.groupNameTxt)).setText("望京夜跑篮球");
        ((EditText) create.findViewById(R.id.groupIntroductionTxt)).setText("每周三晚上望京体育公园");
        pickVerification(create, 1);
        create.findViewById(R.id.setAvatar).performClick();
        Screens.takePhoto(create);
        Dialog uploading = ShadowDialog.getLatestDialog();
        ServerRule.await(() -> !uploading.isShowing());
        create.findViewById(R.id.action).performClick();

        Intent detail = Screens.next(create);
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        List<JsonObject> groups = server.server().getStore().find("group", g -> g.get("name").getAsString().equals("望京夜跑篮球"));
        JsonObject group = groups.get(0);
        assertEquals(group.get("id").getAsInt(), detail.getIntExtra("groupId", 0));
        assertEquals(2, group.get("region_id").getAsInt());
        assertEquals(1, group.get("sport_id").getAsInt());
        assertEquals(0, group.get("need_approval").getAsInt());
        assertEquals(1, group.get("creator_id").getAsInt());
        assertNotNull(server.server().getStore().file(
                ImageUrls.getRelativePath(ImageType.TYPE_IMAGE_GROUPAVATAR, group.get("cover_image").getAsString())));
        assertNotNull(DataManager.getInstance().getGroup(group.get("id").getAsInt()));
    }

    @Test
    public void theFormChecksItsFieldsAndReportsAFailedCreate() {
        server.signIn(1);
        Screens.locate(2, "北京");
        GroupsCreateActivity create = Robolectric.buildActivity(GroupsCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupsCreateActivity.class).putExtra("sportId", 1)).setup().get();
        EditText name = create.findViewById(R.id.groupNameTxt);
        EditText intro = create.findViewById(R.id.groupIntroductionTxt);
        create.findViewById(R.id.action).performClick();
        assertEquals("团队名称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("a");
        create.findViewById(R.id.action).performClick();
        assertEquals("团队名称不能少于2个字", ShadowToast.getTextOfLatestToast());
        name.setText("teamapp球队");
        create.findViewById(R.id.action).performClick();
        assertEquals("团队名称包含限制字符，请修改", ShadowToast.getTextOfLatestToast());
        name.setText("望京夜跑篮球");
        create.findViewById(R.id.action).performClick();
        assertEquals("团队描述不能为空", ShadowToast.getTextOfLatestToast());
        intro.setText("短");
        create.findViewById(R.id.action).performClick();
        assertEquals("团队描述不能少于5个字", ShadowToast.getTextOfLatestToast());
        intro.setText("每周三晚上望京体育公园");
        create.findViewById(R.id.action).performClick();
        assertEquals("加入条件不能为空", ShadowToast.getTextOfLatestToast());

        DataManager.getInstance().setLocId(999);
        create = Robolectric.buildActivity(GroupsCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupsCreateActivity.class).putExtra("sportId", 1)).setup().get();
        ((EditText) create.findViewById(R.id.groupNameTxt)).setText("望京夜跑篮球");
        ((EditText) create.findViewById(R.id.groupIntroductionTxt)).setText("每周三晚上望京体育公园");
        pickVerification(create, 0);
        create.findViewById(R.id.action).performClick();
        ServerRule.await(() -> "创建失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
