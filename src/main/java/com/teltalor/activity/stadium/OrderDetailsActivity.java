/*
 * Loads one order by the id in the "key" extra and fills the detail views from the response.
 * onCreate shows a loading dialog, registers with EventBus and requests the order. showOrder
 * writes the order and stadium into the views and closes the dialog. Each Separator event requests
 * the same order again, and onDestroy closes the dialog if it is still showing.
 */
package com.teltalor.activity.stadium;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.event.Separator;
import com.teltalor.model.Order;
import com.teltalor.model.Stadium;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.CircleImageView;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

/**
 * 订单信息详情
 */
public class OrderDetailsActivity extends BaseActivity {

    Order order;
    private TextView orderNumText;
    private TextView venueText;
    private TextView sportText;
    private TextView groundText;
    private TextView timeText;
    private TextView numText;
    private TextView costText;
    private TextView stateText;
    private TextView userNameText;
    Dialog loadingDialog;
    private CircleImageView headImage;
    LinearLayout typeLayout;
    private LinearLayout whoLayout;
    ImageView typeLine;
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stadium_pay_order_activity);
        // getInt returns 0 when "key" is missing, and that 0 is then requested as the order id.
        orderId = getIntent().getExtras().getInt("key");
        ((TextView) findViewById(R.id.title_text)).setText("订单详情");

        // Registered before the first request, so a Separator event posted during loading triggers
        // another load.
        EventBus.getDefault().register(this);
        loadingDialog = LoadingDialogFactory.create(this, "Loading");
        loadingDialog.setOnCancelListener(new OrderDetailsCancelListener(this));
        loadingDialog.show();
        orderNumText = (TextView) findViewById(R.id.orderNum);
        venueText = (TextView) findViewById(R.id.venue);
        sportText = (TextView) findViewById(R.id.sport);
        groundText = (TextView) findViewById(R.id.ground);
        timeText = (TextView) findViewById(R.id.time);
        numText = (TextView) findViewById(R.id.num);
        costText = (TextView) findViewById(R.id.cost);
        stateText = (TextView) findViewById(R.id.orderState);
        typeLayout = (LinearLayout) findViewById(R.id.type_linear);
        userNameText = (TextView) findViewById(R.id.userName);
        whoLayout = (LinearLayout) findViewById(R.id.who);
        headImage = (CircleImageView) findViewById(R.id.headImage);
        typeLine = (ImageView) findViewById(R.id.type_line);
        // Called after all the view lookups, since showOrder writes into these fields when the
        // response arrives.
        markReady(orderId);

        //actionbar
        findViewById(R.id.img_back).setOnClickListener(new OrderDetailsBackClickListener(this));
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
    }


    /**
     * Delivered on the main thread by EventBus and reloads the order whose id was read in
     * onCreate.
     */
    public void onEventMainThread(Separator separator) {
        markReady(orderId);
    }

    private void markReady(int id) {
        executeRequest(ApiRequests.getOrder(id, new OrderDetailsLoadCallback(this), new OrderDetailsErrorCallback(this)));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops the window of an open dialog from outliving the destroyed
        // activity.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * Requires order.getInquiry().getDemand() and order.getUser() to be non-null; the stadium type
     * is the only value checked for null first.
     */
    void showOrder(Order order, Stadium stadium) {
        orderNumText.setText(order.getId() + "");
        venueText.setText(stadium.getName());
        sportText.setText(stadium.getSport().getName());
        // With no stadium type, the ground text keeps its layout default.
        if (order.getInquiry().getDemand().getStadiumType() != null)
            groundText.setText(order.getInquiry().getDemand().getStadiumType().getName());
        // With MM/dd and HH:mm, an order from 18:00 to 20:00 on 5 March shows as "03/05 weekday
        // 18:00-20:00".
        timeText.setText(DateUtils.format("MM/dd", order.getStartTime()) + " " +
                DateUtils.getWeekDay(order.getStartTime()) + " " +
                DateUtils.format("HH:mm", order.getStartTime()) + "-" +
                DateUtils.format("HH:mm", order.getEndTime()));
        numText.setText(order.getNumber() + "");
        costText.setText(order.getPayAmount() + "元");
        userNameText.setText(order.getUser().getName());

        ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, order.getUser().getAvatar()),
                headImage, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));

        // An access type of 1 or more shows the dip view; 0 or below hides it.
        if (order.getUser().getAccessType() >= 1) findViewById(R.id.dip).setVisibility(View.VISIBLE);
        else findViewById(R.id.dip).setVisibility(View.GONE);

        whoLayout.setOnClickListener(new OrderPersonClickListener(this, order));
        // Status 0, 1, 2 and 4 each set a label; any other value leaves stateText unchanged.
        if (order.getStatus() == 0) stateText.setText("等待支付");
        else if (order.getStatus() == 1) stateText.setText("未使用");
        else if (order.getStatus() == 2) stateText.setText("已支付,未使用");
        else if (order.getStatus() == 4) stateText.setText("订单已失效");
        // Dismissed only on this success path; the error and cancel listeners handle the other
        // paths.
        loadingDialog.dismiss();
    }
}
