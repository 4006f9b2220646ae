/*
 * Click handler for a sport-type cell. With a non-zero mode, it finishes the hosting activity with
 * RESULT_OK and puts the sport's name and int id in the "sportType" and "sportId" extras. With
 * mode 0, it shows a confirmation dialog whose confirm step, SportTypeCreateGroupCallback, starts
 * group creation.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltalor.dao.Sport;
import com.teltalor.view.dialog.ConfirmDialog;

class SportTypeItemClickListener implements View.OnClickListener {

    final SportTypeGridAdapter adapter;
    final Sport sport;

    SportTypeItemClickListener(SportTypeGridAdapter adapter, Sport sport){
		this.adapter = adapter;
        this.sport = sport;
	}

    @Override
    public void onClick(View view) {
        if (adapter.mode != 0) {
            Intent intent = new Intent();
            intent.putExtra("sportType", sport.getName());
            intent.putExtra("sportId", (int) sport.getId());
            // setResult must precede finish so the caller receives the chosen sport.
            adapter.activity.setResult(Activity.RESULT_OK, intent);
            adapter.activity.finish();
        } else {
            new ConfirmDialog(adapter.activity,
                    "提示",
                    "团队类型创建后不可修改，是否继续？",
                    "继续",
                    "取消",
                    new SportTypeCreateGroupCallback(this)).show();
        }
    }
}
