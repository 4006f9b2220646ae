/*
 * Handles the first page for every mode except 5 and 7, using adapter. Unlike the event version,
 * it leaves header alone when rows arrive and chooses its empty state only between mode 0 and all
 * other modes.
 */
package com.teltalor.handler.activitylist;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.Date;
import java.util.List;

class FirstPageListSuccessCallback implements Response.Listener<Object>{
	
	final ActivityListFragment owner;
	
	FirstPageListSuccessCallback(ActivityListFragment owner){
		this.owner = owner;
	}

	@Override
	public void onResponse(Object tmpList) {
        List<Activity2> response = (List<Activity2>)tmpList;

        if (response.size()>0){

            owner.listView.setVisibility(View.VISIBLE);
            owner.no_activity.setVisibility(View.GONE);

            // Exactly pageSize rows (20 of 20) call setPullLoadEnable again; a short page, such as
            // 12 rows, calls listView.c().
            if (response.size() >= owner.pageSize && response.size() <= owner.pageSize){
                owner.listView.setPullLoadEnable(owner);
            }else{
                owner.listView.c();
            }
            // Resetting to 0 makes the next g() request page 1.
            owner.pageIndex = 0;
            owner.items.clear();
            owner.listView.a(new Date());

            owner.items.addAll(response);
            owner.adapter.notifyDataSetChanged();
        }else{
            // Empty page: mode 0 shows group_activity with the header, and every other mode shows
            // myself and hides the header.
            if (owner.activityType == 0 ){
                owner.listView.setVisibility(View.GONE);
                owner.no_activity.setVisibility(View.VISIBLE);
                owner.myself.setVisibility(View.GONE);
                owner.group_activity.setVisibility(View.VISIBLE);
                owner.no_match.setVisibility(View.GONE);
                owner.header.setVisibility(View.VISIBLE);

            }else {
                owner.listView.setVisibility(View.GONE);
                owner.no_activity.setVisibility(View.VISIBLE);
                owner.myself.setVisibility(View.VISIBLE);
                owner.group_activity.setVisibility(View.GONE);
                owner.no_match.setVisibility(View.GONE);
                owner.header.setVisibility(View.GONE);
            }
        }
	}
}
