package com.teltalor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.activity.ground.UserActivityActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's activities (job 24), which the app's UserActivitiesActivity stood for, opened from a profile. */
@RunWith(RobolectricTestRunner.class)
public class UserActivitiesTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theProfileOpensTheUsersActivities() {
        server.signIn(1);
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class).putExtra("userId", 2)).setup().get();
        TextView name = profile.findViewById(R.id.userName);
        ServerRule.await(() -> name.getText().length() > 0);
        profile.findViewById(R.id.activity_touch).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(UserActivityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("user_id", 0));

        UserActivityActivity screen = Robolectric.buildActivity(UserActivityActivity.class, next).setup().get();
        ListView list = screen.findViewById(R.id.activities);
        ServerRule.await(() -> EventTest.texts(list).contains("奥体中心羽毛球包场"));
        assertTrue(EventTest.texts(list).contains("周末公益长跑"));
    }
}
