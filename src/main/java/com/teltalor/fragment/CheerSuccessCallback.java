/*
 * Success handler for the clap request. It ignores the returned id list, marks the current show as
 * clapped, and switches the clap button from its image to white text on a new background.
 */
package com.teltalor.fragment;

import android.graphics.Color;
import android.view.View;

import com.android.volley.Response;
import com.teltalor.R;

import java.util.ArrayList;

class CheerSuccessCallback implements Response.Listener<ArrayList<Integer>> {
	
	final CheerClickListener owner;
	
	CheerSuccessCallback(CheerClickListener owner){
		this.owner = owner;
	}

	@Override
	public void onResponse(ArrayList<Integer> endIds) {
        owner.owner.showToast("喝彩成功");
        owner.owner.currentShow.setClapped(1);

        owner.owner.clapText.setText("喝彩了");
        owner.owner.clapText.setTextColor(Color.parseColor("#ffffff"));
        owner.owner.clapText.setVisibility(View.VISIBLE);
        // The image is hidden while the text is shown, so the button displays only the label.
        owner.owner.clapImage.setVisibility(View.GONE);
        owner.owner.clapLayout.setBackgroundResource(R.drawable.background_round_be7f07);				
	}
}
