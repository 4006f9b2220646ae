/*
 * Covers the asking side of venue booking with Venues' helpers: choosing venues, filling the
 * demand form, the demand list, and the venues' answers paid through Alipay's PayTask. Every test
 * signs in as user 1 first. pickTime and pickGround drive the form's dialogs, and BossTest reuses
 * pickTime. answers opens the answers screen of one demand, and its callers then wait for the
 * rows. Store reads after a send confirm what the server kept.
 */
package com.teltalor.stadium;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import antistatic.spinnerwheel.AbstractWheel;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.stadium.MyDemandActivity;
import com.teltalor.activity.stadium.PublicPickStadiumActivity;
import com.teltalor.activity.stadium.PublishDemandActivity;
import com.teltalor.activity.stadium.PublishResponseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Asking venues for a slot (job 7), my demands (job 8) and the venues' answers, paid with Alipay (job 9). */
@RunWith(RobolectricTestRunner.class)
public class DemandTest extends Venues {
    @Before
    public void prepare() {
        server.signIn(1);
    }

    /** Picks tomorrow from 18:00 to the end (a half hour's index) in the time dialog that the view opens. */
    static void pickTime(View touch, int end) {
        touch.performClick();
        // The wheels step in half hours, so start item 36 is 18:00. End items 34, 40 and 42 are
        // 17:00, 20:00 and 21:00, the values the callers pass.
        Dialog time = ShadowDialog.getLatestDialog();
        ((AbstractWheel) time.findViewById(R.id.day)).setCurrentItem(1);
        ((AbstractWheel) time.findViewById(R.id.start)).setCurrentItem(36);
        ((AbstractWheel) time.findViewById(R.id.end)).setCurrentItem(end);
        time.findViewById(R.id.ok).performClick();
        // Idling after the ok click runs what that click posted, so the time text or the refusal
        // toast is in place when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the ground type of the dialog that the ground row opens, once the types have come. */
    private static void pickGround(PublishDemandActivity form, int position) {
        // The ground row becomes clickable only once the ground types have arrived, so the wait
        // must come before the click.
        ServerRule.await(() -> form.findViewById(R.id.ground).isClickable());
        click(form, R.id.ground);
        ListView grounds = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The item click is given the row's view and position, with 0 as the id.
        grounds.performItemClick(row(grounds, position), position, 0);
    }

    @Test
    public void aDemandGoesToThePickedVenuesAndIsListed() {
        PublicPickStadiumActivity pick = open(PublicPickStadiumActivity.class, intent(PublicPickStadiumActivity.class).putExtra("sport_id", 2));
        ListView venues = pick.findViewById(R.id.stadiumList);
        // Sport 2 offers two venues to choose from.
        ServerRule.await(() -> count(venues) == 2);
        // Sending with no venue selected is refused with a toast, and no screen opens.
        click(pick, R.id.send);
        assertEquals("请至少选择一家场馆", toast());
        row(venues, 0).findViewById(R.id.touch).performClick();
        row(venues, 1).findViewById(R.id.touch).performClick();
        assertEquals("下一步(已选择2家)", text(pick, R.id.send));
        click(pick, R.id.send);
        PublishDemandActivity form = open(PublishDemandActivity.class, next(pick));
        assertEquals("已选择场馆：朝阳体育馆等2家", text(form, R.id.num_online));
        // End index 40 gives 18:00 to 20:00, two hours, which is the 7200000 ms checked below.
        pickTime(form.findViewById(R.id.time_touch), 40);
        pickGround(form, 0);
        click(form, R.id.send);
        Intent sent = next(form);
        // The new demand is record 5 and names venues 1 and 4, and one inquiry is stored for each
        // of them.
        JsonObject demand = store().get("demand", 5);
        assertEquals("1, 4", demand.get("stadium_ids").getAsString());
        assertEquals(7200000, demand.get("end_time").getAsLong() - demand.get("start_time").getAsLong());
        assertEquals(2, store().find("inquiry", i -> i.get("demand_id").getAsInt() == 5).size());

        // The list loads shortly after the notice that the demand was sent
        MyDemandActivity list = open(MyDemandActivity.class, sent);
        // The list screen opens with a notice dialog showing. Advancing the main looper by 700 ms
        // lets the delayed load run.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        ListView demands = list.findViewById(R.id.demand_list);
        // Four demands are listed, with the new one in row 0.
        ServerRule.await(() -> count(demands) == 4);
        String newest = text(row(demands, 0));
        assertTrue(newest, newest.contains("询场中|篮球|室内篮球场|") && newest.contains("已发送至2家篮球场馆|0|"));
        row(demands, 0).findViewById(R.id.touch).performClick();
        assertEquals(5, next(list).getIntExtra("demand_id", 0));
    }

    @Test
    public void aDemandFromAVenueNeedsATimeAndAGround() {
        // These extras open the form as if from one venue's page: one venue id, its name, its
        // ground type ids and wayIn 6.
        PublishDemandActivity form = open(PublishDemandActivity.class, intent(PublishDemandActivity.class).putExtra("sport_id", 2)
                .putExtra("stadium_ids", "1").putExtra("venue_name", "朝阳体育馆").putExtra("typeIds", "[1, 2]").putExtra("wayIn", 6));
        assertEquals("已选择场馆：朝阳体育馆", text(form, R.id.num_online));
        // The form refuses to send until both a time and a ground are chosen; the second refusal
        // comes with only the time set.
        click(form, R.id.send);
        assertEquals("请将需求填写完整", toast());
        pickTime(form.findViewById(R.id.time_touch), 40);
        click(form, R.id.send);
        assertEquals("请将需求填写完整", toast());
        pickGround(form, 1);
        // With the server stopped, sending ends with the connection toast and the form stays open.
        server.server().stop();
        click(form, R.id.send);
        awaitToast("无法连接至服务器");
        assertFalse(form.isFinishing());
    }

    @Test
    public void aSportWithoutGroundTypesLeavesTheGroundRowUsable() {
        // Every sport's stadium_types is set to JSON null. The form must still make the ground row
        // clickable and must not finish.
        JsonObject noTypes = new JsonObject();
        noTypes.add("stadium_types", JsonNull.INSTANCE);
        for (JsonObject sport : store().all("sport")) {
            store().update("sport", sport.get("id").getAsInt(), noTypes);
        }
        PublishDemandActivity form = open(PublishDemandActivity.class, intent(PublishDemandActivity.class).putExtra("sport_id", 2)
                .putExtra("stadium_ids", "1").putExtra("venue_name", "朝阳体育馆").putExtra("typeIds", "[1, 2]").putExtra("wayIn", 6));
        ServerRule.await(() -> form.findViewById(R.id.ground).isClickable());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
    }

    @Test
    public void aDemandThatEndsBeforeItStartsIsRefused() {
        PublishDemandActivity form = open(PublishDemandActivity.class, intent(PublishDemandActivity.class).putExtra("sport_id", 2)
                .putExtra("stadium_ids", "1").putExtra("venue_name", "朝阳体育馆").putExtra("typeIds", "[1, 2]").putExtra("wayIn", 6));
        String time = text(form, R.id.time);
        // End index 34 is 17:00, earlier than the 18:00 start.
        pickTime(form.findViewById(R.id.time_touch), 34);
        assertEquals("结束时间要在开始时间后", toast());
        assertEquals(time, text(form, R.id.time));
    }

    private ListView answers(int demandId) {
        ListView list = open(PublishResponseActivity.class, intent(PublishResponseActivity.class).putExtra("demand_id", demandId))
                .findViewById(R.id.inquiry_list);
        // One idle runs the work the screen posted; its rows still arrive later and are waited for
        // by the callers.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void anAcceptedAnswerIsPaidThroughAlipay() {
        set("order", 1, "create_time", System.currentTimeMillis());
        // Order 1 has just been given a fresh creation time, so its answer is still payable.
        // Without that, as in the last test, the same order shows as expired.
        ListView list = answers(1);
        ServerRule.await(() -> count(list) == 2);
        View accepted = row(list, "朝阳体育馆");
        assertTrue(text(accepted).contains("SD20260101001|") && text(accepted).contains("￥  200.0   去付款 》|"));
        assertTrue(text(row(list, "五棵松篮球馆")).contains("无空场信息|"));

        // The first payment attempt runs with no test answer set and must fail. Once PAID is set
        // as PayTask's test answer, the same click succeeds.
        accepted.findViewById(R.id.control).performClick();
        awaitToast("支付失败");
        PayTask.setTestAnswer(PAID);
        accepted.findViewById(R.id.control).performClick();
        awaitToast("支付成功");
    }

    @Test
    public void anAnswerDrawnInTheRowOfAPayableOneCannotBePaid() {
        set("order", 1, "create_time", System.currentTimeMillis());
        ListView list = answers(1);
        ServerRule.await(() -> count(list) == 2);
        View row = row(list, "朝阳体育馆");
        // Finds the position of the other venue's row in whichever order the list uses, then binds
        // that answer into the payable row's view. The header count shifts positions as in
        // BossTest. The pay listener must be gone after the rebind.
        int other = text(row(list, 0)).contains("五棵松篮球馆") ? 0 : 1;
        list.getAdapter().getView(other + list.getHeaderViewsCount(), row, list);
        assertTrue(text(row).contains("无空场信息|"));
        assertFalse(row.findViewById(R.id.control).hasOnClickListeners());
    }

    @Test
    public void anAnswerPastItsTimeCannotBePaidAndAnothersDemandHasNone() {
        // With no fresh creation time, order 1 is past its payment window, so its control has no
        // listener.
        ListView list = answers(1);
        ServerRule.await(() -> count(list) == 2);
        View accepted = row(list, "朝阳体育馆");
        assertTrue(text(accepted).contains("订单已失效|您未在规定时间内支付|"));
        assertFalse(accepted.findViewById(R.id.control).hasOnClickListeners());

        // Demand 4 is not user 1's, so the list stays empty and the no-inquiry toast appears.
        ListView others = answers(4);
        awaitToast("当前没有询场信息");
        assertEquals(0, count(others));
    }
}
