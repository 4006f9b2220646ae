/*
 * Tests booking from an activity's detail screen: tapping the status row opens a dialog that
 * depends on the activity, and its outcome is checked. open builds the detail screen and waits for
 * the status text to load. book taps the row, fills the cost dialog's mobile field and presses
 * next without waiting, so each caller waits for the toast, dialog or started screen it expects. A
 * free activity books a trade and opens it, a paid one asks for a payment method, and other
 * activities dial a contact or open a signing page. The last test covers the guards: login, closed
 * or sold-out activities, mobile format, quota, and the ticket count box.
 */
package com.teltalor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.activity.ActivityThirdActivity;
import com.teltalor.activity.activity.AliPayActivity;
import com.teltalor.activity.activity.TradeInfoActivity;
import com.teltalor.activity.activity.WXPayActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.view.NumPickEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Joining an activity from the status row of its detail screen (job 5). */
@RunWith(RobolectricTestRunner.class)
public class JoinActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Package-private and static, so other tests can open a detail screen the same way. The status
     * text is empty until the activity loads.
     */
    static ActivityDetailActivity open(int activityId) {
        ActivityDetailActivity screen = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class)
                        .putExtra("activityId", activityId)).setup().get();
        TextView status = screen.findViewById(R.id.txt_activity_status);
        ServerRule.await(() -> status.getText().length() > 0);
        return screen;
    }

    /** Taps the status row and fills the cost dialog with the mobile; returns the dialog. */
    static Dialog book(ActivityDetailActivity screen, String mobile) {
        screen.findViewById(R.id.lay_activity_status).performClick();
        // The cost dialog is shown through posted work, so the looper must idle before
        // getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog cost = ShadowDialog.getLatestDialog();
        ((EditText) cost.findViewById(R.id.txt_mobile)).setText(mobile);
        cost.findViewById(R.id.txt_next).performClick();
        // Returned so callers can tell a later dialog apart from this one, and reuse its fields
        // when validation keeps it open.
        return cost;
    }

    @Test
    public void aFreeActivityBooksATradeAndOpensIt() {
        server.signIn(1);
        ActivityDetailActivity screen = open(802);
        book(screen, "13900000009");
        // peek leaves the intent queued, so the getNextStartedActivity below returns the same one.
        ServerRule.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TradeInfoActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one trade exists for activity 802. It stores the typed mobile, and its
        // out_trade_no is the out_trade extra handed to the trade screen.
        List<JsonObject> trades = server.server().getStore().find("trade", t -> t.get("activity_id").getAsInt() == 802);
        assertEquals(1, trades.size());
        assertEquals("13900000009", trades.get(0).get("phone_num").getAsString());
        assertEquals(trades.get(0).get("out_trade_no").getAsString(), next.getStringExtra("out_trade"));
        assertEquals(1, next.getIntExtra("flag", 0));
    }

    @Test
    public void aPaidActivityAsksForAPaymentMethod() {
        server.signIn(1);
        ActivityDetailActivity screen = open(801);
        Dialog cost = book(screen, "13900000009");
        // For a paid activity, the next button replaces the cost dialog with a payment-method
        // dialog. The wait ends once the latest dialog is no longer the cost dialog.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != cost);

        ShadowDialog.getLatestDialog().findViewById(R.id.txt_pay).performClick();
        Intent alipay = shadowOf(screen).getNextStartedActivity();
        assertEquals(AliPayActivity.class.getName(), alipay.getComponent().getClassName());
        // One ticket at 30.0, because the count box was left at its starting value and total_num
        // is 1.
        assertEquals(30.0, alipay.getDoubleExtra("cost", 0), 0.001);
        assertEquals(1, alipay.getIntExtra("total_num", 0));
        assertEquals(801, alipay.getIntExtra("activity_id", 0));
        assertEquals("13900000009", alipay.getStringExtra("mobile"));

        // The earlier intent was already consumed, so the check below sees only this second
        // booking. Selecting rb_weixin before pay sends it to the WeChat screen.
        Dialog second = book(screen, "13900000009");
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != second);
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_weixin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_pay).performClick();
        assertEquals(WXPayActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typeOneDialsTheContactAndTypeTwoOpensTheSigningPage() {
        // These two activities need no login. Activity 803's dialog dials a contact, and 804's
        // confirmation opens a page with url and title extras.
        ActivityDetailActivity contact = open(803);
        contact.findViewById(R.id.lay_activity_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_contact).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());

        ActivityDetailActivity third = open(804);
        third.findViewById(R.id.lay_activity_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent page = shadowOf(third).getNextStartedActivity();
        assertEquals(ActivityThirdActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://signup.example.com/marathon", page.getStringExtra("url"));
        assertEquals("马拉松官网", page.getStringExtra("title"));
    }

    @Test
    public void joiningChecksLoginStateMobileAndQuota() {
        ActivityDetailActivity guest = open(802);
        guest.findViewById(R.id.lay_activity_status).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        server.signIn(1);
        ActivityDetailActivity expired = open(805);
        // An activity past its booking deadline shows a closed status, and tapping the row opens
        // no dialog.
        assertEquals("预订已截止", ((TextView) expired.findViewById(R.id.txt_activity_status)).getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        expired.findViewById(R.id.lay_activity_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == before);
        assertEquals("已经卖完了", ((TextView) open(806).findViewById(R.id.txt_activity_status)).getText().toString());

        ActivityDetailActivity screen = open(801);
        // A 7-digit mobile is rejected with a toast, and the cost dialog stays open for the next
        // steps.
        Dialog cost = book(screen, "1390000");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Seven taps on plus from 1 give 8 tickets. With a valid mobile, next then fails with the
        // over-limit toast and the dialog stays showing.
        for (int i = 0; i < 7; i++) {
            ((NumPickEditText) cost.findViewById(R.id.txt_num)).plusButton.performClick();
        }
        ((EditText) cost.findViewById(R.id.txt_mobile)).setText("13900000009");
        cost.findViewById(R.id.txt_next).performClick();
        ServerRule.await(() -> "预订数量超过限制".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cost.isShowing());

        // The count follows the box: a typed number redraws the total, - steps from it, an emptied box keeps it
        NumPickEditText box = (NumPickEditText) cost.findViewById(R.id.txt_num);
        TextView total = (TextView) cost.findViewById(R.id.txt_cost);
        box.editText.setText("3");
        // The total is the count times 30.00: 3 gives 90.00.
        assertEquals("90.00", total.getText().toString());
        box.minusButton.performClick();
        assertEquals("2|60.00", box.editText.getText() + "|" + total.getText());
        // An emptied box keeps the last count, 2, so the payment intent below carries total_num 2.
        box.editText.setText("");
        cost.findViewById(R.id.txt_next).performClick();
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != cost);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_pay).performClick();
        assertEquals(2, shadowOf(screen).getNextStartedActivity().getIntExtra("total_num", 0));
    }
}
