/*
 * Drives ThirdRegisterInfoActivity against ServerRule's server for signed-in user 51, which must
 * sign in before each test builds the activity from an empty intent. completeBasicInfo taps the
 * action button with fields missing to read each validation toast in turn, then fills name and
 * region, waits for the screen to finish and checks both the stored user record and the profile id
 * cached in DataManager. giveUp backs out through the confirmation dialog and checks that the form
 * wrote nothing.
 */
package com.teltalor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.login.ThirdRegisterInfoActivity;
import com.teltalor.dao.DataManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The basic information of an account first signed in with Sina Weibo (user 51, no city yet), as
 * LoginActivity opens it after the third-party login.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdRegisterInfoTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void completeBasicInfo() {
        server.signIn(51);
        ThirdRegisterInfoActivity info = Robolectric.buildActivity(ThirdRegisterInfoActivity.class,
                new Intent()).setup().get();
        assertEquals("微博用户", ((TextView) info.findViewById(R.id.yourName)).getText().toString());
        // Nothing is chosen yet, so the first failing check reported is the gender one; choosing
        // male then moves the failure on to the city.
        Ui.click(info, R.id.action);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        Ui.click(info, R.id.male);
        Ui.click(info, R.id.action);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());

        Ui.type(info, R.id.yourName, "跑者");
        Ui.click(info, R.id.yourCity);
        Ui.pickRegion("北京", "海淀区");
        Ui.click(info, R.id.action);
        // Saving goes through the server off the main thread, so the test polls until the activity
        // finishes before reading its result code and the store.
        ServerRule.await(info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        JsonObject user = server.server().getStore().get("user", 51);
        assertEquals("跑者", user.get("name").getAsString());
        // The picked district is expected to be stored as region 6, and the same value must reach
        // the profile id that DataManager holds for the signed-in user.
        assertEquals(6, user.get("region_id").getAsInt());
        assertEquals(1, user.get("gender").getAsInt());
        assertEquals(Long.valueOf(6), DataManager.getInstance().getUser().getProfileId());
    }

    /** Back asks whether to give up the form, then closes it. */
    @Test
    public void giveUp() {
        server.signIn(51);
        ThirdRegisterInfoActivity info = Robolectric.buildActivity(ThirdRegisterInfoActivity.class,
                new Intent()).setup().get();
        Ui.click(info, R.id.img_back);
        assertEquals("要放弃填写基本信息吗？", Ui.dialogText());
        Ui.confirm(R.id.ok);
        assertTrue(info.isFinishing());
        // The field is checked for absence rather than for an old value, since abandoning the form
        // must never submit a city.
        assertFalse(server.server().getStore().get("user", 51).has("region_id"));
    }
}
