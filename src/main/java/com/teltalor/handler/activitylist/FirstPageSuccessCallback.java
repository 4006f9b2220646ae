/*
 * Handles the first page for mode 5: it replaces items, resets pageIndex to 0 and notifies
 * adapter, with no empty-state layout.
 */
package com.teltalor.handler.activitylist;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.Date;
import java.util.List;

class FirstPageSuccessCallback implements Response.Listener<Object>{
	
	final ActivityListFragment owner;
	
	FirstPageSuccessCallback(ActivityListFragment owner){
		this.owner = owner;
	}

	@Override
	public void onResponse(Object tmpList) {
        List<Activity2> response = (List<Activity2>)tmpList;

        // An empty page has 0 rows, not pageSize, so it clears the list and calls listView.c().
        if (response.size() >= owner.pageSize && response.size() <= owner.pageSize){
            owner.listView.setPullLoadEnable(owner);
        }else{
            owner.listView.c();
        }
        owner.pageIndex = 0;
        owner.items.clear();
        owner.listView.a(new Date());

        owner.items.addAll(response);
        owner.adapter.notifyDataSetChanged();
	}
}
