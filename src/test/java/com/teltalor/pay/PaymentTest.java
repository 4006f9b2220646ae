/*
 * Tests the payment screens that the detail screen's payment-method dialog starts. Each one is
 * built directly from the intent that dialog builds. Alipay and WeChat screens ask the rule's
 * server to create an order, then finish, either with an unpaid toast or by starting the waiting
 * screen. The waiting screen starts the trade screen after a delay. The Alipay answer is set per
 * test through PayTask.setTestAnswer, and an @After method clears it, so every other test sees the
 * unpaid answer.
 */
package com.teltalor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.activity.AliPayActivity;
import com.teltalor.activity.activity.TradeInfoActivity;
import com.teltalor.activity.activity.WXPayActivity;
import com.teltalor.activity.activity.WaittingActicity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Paying for an activity with Alipay or WeChat (jobs 6 and 7) and the waiting screen (job 8). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void restoreUnpaid() {
        // Runs after each test, even a failing one, so a paid answer set in one test cannot leak
        // into the next.
        PayTask.setTestAnswer(null);
    }

    /** The intent PayMethodHandler builds for two tickets of activity 801. */
    private static Intent payment(Class<? extends Activity> screen) {
        // Two tickets at 30.0 each give the 60.0 cost.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("cost", 60.0).putExtra("user_id", 1)
                .putExtra("total_num", 2).putExtra("activity_id", 801).putExtra("mobile", "13900000009");
    }

    @Test
    public void alipaySignsTheOrderAndReportsItUnpaid() {
        server.signIn(1);
        AliPayActivity pay = Robolectric.buildActivity(AliPayActivity.class, payment(AliPayActivity.class)).setup().get();
        ServerRule.await(pay::isFinishing);

        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        List<JsonObject> orders = server.server().getStore().all("payment_order");
        assertEquals(1, orders.size());
        // The order body joins user id, activity id, mobile and ticket count with underscores.
        assertEquals("1_801_13900000009_2", orders.get(0).get("body").getAsString());
        assertEquals("60.0", orders.get(0).get("total_fee").getAsString());
        // While the payment is unpaid, no trade is stored for this mobile.
        assertTrue(server.server().getStore().find("trade", t -> "13900000009".equals(t.has("phone_num") ? t.get("phone_num").getAsString() : null)).isEmpty());
    }

    @Test
    public void aPaidAnswerWaitsThenOpensTheTradeTheServerDoesNotKnow() {
        server.signIn(1);
        // With this answer, the screen opens the waiting screen instead of showing the unpaid
        // toast.
        PayTask.setTestAnswer("resultStatus={9000};memo={};result={success=\"true\"}");
        AliPayActivity pay = Robolectric.buildActivity(AliPayActivity.class, payment(AliPayActivity.class)).setup().get();
        ServerRule.await(pay::isFinishing);
        Intent waiting = shadowOf(pay).getNextStartedActivity();
        assertEquals(WaittingActicity.class.getName(), waiting.getComponent().getClassName());
        String orderNo = server.server().getStore().all("payment_order").get(0).get("out_trade_no").getAsString();
        assertEquals(orderNo, waiting.getStringExtra("out_trade"));

        WaittingActicity wait = Robolectric.buildActivity(WaittingActicity.class, waiting).setup().get();
        // The waiting screen acts only after a delay, so the looper is idled for three seconds of
        // simulated time before its finish and started intent are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(wait.isFinishing());
        Intent tradeIntent = shadowOf(wait).getNextStartedActivity();
        assertEquals(TradeInfoActivity.class.getName(), tradeIntent.getComponent().getClassName());
        assertEquals(1, tradeIntent.getIntExtra("flag", 0));
        assertEquals(801, tradeIntent.getIntExtra("activityId", 0));

        TradeInfoActivity trade = Robolectric.buildActivity(TradeInfoActivity.class, tradeIntent).setup().get();
        TextView title = trade.findViewById(R.id.title_text);
        // The server has no trade for this order, so the trade screen shows the unknown-result
        // title and the failure layout.
        ServerRule.await(() -> title.getText().toString().equals("支付结果未知"));
        assertEquals(View.VISIBLE, trade.findViewById(R.id.lay_failed).getVisibility());
    }

    @Test
    public void wechatPostsTheOrderAndReportsItUnpaid() {
        server.signIn(1);
        WXPayActivity pay = Robolectric.buildActivity(WXPayActivity.class, payment(WXPayActivity.class)).setup().get();
        ServerRule.await(pay::isFinishing);

        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        List<JsonObject> orders = server.server().getStore().all("wxpay_order");
        assertEquals(1, orders.size());
        // WeChat amounts are whole hundredths: 60.0 becomes 6000.
        assertEquals("6000", orders.get(0).get("total_fee").getAsString());
        assertEquals("1_801_13900000009_2", orders.get(0).get("attach").getAsString());
        assertEquals("示例平台", orders.get(0).get("body").getAsString());
    }

    @Test
    public void aSignatureRefusedClosesThePayment() {
        // With no signIn, the signing request is refused. No order is stored and no screen is
        // started.
        AliPayActivity pay = Robolectric.buildActivity(AliPayActivity.class, payment(AliPayActivity.class)).setup().get();
        ServerRule.await(pay::isFinishing);
        assertTrue(server.server().getStore().all("payment_order").isEmpty());
        assertTrue(shadowOf(pay).getNextStartedActivity() == null);
    }
}
