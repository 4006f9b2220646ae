/*
 * Builds the rows of a stadium's reservation requests: user, time range, sport, ground type and
 * venue, with controls that depend on the reservation status. getView reuses a row's
 * ItemViewHolder through the view tag, cancels any countdown still running on it, and fills it
 * from the reservation at that position. A pending request (status 0) younger than fifteen minutes
 * gets accept and refuse buttons plus a countdown. Accept goes to FinishOrderClickListener. Refuse
 * goes to RejectClickListener, whose confirmed path sets status 4 and calls notifyDataSetChanged.
 * Statuses 1 and 2 show a details link, and 3 and 4 show the refused label.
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
import com.teltalor.model.Reservation;
import com.teltalor.model.Stadium;
import com.teltalor.util.CountdownTimer;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 场馆需求信息列表
 */
public class DemandInfoAdapter extends BaseAdapter {
    /**
     * Package-visible so the click listeners in this package can start activities from it.
     * FinishOrderClickListener casts it to Activity, so it must be one whenever accept is used.
     */
    Context context;

    /**
     * These four fields are overwritten on every getView call, so they only ever hold the values
     * of the last row bound.
     */
    int num;
    String dateDay;
    String dataTime;
    double cost;


    private LayoutInflater inflater;
    /**
     * Kept by reference, so getCount and getView see changes the caller makes to the list once
     * notifyDataSetChanged runs.
     */
    private ArrayList<Reservation> demands;

    private Stadium owner;
    private ImageLoader imageLoader;
    private int mode;

    public DemandInfoAdapter(Context context, ArrayList<Reservation> demands, Stadium owner, int mode) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.demands = demands;
        this.owner = owner;
        this.mode = mode;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return demands.size();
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

