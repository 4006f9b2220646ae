package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.ground.UserActivityActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserActivitiesTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void endProcess() throws Exception {
        Screens.endProcess();
    }

    @Test
    public void listsTheActivitiesAUserSignedUpForAndCreated() {
        server.signIn(1);
        UserActivityActivity screen = Robolectric.buildActivity(UserActivityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserActivityActivity.class).putExtra("user_id", 1)).setup().get();
        ListView list = screen.findViewById(R.id.activities);
        ServerRule.await(() -> Screens.row(list, "奥体中心羽毛球包场") != null);
        assertNull(Screens.row(list, "朝阳公园周末篮球"));

        ((RadioButton) screen.findViewById(R.id.create_check)).setChecked(true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_activities).getVisibility());
        assertEquals("你发起的活动显示在这里", ((TextView) screen.findViewById(R.id.small_text)).getText().toString());
        screen.f();
        ServerRule.await(() -> Screens.row(list, "朝阳公园周末篮球") != null);
        assertNull(Screens.row(list, "奥体中心羽毛球包场"));

        Screens.row(list, "朝阳公园周末篮球").findViewById(R.id.turn).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("activityId", 0));
        assertNotNull(detail);
    }
}
