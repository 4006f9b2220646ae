/*
 * Runs on the UI thread after a load succeeds. It puts the size of the whole received list into
 * the title, then installs a new adapter built from that list and the activity's flag.
 */
package com.teltalor.activity;

import com.teltalor.adapter.ClapListAdapter2;

import java.util.List;

class ClapListRefreshTask implements Runnable {
	final ClapListSuccessListener outer;
	final List list;
	
	ClapListRefreshTask(ClapListSuccessListener a, List l){
		outer = a;
		list = l;
	}
	@Override
	public void run() {
		outer.activity.titleText.setText("报名的人（"+list.size()+"）");
		outer.activity.clapAdapter=new ClapListAdapter2(outer.activity,list,outer.activity.flag);
		outer.activity.listView
				.setAdapter(outer.activity.clapAdapter);
	}
}
