package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.activity.ActivityCreateActivity;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.SelectGroupActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectGroupTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void endProcess() throws Exception {
        Screens.endProcess();
    }

    /** Opens the group's space, which stores a group the user is in. */
    private static void visit(int groupId) {
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("groupId", groupId)).setup().get();
        ServerRule.await(() -> detail.findViewById(R.id.action).getVisibility() == View.VISIBLE);
    }

    private static View child(ExpandableListView list, int section, int child) {
        return list.getExpandableListAdapter().getChildView(section, child, false, null, list);
    }

    @Test
    public void aGroupOfMineOpensTheActivityFormUnlessOnlyManagersMayPublish() {
        server.server().getStore().update("group", 1, JsonParser.parseString("{\"is_internal\": 1}").getAsJsonObject());
        server.signIn(3);
        SelectGroupActivity empty = Robolectric.buildActivity(SelectGroupActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_group).getVisibility());
        visit(1);
        visit(3);

        SelectGroupActivity select = Robolectric.buildActivity(SelectGroupActivity.class).setup().get();
        ExpandableListView list = select.findViewById(R.id.list);
        assertEquals(View.GONE, select.findViewById(R.id.no_group).getVisibility());
        assertEquals("浦东绿茵足球会", ((TextView) child(list, 0, 0).findViewById(R.id.group_name)).getText().toString());
        assertEquals("朝阳飞人篮球队", ((TextView) child(list, 1, 0).findViewById(R.id.group_name)).getText().toString());

        child(list, 1, 0).findViewById(R.id.group_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(select).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        child(list, 0, 0).findViewById(R.id.group_item).performClick();
        Intent create = shadowOf(select).getNextStartedActivity();
        assertEquals(ActivityCreateActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(3, create.getIntExtra("groupId", 0));
        assertEquals(2, create.getIntExtra("sportId", 0));
    }
}
