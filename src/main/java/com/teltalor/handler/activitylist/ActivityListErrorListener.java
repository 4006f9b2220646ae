package com.teltalor.handler.activitylist;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

import java.util.Date;

/**
 * Shared error handler for every list request.
 */
class ActivityListErrorListener implements w {
	
	final ActivityListFragment owner;
	
	ActivityListErrorListener(ActivityListFragment owner){
		this.owner = owner;
	}

	@Override
	public void a(ac error) {

        // These run for every failure, before the status is examined.
        owner.listView.d();
        owner.listView.a(new Date());

        m networkResponse = error.a;
        if (networkResponse != null){
            // A 404 is treated as an empty list: items are cleared and the adapter is notified.
            if(networkResponse.a == 404){
                owner.listView.c();

                owner.items.clear();
                owner.adapter.notifyDataSetChanged();
            }else{

                owner.showToast("服务器错误");
            }
        }else{
            owner.showToast("无法连接到服务器");
        }
	}
}
