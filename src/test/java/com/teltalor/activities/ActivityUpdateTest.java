/*
 * Robolectric tests of the edit form reached from the activity detail screen. openForm taps the
 * edit button on a detail screen, builds the form from the intent it started and waits until the
 * form has loaded the activity's title. The creator's changes must reach the store and the detail
 * screen, and the old detail screen must close. Other users see no edit button, empty fields are
 * refused after the confirm dialog, and a save the server fails leaves the form open.
 */
package com.teltalor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.activity.ActivityUpdateActivity;
import com.teltalor.server.StandInServer;

import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ActivityUpdateTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static ActivityUpdateActivity openForm(ActivityDetailActivity detail) {
        detail.findViewById(R.id.img_activity_edit).performClick();
        IntentForResult edit = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ActivityUpdateActivity.class.getName(), edit.intent.getComponent().getClassName());
        ActivityUpdateActivity form = Robolectric.buildActivity(ActivityUpdateActivity.class, edit.intent).setup().get();
        EditText title = form.findViewById(R.id.activity_title);
        // The form loads the activity itself, so it is returned only once the title field has
        // text.
        ServerRule.await(() -> title.getText().length() > 0);
        return form;
    }

    @Test
    public void theCreatorEditsTheActivity() {
        server.signIn(1);
        // User 1 created the seeded activity 701, so the edit button is shown.
        ActivityDetailActivity detail = ActivityDetailTest.open(701);
        ActivityUpdateActivity form = openForm(detail);
        assertEquals("奥森周末徒步", ((EditText) form.findViewById(R.id.activity_title)).getText().toString());
        assertEquals("奥森徒步队", ((EditText) form.findViewById(R.id.operator)).getText().toString());

        ActivityCreateTest.type(form, R.id.activity_title, "奥森周末徒步（改期）");
        ActivityCreateTest.type(form, R.id.cost, "30");
        // Offset 2 moves the start to a different day than the seeded one, so the detail's time
        // text must change.
        ActivityCreateTest.pickTime(form, R.id.start_time, 2);
        form.findViewById(R.id.action).performClick();
        // Saving asks for confirmation first; only ok sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        ActivityCreateTest.awaitProgress();
        assertEquals("奥森周末徒步（改期）", server.server().getStore().get("activity", 701).get("name").getAsString());
        assertEquals(30.0, server.server().getStore().get("activity", 701).get("cost").getAsDouble(), 0);
        // On success the form sets RESULT_OK, finishes and starts a new detail screen for the same
        // id.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
        Intent reopened = shadowOf(form).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals(701, reopened.getIntExtra("activityId", 0));
        assertEquals(ActivityCreateTest.timeText((Date) form.findViewById(R.id.start_time).getTag()),
                ActivityDetailTest.text(ActivityDetailTest.open(701), R.id.txt_activity_time));

        // Passing RESULT_OK back to the first detail screen makes it finish, leaving only the new
        // one.
        shadowOf(detail).receiveResult(new Intent(detail, ActivityUpdateActivity.class), Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theEditIsForTheCreatorOnlyAndChecksTheForm() {
        server.signIn(2);
        // User 2 is not the creator, so the edit button is gone.
        assertEquals(View.GONE, ActivityDetailTest.open(701).findViewById(R.id.img_activity_edit).getVisibility());

        server.signIn(1);
        ActivityUpdateActivity form = openForm(ActivityDetailTest.open(701));
        ActivityCreateTest.type(form, R.id.activity_title, "");
        form.findViewById(R.id.action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The check runs after ok is tapped in the dialog, so the toast follows the confirmation
        // and not the first tap.
        assertEquals("请填写活动主题", ShadowToast.getTextOfLatestToast());
        ActivityCreateTest.type(form, R.id.operator, "");
        ActivityCreateTest.type(form, R.id.activity_title, "奥森周末徒步");
        form.findViewById(R.id.action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("请填写组织者名称", ShadowToast.getTextOfLatestToast());
        // Neither refused save changed the stored team name.
        assertEquals("奥森徒步队", server.server().getStore().get("activity", 701).get("team_name").getAsString());

        // A save that the server refuses is told, and may be tried again
        ActivityCreateTest.type(form, R.id.operator, "奥森徒步队");
        // Every PUT of activity 701 now fails with status 500, so the save reaches the server but
        // is refused.
        server.server().route("PUT", "activity/701", call -> {
            throw new StandInServer.Failure(500, "down");
        });
        form.findViewById(R.id.action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        ServerRule.await(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the save button is clickable again.
        assertTrue(form.findViewById(R.id.action).isClickable());
        ActivityCreateTest.awaitProgress();
        // A failed save leaves the form open for another try.
        assertFalse(form.isFinishing());
    }
}
