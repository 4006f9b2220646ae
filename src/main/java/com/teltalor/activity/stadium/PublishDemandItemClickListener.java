/*
 * When a ground type is picked from the list, shows its name and sets that type's id on the
 * demand.
 */
package com.teltalor.activity.stadium;

import android.view.View;
import android.widget.AdapterView;

class PublishDemandItemClickListener implements AdapterView.OnItemClickListener {
	final PublishDemandActivity activity;

	PublishDemandItemClickListener(PublishDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// groundNames and typeIds are parallel arrays indexed by list position; both are built by
		// the load callback.
		activity.groundText.setText(activity.groundNames[position]);
		activity.demand.setTypeId(activity.typeIds.get(position));
	}
}
