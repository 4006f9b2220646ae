/*
 * Swaps the fragment in the boss screen's container when a tab radio button is checked. It uses
 * the activity's fragment manager and the two fragments the activity already holds, one for each
 * tab.
 */
package com.teltalor.activity.stadium;

import android.widget.RadioGroup;

import com.teltalor.R;

class BossTabCheckListener implements RadioGroup.OnCheckedChangeListener {

	final BossActivity activity;

	BossTabCheckListener(BossActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other checked id, including -1 when the group is cleared, leaves the container as it
		// is.
		switch (checkedId) {
			case R.id.radio_left:
				activity.fragmentManager.beginTransaction()
						.replace(R.id.container, activity.orderFragment)
						.commit();
				break;

			case R.id.radio_right:
				activity.fragmentManager.beginTransaction()
						.replace(R.id.container, activity.inquiryFragment)
						.commit();
				break;
		}
	}
}
