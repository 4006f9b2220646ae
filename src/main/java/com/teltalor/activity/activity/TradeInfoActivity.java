/*
 * Screen that loads one trade, shows it with its coupons and lets the user refund unused ones.
 * onCreate binds the views and hooks up pull-to-refresh, the activity row and the coupon toggle.
 * It then requests the trade by id when "trade_id" is set, otherwise by the "out_trade" number.
 * tradeInfo, the coupon lists and tradeId are package-visible, so the load, refresh and refund
 * helpers that receive this screen can reach them. Both refund entry points go through
 * showRefundDialog, which does nothing while tradeInfo is null.
 */
package com.teltalor.activity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.ReserveAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Captcha;
import com.teltalor.model.Payment;
import com.teltalor.view.dialog.RefundDialog;

import java.util.ArrayList;

/**
 * One trade (order) of an activity with its coupons. It opens by "trade_id" from the trade list,
 * or by "out_trade" (with "flag" 1) right after a booking or a payment. Pull-to-refresh reloads
 * it, and the refund button and the title action both lead through RefundDialog to a refund.
 */
public class TradeInfoActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    TextView titleText;
    TextView backText;
    private TextView actionText;
    View failedLayout;
    View successLayout;
    View activityLayout;
    TextView noteText;
    TextView activityNameText;
    ImageView coverImage;
    TextView costText;
    TextView numText;
    TextView mobileText;
    TextView tradeNoText;
    TextView tradeTimeText;
    TextView expireTimeText;
    ListView listView;
    CheckBox moreCheckBox;
    View backMoneyLayout;
    TextView backMoneyText;
    PullToRefreshScrollView scrollView;

    /**
     * Null until something assigns it; showTradeState treats null as an unknown payment result and
     * showRefundDialog as nothing to refund.
     */
    Payment tradeInfo;
    /** All coupons of the trade. */
    ArrayList<Captcha> fullList = new ArrayList<Captcha>();
    /** The first five coupons, shown while the list is collapsed. */
    ArrayList<Captcha> collapsedList = new ArrayList<Captcha>();
    /** The trade to refund; 0 until known from the extra or the loaded trade. */
    int tradeId;
    /**
     * Read only while tradeId is 0; it is null when the extra is missing and is then passed on as
     * is.
     */
    private String outTrade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trade_info);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_view);
        // The content is inflated without a parent and added as the only child of the refreshable
        // view, since a ScrollView holds a single direct child.
        scrollView.getRefreshableView().addView(getLayoutInflater().inflate(R.layout.trade_info_content, null));
        scrollView.setOnRefreshListener(new TradeInfoRefreshListener(this));

        titleText = (TextView) findViewById(R.id.title_text);
        backText = (TextView) findViewById(R.id.txt_back);
        actionText = (TextView) findViewById(R.id.action);
        failedLayout = findViewById(R.id.lay_failed);
        successLayout = findViewById(R.id.lay_success);
        activityLayout = findViewById(R.id.lay_activity);
        noteText = (TextView) findViewById(R.id.txt_note);
        activityNameText = (TextView) findViewById(R.id.txt_activity_name);
        coverImage = (ImageView) findViewById(R.id.img_cover);
        costText = (TextView) findViewById(R.id.txt_cost);
        numText = (TextView) findViewById(R.id.txt_num);
        mobileText = (TextView) findViewById(R.id.txt_mobile);
        tradeNoText = (TextView) findViewById(R.id.txt_trade_no);
        tradeTimeText = (TextView) findViewById(R.id.txt_trade_time);
        expireTimeText = (TextView) findViewById(R.id.txt_expire_time);
        listView = (ListView) findViewById(R.id.list_coupon);
        moreCheckBox = (CheckBox) findViewById(R.id.check_more);
        backMoneyLayout = findViewById(R.id.lay_back_money);
        backMoneyText = (TextView) findViewById(R.id.txt_back_money);

        titleText.setText("订单详情");
        backText.setText("返回");
        // Right after a booking or a payment (flag 1) the screen is left with the back key only.
        backText.setVisibility(getIntent().getIntExtra("flag", 0) == 1 ? View.GONE : View.VISIBLE);
        backText.setOnClickListener(this);
        actionText.setText("退订");
        actionText.setVisibility(View.VISIBLE);
        actionText.setOnClickListener(this);
        findViewById(R.id.txt_refund).setOnClickListener(this);
        activityLayout.setOnClickListener(new TradeInfoDetailClickListener(this));
        moreCheckBox.setOnCheckedChangeListener(this);

        // An id of 0 means the screen was opened by out_trade; showRefundDialog later replaces it
        // with the loaded trade's id.
        tradeId = getIntent().getIntExtra("trade_id", 0);
        outTrade = getIntent().getStringExtra("out_trade");
        // The first load pairs TradeInfoLoadCallback with TradeInfoErrorCallback, while fetchData
        // uses the refresh and pay-error callbacks instead.
        executeRequest(tradeId != 0
                ? ApiRequests.getTrade(tradeId, new TradeInfoLoadCallback(this), new TradeInfoErrorCallback(this))
                : ApiRequests.getTradeByOutTradeNo(outTrade, new TradeInfoLoadCallback(this),
                        new TradeInfoErrorCallback(this)));
    }

    /**
     * Reloads the trade; a done value of 0 closes the screen once it is shown.
     */
    final void fetchData(int done) {
        // Same choice as onCreate, so once showRefundDialog has copied the trade's id, reloads go
        // by id and no longer need the out_trade number.
        executeRequest(tradeId != 0
                ? ApiRequests.getTrade(tradeId, new TradeInfoRefreshCallback(this, done),
                        new TradeInfoPayErrorCallback(this))
                : ApiRequests.getTradeByOutTradeNo(outTrade, new TradeInfoRefreshCallback(this, done),
                        new TradeInfoPayErrorCallback(this)));
    }

    /**
     * Shows the unknown-result state while there is no trade, else the booked trade's state.
     */
    final void showTradeState() {
        // Title, failure layout and success parts all follow one flag so they never disagree; a
        // null trade shows only the failure layout under the unknown-result title.
        boolean unknown = tradeInfo == null;
        titleText.setText(unknown ? "支付结果未知" : "预订成功");
        failedLayout.setVisibility(unknown ? View.VISIBLE : View.GONE);
        successLayout.setVisibility(unknown ? View.GONE : View.VISIBLE);
        activityLayout.setVisibility(unknown ? View.GONE : View.VISIBLE);
        noteText.setVisibility(unknown ? View.GONE : View.VISIBLE);
    }

    /**
     * Offers the still usable coupons for refund, priced per coupon of the trade's total.
     */
    private void showRefundDialog(com.teltalor.view.dialog.RefundCountListener listener) {
        if (tradeInfo == null) {
            return;
        }
        // Copying the id here lets fetchData switch to reloading by id for trades that were opened
        // by out_trade.
        tradeId = tradeInfo.getId();
        // Each coupon is priced as the total over the quantity, e.g. a total of 90 for 3 coupons
        // gives 30; a quantity of 0 gives 0 instead of dividing by zero.
        double unitPrice = tradeInfo.getQuantity() == 0 ? 0 : tradeInfo.getTotalFee() / tradeInfo.getQuantity();
        new RefundDialog(this, listener, unitPrice, tradeInfo.getAvailableQuantity(), false).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_refund:
                // The refund button and the title action open the same dialog and differ only in
                // the listener that receives the chosen count.
                showRefundDialog(new RefundConfirmListener(this));
                break;
            case R.id.action:
                showRefundDialog(new SecondRefundConfirmListener(this));
                break;
        }
    }

    /**
     * The check box expands the coupon list to all coupons and collapses it back to five.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A new adapter is set on every toggle, so the list always shows exactly the chosen list.
        listView.setAdapter(new ReserveAdapter(this, isChecked ? fullList : collapsedList));
        // The collapsed label counts the coupons past the first five: with 8 coupons it reads
        // 查看剩余3张.
        moreCheckBox.setText(isChecked ? "收起" : "查看剩余" + (fullList.size() - 5) + "张");
    }
}
