/*
 * Tests the venue manager's screens through the Venues base class: the inquiry list, accepting an
 * inquiry with an order or refusing it, the order list, and an order's details. boss signs in a
 * user and opens the manager screen with no extras, and inquiries waits until the list shows four
 * rows. Accepting takes the intent started for a result and opens the order screen with it,
 * changes the time and sends. The order and inquiry stored on the server are then checked. Rows
 * are clicked on the drawn views, and some checks redraw a row to see its state after the server
 * answers.
 */
package com.teltalor.stadium;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.stadium.BossActivity;
import com.teltalor.activity.stadium.BossFinishOrderActivity;
import com.teltalor.activity.stadium.OrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The venue manager's inquiries (job 12), accepting one with an order (job 13) or refusing it
 * (job 14), his orders (job 15) and an order's details (job 16).
 */
@RunWith(RobolectricTestRunner.class)
public class BossTest extends Venues {
    /**
     * Runs before every test, so each one sees inquiry 5 with a creation time of the moment the
     * test starts.
     */
    @Before
    public void prepare() {
        set("inquiry", 5, "create_time", System.currentTimeMillis());
    }

    /** The screen as the inquiry notifications open it, with no extras. */
    private BossActivity boss(int userId) {
        // With no extras, the screen opens on the inquiry tab.
        server.signIn(userId);
        return open(BossActivity.class, intent(BossActivity.class));
    }

    /** The inquiries, once the left tab's fragment shows all four. */
    private static ListView inquiries(BossActivity boss) {
        // Four rows mark the left tab's list as fully loaded; the view is then looked up again and
        // returned.
        ServerRule.await(() -> count((ListView) boss.findViewById(R.id.order_list)) == 4);
        return boss.findViewById(R.id.order_list);
    }

    @Test
    public void anInquiryIsAcceptedWithAnOrderAtItsPrice() {
        // User 3 manages the venue; the first inquiry row is a waiting one from user 2.
        BossActivity boss = boss(3);
        assertEquals("询场管理", text(boss, R.id.title_text));
        View waiting = row(inquiries(boss), 0);
        assertTrue(text(waiting).startsWith("韩梅梅|朝阳体育馆|篮球|室内篮球场|") && text(waiting).contains("接单|弃单|"));
        waiting.findViewById(R.id.user_touch).performClick();
        assertEquals(2, next(boss).getIntExtra("userId", 0));

        waiting.findViewById(R.id.butTake).performClick();
        // The accept button starts the order screen for a result, and that same intent opens it
        // here.
        Intent accept = shadowOf(boss).getNextStartedActivityForResult().intent;
        BossFinishOrderActivity order = open(BossFinishOrderActivity.class, accept);
        assertEquals("室内篮球场", text(order, R.id.ground));
        // The cost starts at the inquiry's price of 200. After the time pick it shows 300 for the
        // slot 18:00 to 21:00.
        ServerRule.await(() -> text(order, R.id.cost).equals("￥200.0"));
        DemandTest.pickTime(order.findViewById(R.id.time_touch), 42);
        assertTrue(text(order, R.id.time).endsWith("18:00 - 21:00"));
        ServerRule.await(() -> text(order, R.id.cost).equals("￥300.0"));
        click(order, R.id.send);
        ServerRule.await(order::isFinishing);
        assertEquals("订单提交成功", toast());
        // Order 4 is the one the send creates, for user 2 at 300. Its end minus its start is 3 ×
        // 3,600,000 ms, three hours, and the inquiry's status becomes 1.
        JsonObject issued = store().get("order", 4);
        assertEquals(2, issued.get("user_id").getAsInt());
        assertEquals(300.0, issued.get("pay_amount").getAsDouble(), 0);
        assertEquals(3 * 3600000L, issued.get("end_time").getAsLong() - issued.get("start_time").getAsLong());
        assertEquals(1, store().get("inquiry", 5).get("status").getAsInt());

        // An inquiry answered once cannot be answered again
        BossFinishOrderActivity again = open(BossFinishOrderActivity.class, accept);
        click(again, R.id.send);
        awaitToast("订单提交失败");
        assertFalse(again.isFinishing());
    }

    @Test
    public void anOrderThatEndsBeforeItStartsIsRefused() {
        BossActivity boss = boss(3);
        row(inquiries(boss), 0).findViewById(R.id.butTake).performClick();
        BossFinishOrderActivity order = open(BossFinishOrderActivity.class, shadowOf(boss).getNextStartedActivityForResult().intent);
        String time = text(order, R.id.time);
        // A pick of 34 ends the slot before it starts, so the screen shows a toast and keeps the
        // time it had.
        DemandTest.pickTime(order.findViewById(R.id.time_touch), 34);
        assertEquals("结束时间要在开始时间后", toast());
        assertEquals(time, text(order, R.id.time));
    }

