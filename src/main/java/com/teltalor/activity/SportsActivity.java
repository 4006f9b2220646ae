/*
 * Hosts ActivityListFragment under a layout without a title bar. It forwards the "action" and
 * "groupId" extras, each defaulting to 0, to the fragment's factory.
 */
package com.teltalor.activity;

import android.os.Bundle;

import com.teltalor.R;
import com.teltalor.handler.activitylist.ActivityListFragment;

public class SportsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container_without_title);
		
		int action = getIntent().getIntExtra("action", 0);
		int groupId = getIntent().getIntExtra("groupId", 0);
		
		dao.hasLoginInfo();
		// Added once in onCreate, with no back stack entry, so back closes the whole activity.
		getSupportFragmentManager().beginTransaction().add(R.id.container, ActivityListFragment.newInstance(action, groupId)).commit();
	}
}
