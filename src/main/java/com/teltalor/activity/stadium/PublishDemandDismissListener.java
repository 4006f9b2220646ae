/*
 * When the time dialog closes, copies the chosen start and end times into the demand. It also
 * shows the arrow next to the time text only when real time text is shown.
 */
package com.teltalor.activity.stadium;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import java.util.Date;

class PublishDemandDismissListener implements DialogInterface.OnDismissListener {
	final PublishDemandActivity activity;

	PublishDemandDismissListener(PublishDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The tag holds a two-element Date array with the start first and the end second; with no
		// tag, the demand keeps its earlier times.
		if (activity.timeText.getTag() != null) {
			activity.demand.setStartTime(((Date[]) activity.timeText.getTag())[0]);
			activity.demand.setEndTime(((Date[]) activity.timeText.getTag())[1]);
		}
		// Empty text and the prompt text both hide the arrow; any other text shows it.
		if(activity.timeText.getText().toString()!=null&&!TextUtils.isEmpty(activity.timeText.getText().toString())){
			if(activity.timeText.getText().toString().equals("请选择")){
				activity.arrowImage.setVisibility(View.GONE);
			}else{
				activity.arrowImage.setVisibility(View.VISIBLE);
			}
		}else{
			activity.arrowImage.setVisibility(View.GONE);
		}
	}
}