    @Test
    public void anInquiryIsRefusedAfterAConfirmation() {
        BossActivity boss = boss(3);
        View waiting = row(inquiries(boss), 0);
        // Refusing asks for confirmation first; once accepted, the row shows the refused state,
        // loses its take button, and the stored status becomes 4.
        waiting.findViewById(R.id.butRefuse).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        ServerRule.await(() -> text(waiting.findViewById(R.id.stateText)).equals("已弃单|"));
        assertEquals(View.GONE, waiting.findViewById(R.id.butTake).getVisibility());
        assertEquals(4, store().get("inquiry", 5).get("status").getAsInt());
        assertTrue(text(row(inquiries(boss), 0)).contains("已弃单|"));   // drawn again, still refused

        // The same row's refuse button, used again, now gets a failure toast from the server.
        waiting.findViewById(R.id.butRefuse).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        awaitToast("操作失败");
    }

    @Test
    public void anAcceptedInquiryShowsItsOrder() {
        BossActivity boss = boss(3);
        // Row 3 is the accepted inquiry, where the refuse button serves as the link to the order's
        // details.
        View accepted = row(inquiries(boss), 3);
        assertTrue(text(accepted).contains("已接单|查看订单详情 》|"));
        accepted.findViewById(R.id.butRefuse).performClick();
        OrderDetailsActivity order = open(OrderDetailsActivity.class, next(boss));
        // Order number 1 appearing marks the details as loaded.
        ServerRule.await(() -> text(order, R.id.orderNum).equals("1"));
        assertEquals("室内篮球场", text(order, R.id.ground));
        assertEquals("200.0元", text(order, R.id.cost));
        assertEquals("等待支付", text(order, R.id.orderState));
        click(order, R.id.who);
        assertEquals(1, next(order).getIntExtra("userId", 0));

        // User 2 may not read order 1, so the details screen shows a toast and finishes.
        server.signIn(2);
        OrderDetailsActivity others = open(OrderDetailsActivity.class, intent(OrderDetailsActivity.class).putExtra("key", 1));
        ServerRule.await(others::isFinishing);
        assertEquals("订单获取失败", toast());
    }

    @Test
    public void anAcceptedInquiryDrawnInTheRowOfAWaitingOneCannotBeAcceptedAgain() {
        ListView list = inquiries(boss(3));
        View row = row(list, 0);
        // The list's adapter counts header views as positions, so data row 3 sits at 3 plus the
        // header count; passing row as the view to convert redraws it in place.
        list.getAdapter().getView(3 + list.getHeaderViewsCount(), row, list);
        assertTrue(text(row).contains("已接单|查看订单详情 》|"));
        // The redrawn accepted inquiry leaves no click listener on the take button that the
        // waiting row had.
        assertFalse(row.findViewById(R.id.butTake).hasOnClickListeners());
    }

    @Test
    public void theVenuesOrdersAreCountedAndListedByStatus() {
        server.signIn(3);
        // order_inquiry set to 1 opens the screen on the order tab instead of the inquiries.
        BossActivity boss = open(BossActivity.class, intent(BossActivity.class).putExtra("order_inquiry", 1));
        assertEquals("订单管理", text(boss, R.id.title_text));
        // The waiting order's row and the pager's second page are read through the MyOrderTest
        // helpers.
        View waiting = MyOrderTest.firstOrder(boss);
        assertTrue(text(waiting).startsWith("李雷|SD20260101001|朝阳体育馆|"));
        assertTrue(text(waiting).contains("￥  200.0   订单已失效|"));
        assertTrue(text(row(MyOrderTest.page(boss, 1), 0)).contains("奥森足球场|"));
        waiting.findViewById(R.id.user_touch).performClick();
        assertEquals(1, next(boss).getIntExtra("userId", 0));

        // Switching to inquiries and back waits for the pager again and checks that page 1 still
        // lists the field order.
        click(boss, R.id.radio_left);
        inquiries(boss);
        click(boss, R.id.radio_right);
        ServerRule.await(() -> boss.findViewById(R.id.pager) != null);
        assertTrue(text(row(MyOrderTest.page(boss, 1), 0)).contains("奥森足球场|"));
    }

    @Test
    public void aUserWithoutVenuesIsTurnedAway() {
        // User 1 manages no venue, so the screen shows a toast and finishes.
        BossActivity boss = boss(1);
        ServerRule.await(boss::isFinishing);
        assertEquals("数据错误。", toast());
    }
}
