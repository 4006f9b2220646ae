/*
 * Turns the chosen title-popup row back into a list mode and passes it to setListType; for
 * example, row 1 becomes mode 2.
 */
package com.teltalor.handler.activitylist;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener{
	
	final ActivityListFragment owner;
	
	FilterItemClickListener(ActivityListFragment owner){
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The default of 6 covers row 3 and any other position.
		int filterType = 6;

        switch (position){
            case 0:
                filterType = 1;
                break;
            case 1:
                filterType = 2;
                break;
            case 2:
                filterType = 3;
                break;
        }

        owner.setListType(filterType);
	}
}
