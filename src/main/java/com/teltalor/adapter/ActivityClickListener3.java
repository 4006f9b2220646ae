/*
 * Opens ActivityDetailActivity for the activity a MineAdapter activity row shows. It passes the
 * activity's id as "activityId" and its cover image as "cover_image", and starts the screen
 * through the adapter's MineActivity, which also serves as the Context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.model.Activity2;

//活动的item
class ActivityClickListener3 implements View.OnClickListener{
	final Activity2 activityItem;
	final MineAdapter adapter;
	ActivityClickListener3(MineAdapter adapter,Activity2 activityItem){
		this.adapter=adapter;
		this.activityItem=activityItem;
	}
	@Override
	public void onClick(View v){
		adapter.activity.startActivity(new Intent(adapter.activity, ActivityDetailActivity.class)
		.putExtra("activityId", activityItem.getId())
		.putExtra("cover_image", activityItem.getCoverImage()));
	}
}
