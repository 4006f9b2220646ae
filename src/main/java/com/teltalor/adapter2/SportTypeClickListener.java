/*
 * Handles a click on a SportGridAdapter2 cell: records the sport id as selected, shows the sport's
 * icon in both placeholders and posts onSportSelected 100 ms later.
 */
package com.teltalor.adapter2;

import android.os.Handler;
import android.view.View;

import com.teltalor.R;
import com.teltalor.dao.Sport;

import java.util.Locale;

class SportTypeClickListener implements View.OnClickListener {
	final SportGridAdapter2 adapter;
	final Sport sport;
	final Handler handler;

	SportTypeClickListener(SportGridAdapter2 adapter, Sport sport, Handler handler) {
		this.adapter = adapter;
		this.sport = sport;
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		adapter.selectedSportId = (int) sport.getId();

		// Id 0 uses the fixed others icon. Any other id builds show_icon_<code>; a null code sets
		// no icon and posts no callback, though the id is already recorded.
		if (sport.getId() == 0) {
			adapter.firstIcon.setBackgroundResource(R.drawable.show_icon_others);
			adapter.secondIcon.setBackgroundResource(
					R.drawable.show_icon_others);
			
			handler.postDelayed(new SelectSportFirstRunnable(this), 100);

		} else {

			String code = adapter.dataManager
					.getSport((int) sport.getId()).getCode();
			if (code != null) {
				int iconId = adapter.context.getResources().getIdentifier(
						String.format(Locale.US, "show_icon_%s", code),
						"drawable", adapter.context.getPackageName());
				adapter.firstIcon.setBackgroundResource(iconId);
				adapter.secondIcon.setBackgroundResource(iconId);
				 handler.postDelayed(new SelectSportSecondRunnable(this), 100);
			}

		}
		

	}
}
