/*
 * Opens PublishDemandActivity, prefilled for this stadium, when dao reports saved login info.
 * Otherwise it shows a toast and opens LoginActivity.
 */
package com.teltalor.activity.stadium;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.login.LoginActivity;
import com.teltalor.model.StadiumType;

import java.util.ArrayList;

class StadiumPublishDemandClickListener implements View.OnClickListener {
    final StadiumDetailsActivity activity;

    StadiumPublishDemandClickListener(StadiumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dao.hasLoginInfo()) {
            ArrayList<Integer> typeIdList = new ArrayList<Integer>();
            Intent intent = new Intent();
            intent.putExtra("sport_id", activity.venueId);
            // The id is concatenated to a String extra, not put as a number.
            intent.putExtra("stadium_ids", "" + activity.stadium.getId());
            intent.putExtra("venue_name", activity.stadium.getName());
            // A null or empty type list sends typeIds as an empty string.
            if (activity.stadium.getTypes() == null || activity.stadium.getTypes().size() == 0) {
                intent.putExtra("typeIds", "");
            } else {
                // Duplicate type ids are skipped. For example, types with ids 3, 5, 3 give the
                // string "[3, 5]" from ArrayList.toString.
                for (StadiumType stadiumType : activity.stadium.getTypes()) {
                    if (!typeIdList.contains(stadiumType.getId())) {
                        typeIdList.add(stadiumType.getId());
                    }
                }
                intent.putExtra("typeIds", typeIdList.toString());
            }
            // wayIn is a fixed 6 for this entry point.
            intent.putExtra("wayIn", 6);
            intent.setClass(activity, PublishDemandActivity.class);
            activity.startActivity(intent);
        } else {
            activity.showToast("请先登录再操作");
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
