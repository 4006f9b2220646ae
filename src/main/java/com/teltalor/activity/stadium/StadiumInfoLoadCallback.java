/*
 * Fills the details screen once the stadium loads. It stores the Stadium, sets followState and the
 * follow button drawable from isFollowed(), then calls bindData. Last, it shows one type label for
 * each type, up to three.
 */
package com.teltalor.activity.stadium;

import android.view.View;

import com.teltalor.R;
import com.teltalor.model.Stadium;

class StadiumInfoLoadCallback implements com.android.volley.Response.Listener<Object> {
    final StadiumDetailsActivity activity;

    StadiumInfoLoadCallback(StadiumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

        activity.stadium = (Stadium) response;
        // followState 0 goes with the focus drawable and 1 with the unfocus drawable; keep each
        // pair together.
        if(!activity.isFollowed()){
            activity.followState=0;
            activity.followButton.setBackgroundResource(R.drawable.stadium_focus);
        }else{
            activity.followState=1;
            activity.followButton.setBackgroundResource(R.drawable.stadium_unfocus);
        }
        // bindData runs after stadium is assigned, since it reads the new value.
        activity.bindData();
        // With null or no types the whole groundTypeLayout is hidden, and type1Text to type3Text
        // are left as they are.
        if(activity.stadium.getTypes() == null || activity.stadium.getTypes().size() == 0){
            activity.groundTypeLayout.setVisibility(View.GONE);
        }else{
            // The size picks how many labels get a name and become visible. For example, two types
            // fill and show type1Text and type2Text. Sizes above three match no case and leave the
            // labels untouched.
            switch (activity.stadium.getTypes().size()){
                case 1:
                    activity.type1Text.setText(activity.stadium.getTypes().get(0).getName());
                    activity.type1Text.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    activity.type1Text.setText(activity.stadium.getTypes().get(0).getName());
                    activity.type2Text.setText(activity.stadium.getTypes().get(1).getName());
                    activity.type2Text.setVisibility(View.VISIBLE);
                    activity.type1Text.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    activity.type1Text.setText(activity.stadium.getTypes().get(0).getName());
                    activity.type2Text.setText(activity.stadium.getTypes().get(1).getName());
                    activity.type3Text.setText(activity.stadium.getTypes().get(2).getName());
                    activity.type1Text.setVisibility(View.VISIBLE);
                    activity.type2Text.setVisibility(View.VISIBLE);
                    activity.type3Text.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
