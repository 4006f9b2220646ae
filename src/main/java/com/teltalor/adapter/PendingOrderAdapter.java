/*
 * Binds a list of orders into rows that all follow one adapter-wide orderStatus. Unpaid rows show
 * a countdown and a pay button, and paid or used rows show fixed text. The pay button starts a
 * chain: PayClickListener requests the order, PayOrderCallback starts AlipayThread, and the result
 * returns through the handler field to PayResultHandler, which toasts and refreshes this adapter.
 * Those helpers reach context and handler through package-private fields. The handler binds to the
 * Looper of the thread that constructs the adapter.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.model.Order;
import com.teltalor.util.CountdownTimer;
import com.teltalor.util.DateUtils;
import com.teltalor.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class PendingOrderAdapter extends BaseAdapter {

	/**
	 * Package-private so the pay helpers can show toasts, and so AlipayThread can cast it to an
	 * Activity.
	 */
	Context context;

	private LayoutInflater inflater;
	private ArrayList<Order> orders;
	/**
	 * Chooses the switch branch in getView for every row, not per order.
	 */
	private int orderStatus;
	// 0 待付款
	// 1 待使用
	// 2 已使用
	Handler handler = new PayResultHandler(this);

	public PendingOrderAdapter(Context context, ArrayList<Order> orders,
			int orderStatus) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.orders = orders;
		this.orderStatus = orderStatus;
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

	/**
	 * A row is inflated and its views looked up only when convertView is null. A reused row gets
	 * its cached holder back from the tag, so every bind must reset whatever a previous order set.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PendingVenueView holder = new PendingVenueView(this);

		View row = convertView;

		if (row == null) {
			row = inflater.inflate(
					R.layout.stadium_publish_needs_respons_my_order, null);

			holder.orderNumText = (TextView) row.findViewById(R.id.orderNum);
			holder.venueText = (TextView) row.findViewById(R.id.venue);
			holder.sportText = (TextView) row.findViewById(R.id.sport);
			holder.groundText = (TextView) row.findViewById(R.id.ground);
			holder.timeText = (TextView) row.findViewById(R.id.time);
			holder.numText = (TextView) row.findViewById(R.id.num);
			holder.payText = (TextView) row.findViewById(R.id.pay);
			holder.addressText = (TextView) row.findViewById(R.id.venue_address);
			holder.distanceText = (TextView) row.findViewById(R.id.venue_distance);
			holder.countStatusText = (TextView) row.findViewById(R.id.time_count_status);
			holder.countText = (TextView) row.findViewById(R.id.time_count);
			holder.controlLayout = (LinearLayout) row.findViewById(R.id.control);
			holder.stadiumTypeLayout = (LinearLayout) row.findViewById(R.id.stadium_type);
			holder.countParentLayout = (LinearLayout) row.findViewById(R.id.time_count_parent);

			row.setTag(holder);
		} else
			holder = (PendingVenueView) row.getTag();

		// 主要用来避免刷新重复创建CountdownTimer对象
		if (holder.countdownTimer != null) {
			holder.countdownTimer.cancel();
			holder.countdownTimer = null;
		}
		// Cleared first, so a reused row never keeps a previous order's pay listener. Only the
		// payable branch sets a new one.
		holder.controlLayout.setOnClickListener(null);

		Order order = orders.get(position);
		holder.orderNumText.setText(order.getCode());
		holder.venueText.setText(order.getInquiry().getStadium().getName());
		holder.numText.setText(order.getNumber() + "块");

		// A missing region falls back to the address alone. Otherwise the region name and address
		// are joined by two spaces.
		if (order.getInquiry().getStadium().getRegion() != null) {
			holder.addressText.setText(order.getInquiry().getStadium().getRegion()
					.getName()
					+ "  "
					+ order.getInquiry().getStadium().getAddress());
		} else {
			holder.addressText.setText(order.getInquiry().getStadium().getAddress());
		}

		/*
		 * 加入图标资源
		 */
		Drawable drawable = context.getResources().getDrawable(
				R.drawable.icon_inquiry_location);

		holder.addressText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,
				null);

		holder.distanceText.setText(StringUtils.getDistanceKm(order.getInquiry()
				.getStadium().getLat(), order.getInquiry().getStadium()
				.getLng()));

		// Sport ids 1 and 2 show the stadium-type row; any other id hides it.
		if (order.getInquiry().getStadium().getSportId() == 1
				|| order.getInquiry().getStadium().getSportId() == 2) {
			holder.stadiumTypeLayout.setVisibility(View.VISIBLE);
		} else {
			holder.stadiumTypeLayout.setVisibility(View.GONE);
		}

		if (order.getInquiry().getStadium() != null) {
			// groundText changes only when the demand has a stadium type, and otherwise keeps its
			// current text.
			if (order.getInquiry().getDemand().getStadiumType() != null) {
				holder.groundText.setText(order.getInquiry().getDemand()
						.getStadiumType().getName());
			}
		} else {
			holder.stadiumTypeLayout.setVisibility(View.GONE);
		}

		holder.sportText.setText(order.getInquiry().getStadium().getSport().getName());
		// Produces "MM-dd(weekday) HH:mm~HH:mm", with the date, weekday and start time taken from
		// the start time and the end time from the end time.
		holder.timeText.setText(String.format("%s(%s) %s~%s",
				new SimpleDateFormat("MM-dd").format(order.getStartTime()),
				DateUtils.getWeekDay(order.getStartTime()),
				new SimpleDateFormat("HH:mm").format(order.getStartTime()),
				new SimpleDateFormat("HH:mm").format(order.getEndTime())));

		// 该订单15分钟后无人付款就以取消订单
		// 15分钟 = 15 * 60 * 1000
		long leftTime = 900000;
		// This is elapsed time since the order was created, not the current clock. Example: an
		// order made 10 minutes ago gives 600000 ms, below the 900000 ms limit, so the countdown
		// starts at 300000 ms.
		long currentTime = DateUtils.now().getTime()
				- order.getCreateTime().getTime();
		
		long updateDiv = DateUtils.now().getTime() - 
				order.getInquiry().getUpdateTime().getTime();

		int status = order.getStatus();
		
		// An orderStatus outside 0 to 2 skips all three branches, so only the common fields are
		// set.
		switch (orderStatus) {
		case 0:
			// +++ 待付款START +++
			// 超出15分钟，该订单置灰已失效
			if (currentTime > leftTime) {
				// The test is strictly greater, so an order exactly 900000 ms old is still
				// payable.
				holder.countStatusText.setText("您未在规定时间内支付");
				holder.payText.setText("￥  " + Double.toString(order.getPayAmount())
						+ "   订单已失效");
				holder.payText.setTextColor(Color.parseColor("#545454"));
				holder.controlLayout
						.setBackgroundResource(R.drawable.background_order_pay_lost);
			} else {
				holder.countStatusText.setText("后未支付则视为放弃该订单");
				holder.payText.setText("￥  " + Double.toString(order.getPayAmount())
						+ "   去付款 》");

				holder.payText.setTextColor(Color.parseColor("#b50404"));
				holder.controlLayout
						.setBackgroundResource(R.drawable.background_order_pay);

				// 订单计时
				holder.countdownTimer = new CountdownTimer(holder.countText, leftTime - currentTime,
						1000, null);
				// The timer gets the remaining milliseconds and a 1000 ms step. The click listener
				// set just after it is the only one any branch installs.
				holder.countdownTimer.start();

				// 待付款，有点击事件
				holder.controlLayout.setOnClickListener(new PayClickListener(this, order));
			}

			break;

		case 1:
			// +++ 待使用 START +++
			holder.payText.setTextColor(Color.parseColor("#545454"));
			holder.payText.setText("￥  " + Double.toString(order.getPayAmount())
					+ "   已付款");
			holder.controlLayout.setBackgroundResource(R.drawable.background_order_pay_lost);
			// Only the countdown number is hidden, while the status text below still shows.
			holder.countText.setVisibility(View.GONE);
			holder.countStatusText.setText("运动结束后12小时将默认为已使用");

			break;

		case 2:
			// +++ 已使用 START +++
			holder.payText.setTextColor(Color.parseColor("#545454"));
			holder.payText.setText("￥  " + Double.toString(order.getPayAmount())
					+ "   已使用");
			holder.controlLayout.setBackgroundResource(R.drawable.background_order_pay_lost);

			// Hides the whole countdown area, status text included.
			holder.countParentLayout.setVisibility(View.GONE);

			break;
		}

		return row;
	}

}
