/*
 * Handles a successful collect toggle request. The local isSubscribed flag decides which way the
 * toggle went, and the icon, flag and toast are switched to the opposite state.
 */
package com.teltalor.activity.activity;

import com.teltalor.R;
import com.teltalor.event.Wrapper;
import com.teltalor.view.dialog.NoticeDialog;

import java.util.ArrayList;

class CollectCallback implements com.android.volley.Response.Listener<ArrayList<Integer>> {
    final ActivityDetailActivity activity;

    CollectCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Integer> result) {
        // The flag still holds the state from before the request, so 1 means the collection was
        // just removed; it is flipped here to match.
        if (activity.activity.getIsSubscribed() == 1) {
            //已收藏
            activity.collectImage.setImageResource(R.drawable.activity_collect);
            activity.activity.setIsSubscribed(0);
            // Posts a new Wrapper on the default EventBus so any subscriber to Wrapper learns of
            // the change.
            de.greenrobot.event.EventBus.getDefault().post(new Wrapper());
            activity.showToast("取消收藏成功");
        } else {
            // The notice shows only while the dao reports a first collection. Confirming it calls
            // markFirstSubscribed through CollectSuccessDialogListener.
            if (activity.dao.isFirstSubscribed()) {
                NoticeDialog noticeDialog = new NoticeDialog(activity, "收藏成功",
                        "请到“个人-我的活动”查看", new CollectSuccessDialogListener(this));
                noticeDialog.show();
            }
            activity.collectImage.setImageResource(R.drawable.activity_collect_clicked);
            activity.activity.setIsSubscribed(1);
            de.greenrobot.event.EventBus.getDefault().post(new Wrapper());
            activity.showToast("收藏成功");
        }
    }
}
