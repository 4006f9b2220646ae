/*
 * Exercises the mine tab and the notice screens it leads to, against ServerRule's server and
 * DataManager's local state. Each test signs in first, and some also call storeStartData before
 * opening screens. Moves to other screens are checked through the intent they start, not by
 * running them. Pushed notices are fed to MessageHandler.handleIncoming, and the inbox tests then
 * act on what it stored: clearing the comment inbox empties that jid's notifies, clearing
 * strangers empties the raw notify list.
 */
package com.teltalor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.MainActivity;
import com.teltalor.activity.MessageActivityMessageActivity;
import com.teltalor.activity.MineActivity;
import com.teltalor.activity.StrangerMessageSettingActivity;
import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.mine.ActivityMessageActivity;
import com.teltalor.activity.mine.MineSettingsActivity;
import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.message.MessageHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/** The mine tab and the notice lists it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theMineTabShowsMyTradesActivitiesAndLinks() {
        server.signIn(1);
        ServerRule.storeStartData();
        MainActivity main = Ui.open(MainActivity.class);
        main.findViewById(R.id.mine).performClick();
        assertEquals("MINE_TAB", main.getTabHost().getCurrentTabTag());
        // The host only describes the tab through its spec's intent, so the test opens
        // MineActivity itself from that intent.
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(main.getTabHost()).getCurrentTabSpec());
        MineActivity tab = Ui.open(MineActivity.class, spec.getContentAsIntent());
        AbsListView list = tab.findViewById(R.id.listView);
        // My trades first (their activity names), then, by the section header, my activities
        ServerRule.await(() -> Ui.row(list, "海淀周末足球|2|") != null);
        assertEquals("100001|100001", Ui.text(tab, R.id.title_text) + "|" + Ui.text(list, R.id.dzCode));
        // Tapping the control in the trades header row switches the list, after which an activity
        // row is expected in it.
        Ui.row(list, "交易").findViewById(R.id.activity).performClick();
        assertNotNull(Ui.row(list, "城市篮球联赛"));
        Ui.row(list, "朝阳公园周末篮球").findViewById(R.id.turn).performClick();
        // The detail screen gets the id as the "activityId" extra; 0 is the default, so a missing
        // extra fails the check.
        assertEquals(1, Ui.started(tab, ActivityDetailActivity.class).getIntExtra("activityId", 0));
        Ui.click(tab, R.id.img_back, ActivityMessageActivity.class);
        Ui.click(tab, R.id.image_action, MineSettingsActivity.class);
    }

    @Test
    public void loadingMoreAddsTheNextPageOfTrades() {
        server.signIn(1);
        // 20 newer trades fill the first page; the seeded ones come on the second
        for (int i = 0; i < 20; i++) {
            // Each round reads seeded trade 801, drops its id, renames its activity and adds the
            // copy, so 20 extra trades sit alongside the seeded ones.
            JsonObject trade = server.server().getStore().get("trade", 801);
            trade.remove("id");
            trade.addProperty("activity_name", "新交易");
            server.server().getStore().add("trade", trade);
        }
        MineActivity tab = Ui.open(MineActivity.class);
        AbsListView list = tab.findViewById(R.id.listView);
        ServerRule.await(() -> Ui.row(list, "新交易") != null);
        // Before more is loaded, the seeded trade must not be on the first page.
        assertNull(Ui.row(list, "海淀周末足球"));
        tab.g();
        ServerRule.await(() -> Ui.row(list, "海淀周末足球") != null);
    }

    @Test
    public void anUnreachableServerLeavesTheListEmptyAndClosesTheLoadingDialog() {
        server.signIn(1);
        // With the server stopped every request fails; the test checks that the loading dialog
        // still closes and that no trade rows appear.
        server.server().stop();
        MineActivity tab = Ui.open(MineActivity.class);
        // The loading dialog is shown while the screen opens, so it is already the latest dialog
        // when Ui.open returns.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("个人信息加载中", Ui.text(loading.getWindow().getDecorView(), R.id.tipTextView));
        ServerRule.await(() -> !loading.isShowing());
        assertNull(Ui.row(tab.findViewById(R.id.listView), "交易"));
    }

    /** Pushed notices as the push receiver hands them to MessageHandler. */
    private static final String SIGN_UP = "{'subject':'USER_SIGN_ACTIVITY','from_user':{'id':2,'name':'韩梅梅'},"
            + "'activity':{'id':1,'name':'朝阳公园周末篮球'},'time':1767225600000}";
    private static final String COMMENT = "{'subject':'comment','user':{'id':2,'name':'韩梅梅'},'from_user':{'id':2,"
            + "'name':'韩梅梅'},'content':'评论内容:投得真准','time':1767225600000,'show':{'id':601,'content':'投篮','images':[]}}";

    /**
     * Builds the intent for MessageActivityMessageActivity with the "num" and "jid" extras that
     * pick the inbox it shows.
     */
    private static Intent inbox(int num, String jid) {
        return Ui.intent(MessageActivityMessageActivity.class).putExtra("num", num).putExtra("jid", jid);
    }

    @Test
    public void anActivityNoticeIsListedAndOpensItsActivity() {
        server.signIn(1);
        ServerRule.storeStartData();
        // The notice literals are written with single quotes, so they are turned into valid JSON
        // before being handed over.
        MessageHandler.getInstance().handleIncoming(SIGN_UP.replace('\'', '"'));
        MineActivity mine = Ui.open(MineActivity.class);
        ActivityMessageActivity notices = Ui.open(ActivityMessageActivity.class,
                Ui.click(mine, R.id.img_back, ActivityMessageActivity.class));
        View row = Ui.row(notices.findViewById(R.id.listView), "报名了你的活动");
        // The time of day at the end, two digits, a colon and two digits before the last
        // separator, is stripped so the check does not depend on the time zone used to format the
        // notice time.
        assertEquals("韩梅梅|报名了你的活动:|#朝阳公园周末篮球#|", Ui.text(row).replaceAll("\\d\\d:\\d\\d\\|$", ""));
        row.performClick();
        assertEquals(1, Ui.started(notices, ActivityDetailActivity.class).getIntExtra("activityId", 0));
    }

    @Test
    public void theCommentInboxListsAndClearsItsNotices() {
        server.signIn(1);
        MessageHandler.getInstance().handleIncoming(COMMENT.replace('\'', '"'));
        MessageActivityMessageActivity comments = Ui.open(MessageActivityMessageActivity.class, inbox(2, "comment@teltalor"));
        assertEquals("评论信息", Ui.text(comments, R.id.title_text));
        ListView list = comments.findViewById(R.id.listView);
        // The comment text shown in the row comes from the notice's "content" field; tapping it
        // opens the comments of the show named in "show", here 601.
        Ui.row(list, "投得真准").findViewById(R.id.touch).performClick();
        assertEquals(601, Ui.started(comments, ShowCommentActivity.class).getIntExtra("showId", 0));

        comments.findViewById(R.id.action).performClick();
        // Confirming the clean dialog must hide the list, show the empty view and remove the
        // inbox's notifies from DataManager.
        ShadowDialog.getLatestDialog().findViewById(R.id.clean).performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, comments.findViewById(R.id.nothing).getVisibility());
        assertTrue(DataManager.getInstance().getNotifies("comment@teltalor").isEmpty());
    }

    @Test
    public void theStrangerListOpensItsSettings() {
        server.signIn(1);
        MessageActivityMessageActivity strangers = Ui.open(MessageActivityMessageActivity.class, inbox(1, "stranger@teltalor"));
        assertEquals("设置", Ui.text(strangers, R.id.action));
        Intent next = Ui.click(strangers, R.id.action, StrangerMessageSettingActivity.class);
        assertEquals("stranger@teltalor", next.getStringExtra("jid"));
        StrangerMessageSettingActivity settings = Ui.open(StrangerMessageSettingActivity.class, next);
        // The setting is read first so the test holds whichever value it starts with: one tap must
        // flip both the stored flag and the checkbox.
        boolean before = DataManager.getInstance().isStrangerNotify();
        CheckedTextView toggle = settings.findViewById(R.id.setting_shake);
        toggle.performClick();
        assertEquals(!before, DataManager.getInstance().isStrangerNotify());
        assertEquals(!before, toggle.isChecked());
        settings.findViewById(R.id.setting_clear).performClick();
        // Confirming the clear dialog must leave no notifies stored at all, not only the stranger
        // ones.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(DataManager.getInstance().loadNotifyListRaw().isEmpty());
    }
}
