/*
 * Checks what the application object provides once Robolectric has created it for the test, and
 * that exit finishes the screens it tracks.
 */
package com.teltalor;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.teltalor.activity.mine.FeedbackActivity;
import com.teltalor.activity.mine.MineSettingsAboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DzApplicationTest {

    @Test
    public void onCreateSetsUpTheSingletonAndTheImageLoader() {
        // The application Robolectric built for this test must be the one the static accessors
        // return, so no earlier test's instance leaks through.
        assertSame(RuntimeEnvironment.getApplication(), DzApplication.getInstance());
        assertSame(DzApplication.getInstance(), DzApplication.a());
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void exitFinishesEveryTrackedActivity() {
        // Only create() runs for each screen, with no start or resume, so being created is enough
        // for exit to reach it.
        ActivityController<MineSettingsAboutUsActivity> about =
                Robolectric.buildActivity(MineSettingsAboutUsActivity.class).create();
        ActivityController<FeedbackActivity> feedback =
                Robolectric.buildActivity(FeedbackActivity.class).create();

        DzApplication.getInstance().exit();

        // isFinishing reports that finish() was called on each screen.
        assertTrue(about.get().isFinishing());
        assertTrue(feedback.get().isFinishing());
    }
}
