package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.GroupSearchShowActivity;
import com.teltalor.activity.ground.GroupsSearchActivity;
import com.teltalor.activity.ground.SelectGroupActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindGroupsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void endProcess() throws Exception {
        Screens.endProcess();
    }

    @Test
    public void recommendsGroupsAndSearchesByKeyword() {
        server.signIn(1);
        Screens.locate(2, "北京");
        SelectGroupActivity select = Robolectric.buildActivity(SelectGroupActivity.class).setup().get();
        select.findViewById(R.id.search_group).performClick();
        GroupsSearchActivity search = Robolectric.buildActivity(GroupsSearchActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();

        ListView list = search.findViewById(R.id.listView);
        ServerRule.await(() -> list.getAdapter() != null);
        assertNotNull(Screens.row(list, "海淀晨练羽毛球社"));
        assertNull(Screens.row(list, "朝阳飞人篮球队"));

        EditText input = search.findViewById(R.id.edit_search);
        input.setText("绿茵");
        search.findViewById(R.id.txt_search).performClick();
        Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(search).getNextStartedActivity()) != null);
        assertEquals(GroupDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(3, next[0].getIntExtra("groupId", 0));

        input.setText("队");
        search.findViewById(R.id.txt_search).performClick();
        ServerRule.await(() -> (next[0] = shadowOf(search).getNextStartedActivity()) != null);
        assertEquals(GroupSearchShowActivity.class.getName(), next[0].getComponent().getClassName());
        GroupSearchShowActivity results = Robolectric.buildActivity(GroupSearchShowActivity.class, next[0]).setup().get();
        ListView resultList = results.findViewById(R.id.groupList);
        ServerRule.await(() -> resultList.getAdapter().getCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(resultList.getAdapter().getCount() >= 2);
    }
}
