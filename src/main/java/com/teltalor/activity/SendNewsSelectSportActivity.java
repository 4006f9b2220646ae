/*
 * Shows the sport-category picker opened by SendNewsActivity under request 123. The caller's
 * current sportId (-1 when none) goes to both grid adapters, so each can render it against its own
 * items. The back button only finishes the screen.
 */
package com.teltalor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.adapter.SportCategoryAdapter;
import com.teltalor.adapter.SportSelectAdapter;

public class SendNewsSelectSportActivity extends BaseActivity implements View.OnClickListener{
	private GridView sportGrid,otherSportGrid;
	private int sportId;
	private TextView titleText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sport_gridview);
		sportGrid = (GridView)findViewById(R.id.sport_gridview);
		otherSportGrid = (GridView)findViewById(R.id.other_sport_gridview);
		titleText = (TextView)findViewById(R.id.title_text);
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		findViewById(R.id.img_back).setOnClickListener(this);
		// Falls back to -1, the "nothing picked" value the caller also uses.
		sportId = getIntent().getIntExtra("sportId", -1);
		fetchData();
	}
	private void fetchData(){
		titleText.setText("选择运动类目");
		// Each adapter gets this activity and the current sportId.
		SportSelectAdapter sportSelectAdapter = new SportSelectAdapter(this, sportId);
		SportCategoryAdapter sportCategoryAdapter = new SportCategoryAdapter(this, sportId);
		sportGrid.setAdapter(sportSelectAdapter);
		otherSportGrid.setAdapter(sportCategoryAdapter);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Closes without setting a result, so the caller's RESULT_OK branch for request 123 does
		// not run.
		case R.id.img_back:
			finish();
			break;			
		}
		
	}
}
