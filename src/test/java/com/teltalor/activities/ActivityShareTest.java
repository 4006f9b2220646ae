/*
 * Covers sharing an activity and the third-party sign-up web page. A detail screen opened with
 * showDialog true starts the share screen by itself once it has loaded. The test replays that
 * intent into a real share screen, where the share fails, so the failure toast and the finish are
 * what it checks. The web page test calls the WebViewClient callbacks directly to check the
 * loading dialog, in-view navigation, reload and the tips line.
 */
package com.teltalor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.activity.ActivityShareActivity;
import com.teltalor.activity.activity.ActivityThirdActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityShareTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void sharesFromTheShareScreenTheDetailOpens() {
        // The application context plus the class make an explicit intent; showDialog asks the
        // detail screen to open sharing on its own.
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class).putExtra("activityId", 701)
                        .putExtra("showDialog", true)).setup().get();
        // peekNextStartedActivity looks without consuming, so the intent is still there for
        // getNextStartedActivity on the next line.
        ServerRule.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(701, share.getIntExtra("activityId", 0));

        // The share screen is built from the very intent the detail screen started.
        ActivityShareActivity screen = Robolectric.buildActivity(ActivityShareActivity.class, share).setup().get();
        assertEquals("约人", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        // Waits for the loading dialog to close, which means the activity data is in, before a
        // share button is pressed.
        ServerRule.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.txt_wechat).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());   // the share service stand-in reaches no platform
        assertTrue(screen.isFinishing());

        // Clearing the toast record means the next assertion can only pass from a toast raised by
        // the detail screen's own share row.
        ShadowToast.reset();
        detail.findViewById(R.id.txt_share_sina).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShareScreenClosesWhenTheActivityIsUnknown() {
        ActivityShareActivity screen = Robolectric.buildActivity(ActivityShareActivity.class,
                new Intent().putExtra("activityId", 9999)).setup().get();
        // An unknown id closes the share screen once the server replies, with the same failure
        // toast the detail screen uses.
        ServerRule.await(screen::isFinishing);
        assertEquals("服务器数据加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheThirdPartySignUpPage() {
        ActivityThirdActivity screen = Robolectric.buildActivity(ActivityThirdActivity.class, new Intent()
                .putExtra("title", "马拉松官网").putExtra("url", "https://signup.example.com/marathon")).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        assertEquals("马拉松官网", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        assertEquals("https://signup.example.com/marathon", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Page start shows a progress dialog and page finish dismisses it; calling the client
        // directly avoids any real network load.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://signup.example.com/marathon", null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://signup.example.com/marathon");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Returning true means the screen handles the URL itself by loading it in the same view,
        // as the last loaded URL then shows.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://signup.example.com/form"));
        assertEquals("https://signup.example.com/form", shadowOf(web).getLastLoadedUrl());

        // The action icon reloads the page exactly once.
        screen.findViewById(R.id.image_action).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        screen.findViewById(R.id.txt_tips).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.txt_tips).getVisibility());
    }
}
