/*
 * Builds the rows of a stadium's orders. The status given to the constructor applies to every row
 * and decides how the payment area is drawn. getView reuses a row's StadiumOrderViewHolder through
 * the view tag, cancels any countdown left from the row's earlier use, and fills code, venue,
 * address, distance, sport, time and user from the order and its inquiry. Under status 0, an order
 * under fifteen minutes old gets a countdown of the time left, and an older one is shown as
 * lapsed. A click on the user area opens that user's profile.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Order;
import com.teltalor.util.CountdownTimer;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.teltalor.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 场馆订单列表
 */
public class StadiumOrderAdapter extends BaseAdapter {
    /**
     * Package-visible so OrderUserClickListener can start activities from it.
     */
    Context context;
    private LayoutInflater inflater;
    private ArrayList<Order> orders;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * One status for the whole list. A value other than 0, 1 or 2 leaves the payment area as
     * inflated or as it was last drawn.
     */
    private int status;

    public StadiumOrderAdapter(Context context, ArrayList<Order> orders, int status) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.orders = orders;
        this.status = status;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Replaced by the tagged holder when the row is recycled; only a freshly inflated row
        // keeps this instance.
        StadiumOrderViewHolder holder = new StadiumOrderViewHolder(this);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.stadium_for_boss_order_list_item, null);

            holder.orderNum = (TextView) convertView.findViewById(R.id.orderNum);
            holder.venue = (TextView) convertView.findViewById(R.id.venue);
            holder.sport = (TextView) convertView.findViewById(R.id.sport);
            holder.ground = (TextView) convertView.findViewById(R.id.ground);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.num = (TextView) convertView.findViewById(R.id.num);
            holder.pay = (TextView) convertView.findViewById(R.id.pay);
            holder.venueAddress = (TextView) convertView.findViewById(R.id.venue_address);
            holder.venueDistance = (TextView) convertView.findViewById(R.id.venue_distance);
            holder.userName = (TextView) convertView.findViewById(R.id.user_name);
            holder.userAvatar = (CircleImageView) convertView.findViewById(R.id.user_avatar);
            holder.userTouch = (LinearLayout) convertView.findViewById(R.id.user_touch);
            holder.timeCountStatus = (TextView) convertView.findViewById(R.id.time_count_status);
            holder.timeCount = (TextView) convertView.findViewById(R.id.time_count);
            holder.stadiumType = (LinearLayout) convertView.findViewById(R.id.stadium_type);
            holder.control = (LinearLayout) convertView.findViewById(R.id.control);
            holder.timeCountParent = (LinearLayout) convertView.findViewById(R.id.time_count_parent);

            convertView.setTag(holder);
        } else {
            holder = (StadiumOrderViewHolder) convertView.getTag();
        }

        // Stops a countdown started for the order this row showed before, so it cannot overwrite
        // this order's timer text.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }

        Order order = orders.get(position);

        holder.orderNum.setText(order.getCode());
        // The inquiry and its stadium are read without checks here and in the lines below, so
        // every order must carry both.
        holder.venue.setText(order.getInquiry().getStadium().getName());
        // The count gets a 块 suffix: 2 shows as "2块".
        holder.num.setText(order.getNumber() + "块");

        if (order.getInquiry().getStadium().getRegion() != null) {
            // With a region, its name and the address are joined by two spaces; without one, the
            // address is shown alone.
            holder.venueAddress.setText(order.getInquiry().getStadium().getRegion().getName() + "  " + order.getInquiry().getStadium().getAddress());
        } else {
            holder.venueAddress.setText(order.getInquiry().getStadium().getAddress());
        }
        holder.venueAddress.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_inquiry_location), null, null, null);

        holder.venueDistance.setText(StringUtils.getDistanceKm(order.getInquiry().getStadium().getLat(), order.getInquiry().getStadium().getLng()));
        // The ground-type row is shown only for stadium sport ids 1 and 2 and hidden for any other
        // id.
        if (order.getInquiry().getStadium().getSportId() == 1 || order.getInquiry().getStadium().getSportId() == 2) {
            holder.stadiumType.setVisibility(View.VISIBLE);
        } else {
            holder.stadiumType.setVisibility(View.GONE);
        }
        if (order.getInquiry().getStadium() != null) {
            // When the demand has no stadium type, ground keeps whatever text the recycled row
            // showed before.
            if (order.getInquiry().getDemand().getStadiumType() != null) {
                holder.ground.setText(order.getInquiry().getDemand().getStadiumType().getName());
            }
        } else {
            holder.stadiumType.setVisibility(View.GONE);
        }
        // getSport must find the stadium's sport id, because its name is read without a check.
        holder.sport.setText(DataManager.getInstance().getSport(order.getInquiry().getStadium().getSportId()).getName());
        holder.time.setText(String.format("%s(%s) %s~%s",
                new SimpleDateFormat("MM-dd").format(order.getStartTime()),
                DateUtils.getWeekDay(order.getStartTime()),
                new SimpleDateFormat("HH:mm").format(order.getStartTime()),
                new SimpleDateFormat("HH:mm").format(order.getEndTime())));

        imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, order.getUser().getAvatar()), holder.userAvatar,
                ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
        holder.userName.setText(order.getUser().getName());

        // Order age in milliseconds, measured from the order's creation time.
        long duration = DateUtils.now().getTime() - order.getCreateTime().getTime();
        switch (status) {
            case 0:
                // 15 * 60 * 1000 = 900,000 ms. An order 20 minutes old (1,200,000 ms) is drawn
                // lapsed. One 5 minutes old starts a countdown from 900,000 - 300,000 = 600,000
                // ms. At exactly 900,000 ms the test fails, so the countdown starts from 0.
                if (duration > 15 * 60 * 1000) {
                    holder.timeCountStatus.setText("对方未在规定时间内支付");
                    // Double.toString adds a decimal place: a pay amount of 120 shows as "￥
                    // 120.0" before the lapsed suffix.
                    holder.pay.setText("￥  " + Double.toString(order.getPayAmount()) + "   订单已失效");
                    holder.pay.setTextColor(Color.parseColor("#545454"));
                    holder.control.setBackgroundResource(R.drawable.background_order_pay_lost);
                } else {
                    holder.timeCountStatus.setText("后对方未支付则订单失效");
                    holder.pay.setText("￥  " + Double.toString(order.getPayAmount()));
                    holder.pay.setTextColor(Color.parseColor("#b50404"));
                    holder.control.setBackgroundResource(R.drawable.background_order_pay);
                    // Kept on the holder so the next bind of this row can cancel it.
                    holder.countDownTimer = new CountdownTimer(holder.timeCount, 15 * 60 * 1000 - duration, 1000, null);
                    holder.countDownTimer.start();
                }
                break;
            case 1:
                holder.pay.setTextColor(Color.parseColor("#545454"));
                holder.pay.setText("￥  " + Double.toString(order.getPayAmount()) + "   已付款");
                holder.control.setBackgroundResource(R.drawable.background_order_pay_lost);
                // Case 0 never sets timeCount or timeCountParent visible again. This is harmless
                // only because the status is fixed for each adapter, so its rows never mix paths.
                holder.timeCount.setVisibility(View.GONE);
                holder.timeCountStatus.setText("运动结束后12小时将默认为已使用");
                break;
            case 2:
                holder.pay.setTextColor(Color.parseColor("#545454"));
                holder.pay.setText("￥  " + Double.toString(order.getPayAmount()) + "   已使用");
                holder.control.setBackgroundResource(R.drawable.background_order_pay_lost);
                holder.timeCountParent.setVisibility(View.GONE);
                break;
        }

        // A new listener on each bind ties the click to this row's current order.
        holder.userTouch.setOnClickListener(new OrderUserClickListener(this, order));

        return convertView;
    }
}
