/*
 * Binds reservations to order rows that show the venue, the order details and a status-driven
 * control area. The control area has a 15-minute countdown while waiting for a venue reply (status
 * 0) or for payment (status 1). Each row holds its running countdown in a holder, and the timer is
 * cancelled before the row is rebound. In the payable state a click sends a payment-order request.
 * The reply is paid on a separate thread, whose result comes back through this adapter's handler
 * as a toast and a list refresh.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Reservation;
import com.teltalor.util.CountdownTimer;
import com.teltalor.util.DateUtils;
import com.teltalor.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderListAdapter extends BaseAdapter {

	Context context;
	/**
	 * Receives the payment result message that the pay thread posts after the Alipay call returns.
	 */
	Handler paymentHandler = new PayResultHandler2(this);

	private LayoutInflater inflater;
	private ArrayList<Reservation> orders;
	private DataManager venueDao = DataManager.getInstance();

	public OrderListAdapter(Context c, ArrayList<Reservation> data) {
		context = c;
		inflater = LayoutInflater.from(c);
		orders = data;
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
		OrderViewHolder2 holder = new OrderViewHolder2(this);
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.stadium_publish_needs_respons_item, null);

			holder.venue = (TextView)convertView.findViewById(R.id.venue);
			holder.venueAddress = (TextView)convertView.findViewById(R.id.venue_address);
			holder.venueDistance = (TextView)convertView.findViewById(R.id.venue_distance);

			holder.orderNum = (TextView)convertView.findViewById(R.id.orderNum);
			holder.sport = (TextView)convertView.findViewById(R.id.sport);
			holder.time = (TextView)convertView.findViewById(R.id.time);
			holder.ground = (TextView)convertView.findViewById(R.id.ground);

			holder.orderParent = (LinearLayout)convertView.findViewById(R.id.order_parent);
			holder.num = (TextView)convertView.findViewById(R.id.num);

			holder.pay = (TextView)convertView.findViewById(R.id.pay);
			holder.timeCount = (TextView)convertView.findViewById(R.id.time_count);
			holder.timeCountStatus = (TextView)convertView.findViewById(R.id.time_count_status);
			
			holder.orderDetail = (LinearLayout)convertView.findViewById(R.id.order_detail);
			holder.control = (LinearLayout)convertView.findViewById(R.id.control);
			holder.timeCountParent = (LinearLayout)convertView.findViewById(R.id.time_count_parent);
			
			holder.stadiumType = (LinearLayout)convertView.findViewById(R.id.stadium_type);
			
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder2) convertView.getTag();
		}

		// have to cancel the menored timer first before Re-assigning value to
		// holder.countDownTimer, or the limit time will be messed up in the
		// running timers
		if (holder.countDownTimer != null) {
			holder.countDownTimer.cancel();
			holder.countDownTimer = null;
		}
		// Clears any pay listener left from the reservation this recycled row showed before. Only
		// the payable branch below sets a new one.
		holder.control.setOnClickListener(null);

		Reservation r = orders.get(position);
		
		holder.venue.setText(r.getStadium().getName());
		
		// With no region, only the street address is shown.
		if(r.getStadium().getRegion()!=null){
			holder.venueAddress.setText(r.getStadium().getRegion().getName() + "  " + r.getStadium().getAddress());
		}else{
			holder.venueAddress.setText(r.getStadium().getAddress());
		}
		
		holder.venueAddress.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_inquiry_location),  null, null, null);
		// The distance text comes from the stadium's latitude and longitude.
		holder.venueDistance.setText(StringUtils.getDistanceKm(r.getStadium().getLat(), r.getStadium().getLng()));

		// Without an order, the whole order-detail block is hidden.
		if (r.getOrder() != null) {
			
			holder.orderNum.setText(r.getOrder().getCode());
			// Formats month-day, then the weekday in parentheses, then start and end as
			// hour:minute. SimpleDateFormat here uses the default locale.
			holder.time.setText(String.format("%s(%s) %s~%s",
					new SimpleDateFormat("MM-dd").format(r.getStartTime()),
					DateUtils.getWeekDay(r.getStartTime()),
					new SimpleDateFormat("HH:mm").format(r.getStartTime()),
					new SimpleDateFormat("HH:mm").format(r.getEndTime())));
			
			// The stadium-type row is shown only when a stadium exists and the demand names a
			// stadium type.
			if(r.getStadium()!=null){
				if(r.getDemand().getStadiumType()!=null){
					holder.ground.setText(r.getDemand().getStadiumType().getName());
					holder.stadiumType.setVisibility(View.VISIBLE);
				}else{
					holder.stadiumType.setVisibility(View.GONE);
				}
			}else{
				holder.stadiumType.setVisibility(View.GONE);
			}
			
			holder.num.setText("1块");
			// The sport name is looked up from the demand's sport id in the shared data manager.
			holder.sport.setText(venueDao.getSport(r.getDemand().getSportId()).getName());
			
			holder.orderParent.setVisibility(View.VISIBLE);
		}else{
			holder.orderParent.setVisibility(View.GONE);
		}

		Date createTime = r.getCreateTime();
		// Seconds elapsed since the reservation was created. The status branches compare this with
		// the 900-second limit.
		long diff =  (DateUtils.now().getTime() - createTime.getTime()) / 1000;
		
		// each step has a 15-minute (900 s) limit
		switch (r.getStatus()) {
		case 0:
			// 操作区
			holder.orderDetail.setVisibility(View.GONE);

			// Example: created 300 s ago gives a timer of 900000 − 300000 = 600000 ms, stepped
			// every 1000 ms. At 900 s or more, the row shows no vacancy instead.
			if (diff < 900) {
				holder.timeCountParent.setVisibility(View.VISIBLE);
				holder.timeCount.setVisibility(View.VISIBLE);
				holder.timeCountStatus.setText("后场馆未反馈则视为无空场");
				holder.pay.setText("场馆反馈中");
				holder.pay.setTextColor(Color.parseColor("#0070ab"));
				holder.control.setBackgroundResource(R.drawable.background_order_wait);
				holder.countDownTimer = new CountdownTimer(holder.timeCount,
						900000L
								- (diff * 1000), 1000, null);
				holder.countDownTimer.start();

			} else {
				holder.timeCountParent.setVisibility(View.GONE);
				holder.pay.setText("无空场信息");
				holder.pay.setTextColor(Color.parseColor("#545454"));
				holder.control.setBackgroundResource(R.drawable.background_order_pay_lost);
			}
			break;
		// Payment state. The 900-second window is measured from the order's creation time, not the
		// reservation's.
		case 1:

			//付款区
			holder.orderDetail.setVisibility(View.VISIBLE);
			Date paymentCreateTime = r.getOrder().getCreateTime();
			long payDiff =  (DateUtils.now().getTime() - paymentCreateTime.getTime()) / 1000;
			
			// The pay click listener is attached only inside this window. Example: an order 120 s
			// old gets 780000 ms on its timer.
			if (payDiff < 900) {
				holder.pay.setText("￥  " + Double.toString(r.getOrder().getPayAmount()) + "   去付款 》");
				holder.pay.setTextColor(Color.parseColor("#b50404"));
				holder.control.setBackgroundResource(R.drawable.background_order_pay);
				holder.timeCountParent.setVisibility(View.VISIBLE);
				holder.timeCount.setVisibility(View.VISIBLE);
				holder.timeCountStatus.setText("后未支付则视为放弃该订单");
				
				holder.countDownTimer = new CountdownTimer(
								holder.timeCount,
								900000L - payDiff * 1000, 1000,
								null);
				
				holder.countDownTimer.start();
				
				holder.control.setOnClickListener(new PayClickListener2(this, r));
				
			} else {
				// When the window has passed, the status line stays visible but the countdown text
				// is hidden.
				holder.timeCountParent.setVisibility(View.VISIBLE);
				holder.timeCount.setVisibility(View.GONE);
				holder.timeCountStatus.setText("您未在规定时间内支付");
				holder.pay.setText("订单已失效");
				holder.pay.setTextColor(Color.parseColor("#545454"));
				holder.control.setBackgroundResource(R.drawable.background_order_pay_lost);
			}
			break;
			
		// Paid state. It shows the amount with a completion label and no countdown.
		case 2:
			//已完成区
			holder.orderDetail.setVisibility(View.VISIBLE);
			
			holder.pay.setText("￥  " + Double.toString(r.getOrder().getPayAmount()) + "   支付完成");
			holder.pay.setTextColor(Color.parseColor("#b50404"));
			holder.control.setBackgroundResource(R.drawable.background_order_pay);
			holder.timeCountParent.setVisibility(View.GONE);
			break;
		// Status 4 shows the same no-vacancy look as an expired status 0.
		case 4:
			holder.orderDetail.setVisibility(View.GONE);
			holder.timeCountParent.setVisibility(View.GONE);
			holder.pay.setText("无空场信息");
			holder.pay.setTextColor(Color.parseColor("#545454"));
			holder.control.setBackgroundResource(R.drawable.background_order_pay_lost);
			break;
		default:
			break;
		}
		
		return convertView;
	}

}
