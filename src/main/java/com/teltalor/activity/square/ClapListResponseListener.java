/*
 * Applies a fetched clap list to ShowCommentActivity. It stores the list in showImages and on the
 * show, and hides the clap row when the list is empty. It shows a count label only above six claps
 * and rebinds the avatar grid with a fresh adapter. It then styles the clap button from the show's
 * clapped flag and posts a PageGroup on the default EventBus.
 */
package com.teltalor.activity.square;

import android.view.View;

import de.greenrobot.event.EventBus;
import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.adapter.ClapAvatarAdapter;
import com.teltalor.event.PageGroup;
import com.teltalor.model.Clap;

import java.util.ArrayList;

class ClapListResponseListener implements Response.Listener<ArrayList<Clap>> {

    final ShowCommentActivity activity;

    ClapListResponseListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Clap> result) {
        activity.showImages = result;
        if (activity.showImages.size() == 0) {
            activity.clapLayout.setVisibility(View.GONE);
        } else {
            activity.clapLayout.setVisibility(View.VISIBLE);
        }

        // Example: 7 claps shows "7 喝彩". Six or fewer make the label INVISIBLE, which keeps its
        // space in the layout, unlike GONE.
        if (activity.showImages.size() > 6) {
            activity.clapNum.setVisibility(View.VISIBLE);
            activity.clapNum.setText(activity.showImages.size() + " 喝彩");
        } else {
            activity.clapNum.setVisibility(View.INVISIBLE);
        }

        activity.show.setClaps(activity.showImages);
        activity.imageAdapter = new ClapAvatarAdapter(activity, activity.showImages);
        activity.gridView.setAdapter(activity.imageAdapter);
        activity.imageAdapter.notifyDataSetChanged();

        // A clapped value of 1 selects the clapped style. ClapSuccessTask and
        // UnclapResponseListener set this flag.
        if (activity.show.getClapped() == 1) {
            activity.clapDetails.setText("喝彩了");
            activity.clapImage.setVisibility(View.GONE);
            activity.clapDetails.setVisibility(View.VISIBLE);
            activity.clapButton.setBackgroundResource(R.drawable.background_round_be7f07);
        } else {
            activity.clapDetails.setVisibility(View.GONE);
            activity.clapImage.setVisibility(View.VISIBLE);
            activity.clapImage.setBackgroundResource(R.drawable.icon_clap);

            activity.clapButton.setBackgroundResource(R.drawable.background_round_white_line_dp);
        }
        // Hands a PageGroup with showId and the new claps to EventBus.getDefault().post.
        EventBus.getDefault().post(new PageGroup(activity.showId, activity.showImages));
    }
}
