/*
 * Lets the owner review an order built from an inquiry and submit it. onCreate reads the intent
 * extras and binds the views, then fetchData fills the labels and calls fillOrderInfo.
 * fillOrderInfo copies the extras into the Order, sets typeId, and only then starts the price
 * request, which reads stadiumId and typeId. The send button's listener calls submitOrder, and
 * tapping the time row opens a time dialog whose dismiss listener takes over when it closes.
 */
package com.teltalor.activity.stadium;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Order;
import com.teltalor.model.Price;
import com.teltalor.util.DateUtils;
import com.teltalor.view.dialog.OrderTimeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 场馆老板编辑并提交订单信息
 */
public class BossFinishOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built from the extras in fillOrderInfo, with the count fixed at 1, and handed to submitOrder
     * by the submit listener.
     */
    Order order;
    ArrayList<Price> orderList = new ArrayList<Price>();
    double priceValue;
    private Bundle extras;
    private String stadiumType;
    /**
     * Read from "type_id" in fillOrderInfo before queryPrice runs; it stays 0 if a price query is
     * made earlier.
     */
    private int typeId;
    private LinearLayout groundTypeLayout;
    private TextView sendText, titleText, groundText, venueNameText;
    private TextView sportText;
    TextView timeText, costText;
    private RelativeLayout timeTouchLayout;
    private int stadiumId;


    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stadium_for_boss_finish_order);
        order = new Order();
        extras = getIntent().getExtras();
        // Must be read before fetchData, because queryPrice sends this field.
        stadiumId = extras.getInt("stadiumId");
        // Defaults to an empty string, so a missing extra takes the branch in fetchData that hides
        // the ground-type row rather than throwing on equals.
        stadiumType = extras.getString("stadium_type", "");
        titleText = (TextView) findViewById(R.id.title_text);
        venueNameText = (TextView) findViewById(R.id.venue_name);
        sportText = (TextView) findViewById(R.id.sport);
        timeText = (TextView) findViewById(R.id.time);
        groundText = (TextView) findViewById(R.id.ground);
        costText = (TextView) findViewById(R.id.cost);
        sendText = (TextView) findViewById(R.id.send);
        groundTypeLayout = (LinearLayout) findViewById(R.id.ground_type);
        timeTouchLayout = (RelativeLayout) findViewById(R.id.time_touch);
        // Runs after every view lookup above, since fetchData and fillOrderInfo write into those
        // views.
        fetchData();

        //actionbar
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(new BossFinishOrderBackListener(this));
    }

    private void fetchData() {
        venueNameText.setText("场馆:" + extras.getString("stadium_name"));
        titleText.setText("编辑订单信息");

        timeTouchLayout.setOnClickListener(this);
        groundText.setOnClickListener(this);
        if (!stadiumType.equals("")) {
            groundText.setText(stadiumType);
        } else groundTypeLayout.setVisibility(View.GONE);
        fillOrderInfo();
    }

    /**
     * start and end are epoch milliseconds taken from the extras; the stadiumId and typeId fields
     * are sent with them, so both must be set before this call.
     */
    void queryPrice(long start, long end) {
        executeRequest(ApiRequests.getStadiumPrice(stadiumId, typeId,start, end,
                new BossFinishOrderResultCallback(this), new BossFinishOrderErrorCallback(this)));


    }

    private void fillOrderInfo() {
        // Looks the sport up in dao by "sport_id" and assumes dao returns a sport for that id.
        sportText.setText(dao.getSport(extras.getInt("sport_id")).getName());
        order.setNumber(1);
        order.setStadiumId(extras.getInt("stadiumId"));
        order.setStartTime(new Date(extras.getLong("start")));
        order.setEndTime(new Date(extras.getLong("end")));
        order.setUserId(extras.getInt("userId"));
        order.setInquiryId(extras.getInt("id"));
        typeId = extras.getInt("type_id");
        // Runs after typeId is set two lines up; swapping these lines would query with the old
        // typeId.
        queryPrice(extras.getLong("start"), extras.getLong("end"));
        // Uses the device time zone, e.g. a start at 18:00 and an end at 20:00 on 5 March give
        // "03-05(weekday) 18:00~20:00", with the weekday text from DateUtils.
        timeText.setText(String.format("%s(%s) %s~%s",
                new SimpleDateFormat("MM-dd").format(new Date(extras.getLong("start"))),
                DateUtils.getWeekDay(new Date(extras.getLong("start"))),
                new SimpleDateFormat("HH:mm").format(new Date(extras.getLong("start"))),
                new SimpleDateFormat("HH:mm").format(new Date(extras.getLong("end")))));

        // Looks up the same view that onCreate already stored in sendText.
        sendText = (TextView) findViewById(R.id.send);
        sendText.setOnClickListener(new BossFinishOrderSubmitClickListener(this));
    }

    void submitOrder(Order order) {
        executeRequest(ApiRequests.createOrder(order, new BossFinishOrderSubmitCallback(this), new BossFinishOrderSubmitErrorCallback(this)));
    }

    @Override
    public void onClick(View view) {
        // Only the time row has a case here; the ground text also uses this listener but has no
        // case, so nothing happens when it is tapped.
        switch (view.getId()) {
            case R.id.time_touch:
                OrderTimeDialog timeDialog = new OrderTimeDialog(timeText);
                timeDialog.getWindow().setWindowAnimations(R.style.AnimationInOut);
                timeDialog.setCanceledOnTouchOutside(true);
                timeDialog.show();
                // Attached after show(); it runs when the dialog closes, including when it is
                // cancelled by a touch outside.
                timeDialog.setOnDismissListener(new BossFinishOrderDateDismissListener(this));
                break;
        }
    }

}
