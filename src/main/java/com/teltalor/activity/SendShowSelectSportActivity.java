/*
 * Opens the sport picker used by SendShowActivity under request 1234. It reads the current sportId
 * (-1 when none) and sets the title. It then asks the server for the logged-in user's sports,
 * passing the request to DzApplication.a with a load callback and an error callback. Both
 * callbacks get this activity.
 */
package com.teltalor.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.adapter.SportTypeAdapter;
import com.teltalor.adapter.SportTypeAdapter2;
import com.teltalor.api.ApiRequests;

public class SendShowSelectSportActivity extends BaseActivity {

	GridView sportGrid, otherSportGrid;
	SportTypeAdapter2 sportAdapter;
	SportTypeAdapter otherSportAdapter;
	private TextView titleText;
	int sportId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_show_sport);
		sportGrid = (GridView) findViewById(R.id.sport_gridview);
		otherSportGrid = (GridView) findViewById(R.id.other_sport_gridview);
		titleText = (TextView) findViewById(R.id.title_text);
		// -1 is the "nothing chosen" value the caller starts with.
		sportId = getIntent().getIntExtra("sportId", -1);
		fetchData();
	}
	
	private void fetchData()
	{
		titleText.setText("选择运动类目");
		DzApplication
			.a(ApiRequests.getUserSports(dao.getUserId(),
				new SelectSportLoadCallback(this),
				new SelectSportSilentErrorCallback(this)));
	}
}
