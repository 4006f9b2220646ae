/*
 * Reloads TradeInfoActivity from a fresh trade-info reply in the same way as
 * TradeInfoLoadCallback. It also clears the collapsed list first, shows refunded tickets and ends
 * the pull-to-refresh. With finishWhenDone at 0 it closes the activity afterwards.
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

class TradeInfoRefreshCallback implements Response.Listener<ArrayList<Payment>> {

	final TradeInfoActivity activity;
	/**
	 * 0 finishes the activity after a successful refresh; any other value keeps it open.
	 */
	final int finishWhenDone;

	TradeInfoRefreshCallback(TradeInfoActivity act, int done) {
		activity = act;
		finishWhenDone = done;
	}

	@Override
	public void onResponse(ArrayList<Payment> result) {
		activity.tradeInfo = result.get(0);
		// A null first Payment shows the unknown-result state, as the first load does; a Payment
		// brings the trade back.
		activity.showTradeState();
		// Even with a null Payment the refresh spinner has to stop before returning, or it would
		// keep spinning.
		if (activity.tradeInfo == null) {
			if (activity.scrollView.isRefreshing()) {
				activity.scrollView.onRefreshComplete();
			}
			return;
		}
		activity.fullList = activity.tradeInfo.getCoupons();
		// Cleared before refilling, so that repeated refreshes do not stack items: two refreshes
		// of 8 coupons still leave 5.
		activity.collapsedList.clear();

		activity.activityNameText.setText(activity.tradeInfo.getActivityName());
		ImageLoader.getInstance().displayImage(
				ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SPORT, activity.tradeInfo.getCoverImage()),
				activity.coverImage, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
		activity.costText.setText("总价：￥" + activity.tradeInfo.getTotalFee());
		activity.numText.setText(activity.fullList.size() + "张");
		activity.mobileText.setText(activity.tradeInfo.getPhoneNum());
		activity.tradeNoText.setText("订单编号：" + activity.tradeInfo.getOutTradeNo());
		activity.tradeTimeText
				.setText("预订时间：" + DateUtils.formatDate(activity.tradeInfo.getCreateTime()));
		activity.expireTimeText.setText("有效期截止："
				+ DateUtils.formatDate(activity.tradeInfo.getExpireTime()));
		// Same collapse rule as the first load: more than 5 coupons show the first 5 and a count
		// of the rest.
		if (activity.fullList.size() > 5) {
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
		// Refunded tickets show only when cancelQuantity is above 0; for example 2 shows the count
		// 2 with cancelFee, while 0 hides the layout.
		if (activity.tradeInfo.getCancelQuantity() > 0) {
			activity.backMoneyLayout.setVisibility(View.VISIBLE);
			activity.backMoneyText.setText("已退订" + activity.tradeInfo.getCancelQuantity()
					+ "张券，总价 ￥" + activity.tradeInfo.getCancelFee());
		} else {
			activity.backMoneyLayout.setVisibility(View.GONE);
		}
		if (activity.scrollView.isRefreshing()) {
			activity.scrollView.onRefreshComplete();
		}
		// Runs last, after the view update and the spinner stop, and only once the refresh has
		// succeeded.
		if (finishWhenDone == 0) {
			activity.finish();
		}
	}
}