        // A new holder is made on every call, but a recycled row swaps it for the holder stored in
        // its tag. Only a newly inflated row keeps this one.
        ItemViewHolder holder = new ItemViewHolder(this);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.stadium_for_boss_demand_info_item, null);

            holder.nameText = (TextView) convertView.findViewById(R.id.user_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            holder.venueText = (TextView) convertView.findViewById(R.id.venue);
            holder.sportText = (TextView) convertView.findViewById(R.id.sport);
            holder.numText = (TextView) convertView.findViewById(R.id.num);
            holder.groundText = (TextView) convertView.findViewById(R.id.ground);
            holder.stateText = (TextView) convertView.findViewById(R.id.stateText);
            holder.takeText = (TextView) convertView.findViewById(R.id.butTake);
            holder.refuseText = (TextView) convertView.findViewById(R.id.butRefuse);
            holder.countdownLayout = (LinearLayout) convertView.findViewById(R.id.all);
            holder.userTouchLayout = (LinearLayout) convertView.findViewById(R.id.user_touch);
            holder.stadiumTypeLayout = (LinearLayout) convertView.findViewById(R.id.stadium_type);
            holder.countdownText = (TextView) convertView.findViewById(R.id.time_count);
            holder.countdownStatusText = (TextView) convertView.findViewById(R.id.time_count_status);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.user_avatar);

            // Storing the holder in the tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }


        // A recycled row may still be running the countdown of the reservation it showed before.
        // Cancelling it here stops that timer from writing into this row's countdown text.
        if (holder.countdownTimer != null) {
            holder.countdownTimer.cancel();
            holder.countdownTimer = null;
        }


        Reservation reservation = demands.get(position);
        holder.nameText.setText(reservation.getUser().getName());
        imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, reservation.getUser().getAvatar()), holder.avatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
        // A new listener on each bind ties the click to this row's reservation and replaces the
        // listener the recycled row carried.
        holder.userTouchLayout.setOnClickListener(new DemandUserClickListener(this, reservation));

        // Produces month-day, the weekday from DateUtils.getWeekDay in parentheses, then start~end
        // in 24-hour form, e.g. "... 14:00~16:00" for a two-hour slot.
        holder.timeText.setText(String.format("%s(%s) %s~%s",
                new SimpleDateFormat("MM-dd").format(reservation.getStartTime()),
                DateUtils.getWeekDay(reservation.getStartTime()),
                new SimpleDateFormat("HH:mm").format(reservation.getStartTime()),
                new SimpleDateFormat("HH:mm").format(reservation.getEndTime())));
        holder.numText.setText("1块");//hardcode
        // getSport must find the demand's sport id, because its name is read without a check.
        holder.sportText.setText(DataManager.getInstance().getSport(reservation.getDemand().getSportId()).getName());
        dateDay = DateUtils.format("MM月dd日", reservation.getStartTime())
                + " " + DateUtils.getWeekDay(reservation.getStartTime());

        dataTime = DateUtils.format("HH:mm", reservation.getStartTime()) + "-"
                + DateUtils.format("HH:mm", reservation.getEndTime());
        num = reservation.getNumber();

        // Without a ground the type row is hidden, and groundText keeps whatever it showed before.
        if (reservation.getDemand().getStadiumType() != null) {
            holder.groundText.setText(reservation.getDemand().getStadiumType().getName());
            holder.stadiumTypeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.stadiumTypeLayout.setVisibility(View.GONE);
        }
        if (reservation.getStadium() != null) {
            holder.venueText.setText(reservation.getStadium().getName());
        } else {
            // Fallback text shown when the reservation carries no stadium.
            holder.venueText.setText("暂时为获取到场馆信息");
        }
        Date time;


        if (reservation.getOrder() != null) {
            time = reservation.getOrder().getCreateTime();
            long off = (DateUtils.now().getTime() - time.getTime()) / 1000;
        }
        // The off read by the status 0 branch is the reservation's age in whole seconds, counted
        // from the reservation's own creation time.
        time = reservation.getCreateTime();
        long off = (DateUtils.now().getTime() - time.getTime()) / 1000;

        // Gives whole hours, truncated by long division before the cast. A 90-minute slot is
        // 5,400,000 ms, which becomes 5400 s, then 90 min, then 1.
        cost = (int) ((reservation.getEndTime().getTime() - reservation.getStartTime().getTime()) / 1000 / 60 / 60);
        //1. status = 0


        if (reservation.getStatus() == 0) {
            // 15 * 60 = 900 seconds. A request 600 seconds old gets the buttons; one 900 seconds
            // or older is drawn refused locally, with no request sent.
            if (off < 15 * 60) {
                holder.takeText.setVisibility(View.VISIBLE);
                holder.refuseText.setVisibility(View.VISIBLE);
                holder.stateText.setVisibility(View.GONE);
                holder.takeText.setText("接单");
                holder.takeText.setTextColor(Color.parseColor("#b50404"));
                holder.takeText.setBackgroundResource(R.drawable.background_order_pay);
                holder.refuseText.setText("弃单");
                holder.refuseText.setTextColor(Color.parseColor("#0070ab"));
                holder.refuseText.setBackgroundResource(R.drawable.background_order_pay_blue);
                // Accept opens BossFinishOrderActivity through startActivityForResult with request
                // code 0, so the hosting activity receives the outcome.
                holder.takeText.setOnClickListener(new FinishOrderClickListener(this, reservation));

                // The holder goes along so that a confirmed refusal can restyle this row directly
                // before the list redraws.
                holder.refuseText.setOnClickListener(new RejectClickListener(this, reservation, holder));
                holder.countdownLayout.setVisibility(View.VISIBLE);
                // Passes the milliseconds left in the fifteen-minute window: with off = 600 that
                // is 900000 - 600000 = 300000. The timer is kept on the holder so the next bind of
                // this row can cancel it.
                holder.countdownTimer = new CountdownTimer(holder.countdownText, 15 * 60 * 1000 - off * 1000, 1000, null);
                holder.countdownTimer.start();
            } else {
                holder.takeText.setVisibility(View.GONE);
                holder.refuseText.setVisibility(View.GONE);
                holder.stateText.setVisibility(View.VISIBLE);
                holder.countdownLayout.setVisibility(View.GONE);
                holder.stateText.setText("已弃单");
                holder.stateText.setBackgroundResource(R.drawable.background_order_pay_lost);
                holder.stateText.setTextColor(Color.parseColor("#545454"));
            }


            //2. status = 1
        } else if (reservation.getStatus() == 1) {
            // Status 1 and 2 rows are drawn identically and differ only in the listener class on
            // the details link. Both listeners read the reservation's order, so it must be set.
            holder.countdownLayout.setVisibility(View.GONE);
            holder.takeText.setVisibility(View.VISIBLE);
            holder.refuseText.setVisibility(View.VISIBLE);
            holder.stateText.setVisibility(View.GONE);
            holder.takeText.setText("已接单");
            holder.takeText.setTextColor(Color.parseColor("#93c452"));
            holder.refuseText.setText("查看订单详情 》");
            holder.takeText.setBackgroundResource(R.drawable.background_order_pay_green);
            holder.refuseText.setTextColor(Color.parseColor("#b50404"));
            holder.refuseText.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.refuseText.setOnClickListener(new AcceptedOrderDetailsListener(this, reservation));
            // Clearing this listener stops a recycled row from keeping the accept handler of a
            // pending reservation it showed earlier.
            holder.takeText.setOnClickListener(null);

            //3. status = 2
        } else if (reservation.getStatus() == 2) {
            holder.countdownLayout.setVisibility(View.GONE);
            holder.takeText.setVisibility(View.VISIBLE);
            holder.refuseText.setVisibility(View.VISIBLE);
            holder.stateText.setVisibility(View.GONE);
            holder.takeText.setText("已接单");
            holder.takeText.setTextColor(Color.parseColor("#93c452"));
            holder.refuseText.setText("查看订单详情 》");
            holder.takeText.setBackgroundResource(R.drawable.background_order_pay_green);
            holder.refuseText.setTextColor(Color.parseColor("#b50404"));
            holder.refuseText.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.refuseText.setOnClickListener(new FinishedOrderDetailsListener(this, reservation));
            holder.takeText.setOnClickListener(null);

            //4. status = 3,4
        } else if (reservation.getStatus() == 3) {
            holder.takeText.setVisibility(View.GONE);
            holder.refuseText.setVisibility(View.GONE);
            holder.stateText.setVisibility(View.VISIBLE);
            holder.countdownLayout.setVisibility(View.VISIBLE);
            holder.stateText.setText("已弃单");
            holder.stateText.setBackgroundResource(R.drawable.background_order_pay_lost);
            holder.stateText.setTextColor(Color.parseColor("#545454"));
        } else if (reservation.getStatus() == 4) {
            holder.takeText.setVisibility(View.GONE);
            holder.refuseText.setVisibility(View.GONE);
            holder.stateText.setVisibility(View.VISIBLE);
            holder.countdownLayout.setVisibility(View.VISIBLE);
            holder.stateText.setText("已弃单");
            holder.stateText.setBackgroundResource(R.drawable.background_order_pay_lost);
            holder.stateText.setTextColor(Color.parseColor("#545454"));
        }
        // A status outside 0 to 4 matches no branch, so a recycled row keeps the buttons and
        // labels from the reservation it last showed.
        return convertView;
    }
}
