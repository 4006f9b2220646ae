/*
 * Stores the loaded stadium, binds it to the details screen and fills up to three ground-type
 * labels from its types. When it has no types, the whole type row is hidden.
 */
package com.teltalor.activity.stadium;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.model.Stadium;

class StadiumDetailsLoadCallback implements Response.Listener<Object> {
	final StadiumDetailsActivity activity;

	StadiumDetailsLoadCallback(StadiumDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		activity.stadium = (Stadium) result;
		activity.bindData();
		if(activity.stadium.getTypes()!=null &&activity.stadium.getTypes().size()!=0){
			// Only labels for types that exist are made visible: with 2 types, type1Text and
			// type2Text show the first two names and type3Text is left untouched. With more than 3
			// types no case matches and no label changes.
			switch (activity.stadium.getTypes().size()){
				case 1:
					activity.type1Text.setText(activity.stadium.getTypes().get(0).getName());
					activity.type1Text.setVisibility(View.VISIBLE);
					break;
				case 2:
					activity.type1Text.setText(activity.stadium.getTypes().get(0).getName());
					activity.type2Text.setText(activity.stadium.getTypes().get(1).getName());
					activity.type2Text.setVisibility(View.VISIBLE);
					activity.type1Text.setVisibility(View.VISIBLE);
					break;
				case 3:
					activity.type1Text.setText(activity.stadium.getTypes().get(0).getName());
					activity.type2Text.setText(activity.stadium.getTypes().get(1).getName());
					activity.type3Text.setText(activity.stadium.getTypes().get(2).getName());
					activity.type1Text.setVisibility(View.VISIBLE);
					activity.type2Text.setVisibility(View.VISIBLE);
					activity.type3Text.setVisibility(View.VISIBLE);
					break;
			}
		}else{
			// A null or empty type list hides the row instead of leaving the labels blank.
			activity.groundTypeLayout.setVisibility(View.GONE);
		}
	}
}
