/*
 * Handles a successful request that removes the stadium from favourites. It shows a centred custom
 * toast, deletes the stadium from the local favourites and switches the button image. It then
 * decrements followState and posts a Frame event.
 */
package com.teltalor.activity.stadium;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.event.Frame;

import de.greenrobot.event.EventBus;

class StadiumFocusSuccessCallback implements Response.Listener<Object> {
	final StadiumDetailsActivity activity;

	StadiumFocusSuccessCallback(StadiumDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View toastView = inflater.inflate(R.layout.stadium_details_attention,
            (ViewGroup) activity.findViewById(R.id.llToast));
        TextView tvTextToast = (TextView) toastView
            .findViewById(R.id.tvTextToast);
        tvTextToast.setText("取消收藏");
        // The local favourites are updated only here, after the server has confirmed.
        activity.dao.removeFavStadium(activity.stadium);
        activity.toast2 = new Toast(activity.getApplicationContext());
        activity.toast2.setGravity(Gravity.CENTER, 0, 0);
        activity.toast2.setDuration(Toast.LENGTH_SHORT);
        activity.toast2.setView(toastView);
        activity.toast2.show();
        activity.followButton.setBackgroundResource(R.drawable.stadium_focus);
        // followState drops by one here and rises by one in the matching save callback; the click
        // listener treats 0 as the state that sends an unfollow.
        activity.followState--;
        activity.followButton.setClickable(true);
        // Posting a Frame on the default EventBus notifies any subscribers registered for that
        // event type.
        EventBus.getDefault().post(new Frame());
	}
}
