/*
 * Drives MyOrderActivity for user 1, whose order 1 is stamped as created now, and reads its three
 * pager pages through page and firstOrder, which poll until the tab counts and the lists are
 * filled. The first test finds one order per status, pays the waiting one after a failed first
 * attempt, then taps the used tab. The second changes order 1's status behind the screen and
 * expects a resume, or a posted Separator, to reload the waiting list. The third makes the order
 * stop waiting before its pay button is tapped.
 */
package com.teltalor.stadium;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.stadium.MyOrderActivity;
import com.teltalor.event.Separator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

/** My orders by status, and paying one that waits for payment with Alipay (job 10). */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest extends Venues {
    /**
     * Runs after Venues.start, so the start data is stored before order 1 is touched here.
     */
    @Before
    public void prepare() {
        // Signs in user 1 and stamps order 1's create_time with the current clock before any test
        // opens the screen.
        server.signIn(1);
        set("order", 1, "create_time", System.currentTimeMillis());
    }

    /** The order list of the pager's page (0 to 2), once each page shows one order. */
    static ListView page(Activity screen, int page) {
        // The pager fills its pages asynchronously, so the child count is polled before a page is
        // picked by index.
        ViewGroup pager = screen.findViewById(R.id.pager);
        // With fewer than three children, getChildAt(2) would return null and the findViewById on
        // it would fail.
        ServerRule.await(() -> pager.getChildCount() == 3);
        ListView list = pager.getChildAt(page).findViewById(R.id.order_list);
        // The list exists before its data arrives; waiting for exactly one row also confirms that
        // the page shows a single order.
        ServerRule.await(() -> count(list) == 1);
        return list;
    }

    /** The tab counts, then the first page's order. */
    static View firstOrder(Activity screen) {
        // The waiting tab's caption is polled because it changes only when the order counts
        // arrive; the other two captions are read once that one is filled.
        ServerRule.await(() -> text(screen, R.id.waiting).equals("待支付(1)"));
        assertEquals("待使用(1)", text(screen, R.id.already));
        assertEquals("已使用(1)", text(screen, R.id.used));
        // Row 0 of page 0 is the waiting order, the one whose control button starts payment in the
        // tests below.
        return row(page(screen, 0), 0);
    }

    /**
     * Each status page is expected to hold one order: 200.0 waiting, 300.0 paid and 60.0 used.
     */
    @Test
    public void theOrdersOfEachStatusAreListedAndOneWaitingIsPaid() {
        // Goes through Venues.open so that close pauses the screen after the test.
        MyOrderActivity orders = open(MyOrderActivity.class, intent(MyOrderActivity.class));
        View order = firstOrder(orders);
        // The row text joins its TextViews with "|", so each check matches a run of fields rather
        // than the whole row.
        assertTrue(text(order).startsWith("SD20260101001|朝阳体育馆|"));
        assertTrue(text(order).contains("￥  200.0   去付款 》|"));
        assertTrue(text(row(page(orders, 1), 0)).contains("￥  300.0   已付款|"));
        assertTrue(text(row(page(orders, 2), 0)).contains("￥  60.0   已使用|"));

        // No Alipay answer is set yet, so this first attempt is expected to end with the failure
        // toast.
        order.findViewById(R.id.control).performClick();
        awaitToast("支付失败");
        // From here on PayTask returns PAID, the completed-payment answer, and the second tap ends
        // with the success toast.
        PayTask.setTestAnswer(PAID);
        order.findViewById(R.id.control).performClick();
        awaitToast("支付成功");
        // Tapping the third tab caption moves the pager to page 2.
        orders.findViewById(R.id.used).performClick();
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void theWaitingOrdersFollowAnOrderChangeAfterTheScreenWasPaused() {
        // Builds the controller directly rather than through open, so that the test can pause and
        // resume this screen itself.
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class, intent(MyOrderActivity.class)).setup();
        ListView waiting = page(controller.get(), 0);
        set("order", 1, "status", 1);
        // Status 1 takes order 1 off the waiting page; only the pause and resume that follow make
        // the screen load the list again.
        controller.pause().resume();
        // Reuses the ListView found earlier, which shows that the same list is refilled rather
        // than replaced.
        ServerRule.await(() -> count(waiting) == 0);

        // A countdown that ends posts a Separator, and the list is loaded again
        set("order", 1, "status", 0);
        // Status 0 puts the order back as waiting, and the Separator alone makes the screen
        // reload, with no resume in between.
        EventBus.getDefault().post(new Separator());
        ServerRule.await(() -> count(waiting) == 1);
        // Paused here because this controller was not registered in Venues' list, so close would
        // not pause it.
        controller.pause();
    }

    @Test
    public void anOrderNoLongerWaitingIsNotPaid() {
        // The row is taken while the order still waits; the status changes only afterwards, behind
        // the screen.
        View order = firstOrder(open(MyOrderActivity.class, intent(MyOrderActivity.class)));
        set("order", 1, "status", 1);
        // The row still offers payment, but the status is now 1 and the tap is expected to end
        // with the order-info failure toast.
        order.findViewById(R.id.control).performClick();
        awaitToast("获取订单信息失败，请重试");
    }
}
