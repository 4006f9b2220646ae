/*
 * Lists the user's venue demands. Each row shows the sport, a stadium type for two sports, the
 * time slot, the amount, the venue and order counts, the publish time and an open or ended status.
 * Tapping a row opens that demand's response screen through StadiumDemandClickListener. Views are
 * cached in a StadiumDemandViewHolder kept as the row tag.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.VenueDemand;
import com.teltalor.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class StadiumDemandAdapter extends BaseAdapter {

    Context context;
    private ArrayList<VenueDemand> demands;
    private LayoutInflater inflater;

    public StadiumDemandAdapter(Context context, ArrayList<VenueDemand> demands) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.demands = demands;
    }

    @Override
    public int getCount() {
        return demands.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        StadiumDemandViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.stadium_my_demand_item, null);
            holder = new StadiumDemandViewHolder(this);
            holder.sport = (TextView) view.findViewById(R.id.sport);
            holder.ground = (TextView) view.findViewById(R.id.ground);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.num = (TextView) view.findViewById(R.id.num);
            holder.totalNum = (TextView) view.findViewById(R.id.total_num);
            holder.announceStatus = (TextView) view.findViewById(R.id.announce_status);
            holder.publishTime = (TextView) view.findViewById(R.id.demand_time);
            holder.takeNum = (TextView) view.findViewById(R.id.take_num);
            holder.touch = (LinearLayout) view.findViewById(R.id.touch);
            holder.stadiumType = (LinearLayout) view.findViewById(R.id.stadium_type);
            view.setTag(holder);
        } else {
            holder = (StadiumDemandViewHolder) view.getTag();
        }
        VenueDemand demand = demands.get(i);

        // After the label, the publish time reads as "yyyy-MM-dd(weekday) HH:mm", with the weekday
        // from DateUtils. createTime must be non-null here and below.
        holder.publishTime.setText(String.format("发布时间：%s(%s) %s", new SimpleDateFormat("yyyy-MM-dd").format(demand.getCreateTime()), DateUtils.getWeekDay(demand.getCreateTime()), new SimpleDateFormat("HH:mm").format(demand.getCreateTime())));
        holder.takeNum.setText("" + demand.getOrderNum());
        // Only sport ids 1 and 2 show the stadium type row. Visibility is set on every bind, so a
        // recycled row keeps no stale state, and a missing type clears the text.
        if (demand.getSportId() == 1 || demand.getSportId() == 2) {
            holder.stadiumType.setVisibility(View.VISIBLE);
            if (demand.getStadiumType() != null) {
                holder.ground.setText(demand.getStadiumType().getName());
            } else {
                holder.ground.setText("");
            }
        } else {
            holder.stadiumType.setVisibility(View.GONE);
        }
        holder.sport.setText(DataManager.getInstance().getSport(demand.getSportId()).getName());
        holder.num.setText(demands.get(i).getDemandAmount() + "块");
        // The slot shows the start date and weekday, then the start and end times, as in
        // "MM-dd(weekday) 18:00~20:00"; the end date is not shown.
        holder.time.setText(String.format("%s(%s) %s~%s", new SimpleDateFormat("MM-dd").format(demand.getStartTime()), DateUtils.getWeekDay(demand.getStartTime()), new SimpleDateFormat("HH:mm").format(demand.getStartTime()), new SimpleDateFormat("HH:mm").format(demand.getEndTime())));
        long createTime = demand.getCreateTime().getTime();
        long realTime = DateUtils.now().getTime();
        // The venue count is joined with the sport's name, looked up again from DataManager.
        holder.totalNum.setText("已发送至" + demand.getInquiryNum() + "家" + DataManager.getInstance().getSport(demand.getSportId()).getName() + "场馆");
        // inquiry stays open for 15 minutes after publishing
        if (createTime + 60 * 15 * 1000 > realTime) {
            // 60 * 15 * 1000 is 900000 ms. A demand created at 10:00 shows the red in-progress
            // status until 10:15 and the dark ended status after that. The status is judged
            // against DateUtils.now() at bind time, so it changes only when the row is rebound.
            holder.announceStatus.setText("询场中");
            holder.announceStatus.setBackgroundResource(R.drawable.background_activity_status_red);
        } else {
            holder.announceStatus.setText("已结束");
            holder.announceStatus.setBackgroundResource(R.drawable.background_activity_status_dark);
        }
        holder.touch.setOnClickListener(new StadiumDemandClickListener(this, demand));
        return view;
    }
}
