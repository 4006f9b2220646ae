/*
 * Handles a successful unclap request sent by ShowPhotoFragment.toggleClap. It shows a toast and
 * restores the unclapped look: text hidden, clap icon shown on the outlined background. The
 * response list is never read.
 */
package com.teltalor.fragment;

import android.view.View;

import com.teltalor.R;

import java.util.ArrayList;

class ClapCancelCallback implements com.android.volley.Response.Listener<ArrayList<Integer>> {
    final ShowPhotoFragment owner;

    ClapCancelCallback(ShowPhotoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ArrayList<Integer> response) {
        owner.showToast( "取消喝彩成功" );
        owner.clapText.setVisibility(View.GONE);
        owner.clapImage.setVisibility(View.VISIBLE);
        owner.clapImage.setBackgroundResource(R.drawable.icon_clap);
        owner.clapLayout.setBackgroundResource(R.drawable.background_round_white_line_dp);
    }
}
