/*
 * Fills TradeInfoActivity from the first Payment of a trade-info reply. It stores the Payment as
 * tradeInfo and lets showTradeState pick the visible state. For a non-null Payment it writes the
 * name, cover, total, ticket count, phone, order number and dates, then binds the coupon list.
 * More than five coupons are shown collapsed to the first five, with a more box that counts the
 * rest.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.adapter.ReserveAdapter;
import com.teltalor.model.Payment;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class TradeInfoLoadCallback implements Response.Listener<ArrayList<Payment>> {

	final TradeInfoActivity activity;

	TradeInfoLoadCallback(TradeInfoActivity act) {
		activity = act;
	}

	@Override
	public void onResponse(ArrayList<Payment> result) {
		// get(0) needs a non-empty reply; a null element is allowed, and it skips all the filling
		// below.
		activity.tradeInfo = result.get(0);
		activity.showTradeState();
		if (activity.tradeInfo != null) {
			activity.fullList = activity.tradeInfo.getCoupons();

			activity.activityNameText.setText(activity.tradeInfo.getActivityName());
			ImageLoader.getInstance().displayImage(
					ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SPORT, activity.tradeInfo.getCoverImage()),
					activity.coverImage, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
			activity.costText.setText("总价：￥" + activity.tradeInfo.getTotalFee());
			activity.numText.setText(activity.fullList.size() + "张");
			activity.mobileText.setText(activity.tradeInfo.getPhoneNum());
			activity.tradeNoText.setText("订单编号：" + activity.tradeInfo.getOutTradeNo());
			activity.tradeTimeText.setText("预订时间："
					+ DateUtils.formatDate(activity.tradeInfo.getCreateTime()));
			activity.expireTimeText.setText("有效期截止："
					+ DateUtils.formatDate(activity.tradeInfo.getExpireTime()));
			// For example, 8 coupons put items 0 to 4 in collapsedList and the box counts 3 more;
			// 5 or fewer show all and hide the box.
			if (activity.fullList.size() > 5) {
				// collapsedList is appended to here, not cleared, so it should be empty before
				// this load.
				activity.collapsedList.addAll(activity.fullList.subList(0, 5));
				ReserveAdapter adapter = new ReserveAdapter(activity, activity.collapsedList);
				activity.listView.setAdapter(adapter);
				activity.moreCheckBox.setVisibility(View.VISIBLE);
				activity.moreCheckBox.setText("查看剩余" + String.valueOf(activity.fullList.size() - 5) + "张");
			} else {
				ReserveAdapter adapter = new ReserveAdapter(activity, activity.fullList);
				activity.listView.setAdapter(adapter);
				activity.moreCheckBox.setVisibility(View.GONE);
			}
		}
	}
}
