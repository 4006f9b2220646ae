/*
 * Tests the trade detail screen as the trade list opens it, with the trade id as its only extra.
 * open waits until the title shows something other than 订单详情, which the tests take as the trade
 * having loaded. refundOne steps through the refund dialog and its confirmation, idling the main
 * looper so each dialog is shown before it is looked up. The tests check the screen text, the
 * stored trade after refunds, a refused refund, the view of a user who does not hold the trade,
 * and a refresh while the server route returns an array that holds only null.
 */
package com.teltalor.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.Views;
import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.activity.TradeInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A trade's coupons and refunds (job 8), opened as the trade list opens it. */
@RunWith(RobolectricTestRunner.class)
public class TradeInfoTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static TradeInfoActivity open(int tradeId) {
        TradeInfoActivity screen = Robolectric.buildActivity(TradeInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TradeInfoActivity.class).putExtra("trade_id", tradeId))
                .setup().get();
        TextView title = screen.findViewById(R.id.title_text);
        // The title starts as 订单详情, and the test treats any other text as the loaded state.
        ServerRule.await(() -> !title.getText().toString().equals("订单详情"));
        return screen;
    }

    /** Refunds one coupon through the refund dialog and the confirmation, from the given button. */
    private static void refundOne(TradeInfoActivity screen, int button) {
        screen.findViewById(button).performClick();
        // Idles first so that the refund dialog exists before its next button is clicked, and
        // again afterwards so the confirmation dialog exists before ok is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    }

    @Test
    public void showsTheTradeAndRefundsCoupons() {
        server.signIn(1);
        TradeInfoActivity screen = open(801);
        assertEquals("预订成功", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        assertEquals("3张", ((TextView) screen.findViewById(R.id.txt_num)).getText().toString());
        assertEquals("订单编号：T1767225600000801", ((TextView) screen.findViewById(R.id.txt_trade_no)).getText().toString());

        // One coupon is refunded from each of the two refund buttons. Trade 801 has 3 coupons, so
        // 1 is left afterwards and the stored cancel fee comes to 60.
        refundOne(screen, R.id.txt_refund);
        ServerRule.await(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts stops the second await from matching the toast left by the first
        // refund.
        ShadowToast.reset();
        refundOne(screen, R.id.action);
        ServerRule.await(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject trade = server.server().getStore().get("trade", 801);
        assertEquals(1, trade.get("avaliable_quantity").getAsInt());
        assertEquals(60.0, trade.get("cancel_fee").getAsDouble(), 0.001);

        // A pull on the scroll view reloads the trade, and only then is the refunded total drawn.
        Views.pull(screen.findViewById(R.id.scroll_view));
        TextView backMoney = screen.findViewById(R.id.txt_back_money);
        ServerRule.await(() -> backMoney.getText().length() > 0);
        assertEquals("已退订2张券，总价 ￥60.0", backMoney.getText().toString());

        // The event row opens the event's detail screen, passing the event id 801.
        screen.findViewById(R.id.lay_activity).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(801, detail.getIntExtra("activityId", 0));
    }

    @Test
    public void refusedRefundsAndUnknownTradesAreReported() {
        server.signIn(1);
        TradeInfoActivity used = open(802);
        // The server refuses the refund for trade 802, and the stored cancel_quantity stays at 2.
        refundOne(used, R.id.txt_refund);
        ServerRule.await(() -> "申请提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.server().getStore().get("trade", 802).get("cancel_quantity").getAsInt());

        // Trade 801 opened as user 2 shows the unknown-result title and a visible back control.
        server.signIn(2);
        TradeInfoActivity other = open(801);
        assertEquals("支付结果未知", ((TextView) other.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.VISIBLE, other.findViewById(R.id.txt_back).getVisibility());
    }

    @Test
    public void aRefreshWhileThePaymentIsUnknownShowsTheUnknownResult() {
        server.signIn(1);
        TradeInfoActivity screen = open(801);
        // An array that holds a single JSON null is the server's answer while it has no payment
        // result.
        JsonArray unknown = new JsonArray();   // the server has no result for the payment yet
        unknown.add(JsonNull.INSTANCE);
        // Overrides only GET trade/801, so the refresh that follows receives the null result.
        server.server().route("GET", "trade/801", call -> unknown);
        Views.pull(screen.findViewById(R.id.scroll_view));
        ServerRule.await(() -> "支付结果未知".equals(((TextView) screen.findViewById(R.id.title_text)).getText().toString()));
        // With the result unknown, the event row is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.lay_activity).getVisibility());
    }
}
