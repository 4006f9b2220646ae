/*
 * Shows a city list with sticky headers and an alphabet side bar for picking a city. onCreate
 * reads the cities from the DAO and hands them to a CityLoadTask, which is posted to run 100 ms
 * later. While the DAO reports a first-time choice, the back button is hidden and Back presses are
 * refused. Touching a side-bar section scrolls the list to that section and shows its letter. A
 * CityHideLoadingTask is posted to run 1.5 s later.
 */
package com.teltalor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.adapter.CityListAdapter;
import com.teltalor.dao.City;
import com.teltalor.fragment.CitySearchFragment;
import com.teltalor.view.SideBar;
import com.teltalor.view.SideBarTouchListener;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CityActivity extends BaseActivity implements View.OnClickListener, SideBarTouchListener {
	StickyListHeadersListView listView;
	CityListAdapter adapter;
	SideBar sideBar;
	TextView showText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.city);
		listView = (StickyListHeadersListView) this.findViewById(R.id.lv);
		sideBar=(SideBar) this.findViewById(R.id.sideBar);
		List<City> cities = dao.loadCities();
		
		final CityLoadTask task = new CityLoadTask(this, cities);
		// The 100 ms delay is posted on a Handler bound to the thread running onCreate, so the
		// task runs later on that same looper.
		new Handler().postDelayed(task, 100);
		
		this.findViewById(R.id.img_back).setOnClickListener(this);
		this.findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		this.showText=(TextView) this.findViewById(R.id.show);
		
		this.findViewById(R.id.search).setOnClickListener(this);
		
		((TextView)findViewById(R.id.title_text)).setText("选择城市");
		if(dao.isFirstChooseCity()){
			this.findViewById(R.id.img_back).setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.img_back:
			finish();
			break;
		case R.id.search:
			// Adds the search fragment over R.id.container without putting it on the back stack.
			getSupportFragmentManager().beginTransaction().add(R.id.container, new CitySearchFragment()).commit();
			break;
		}
	}
	
	@Override
	public void onSectionTouched(int position) {
        int index = position;
        String[] sections = this.adapter.getSectionTitles();  
        // Touches outside the section range are ignored, which also keeps the array read below in
        // bounds.
        if (index < 0 || index >= sections.length) {
            return;
        }
        String s = sections[index];
        position = this.adapter.getPositionForSection(position);
        // Header views come before the data rows, so they are added to the position: a section
        // starting at row 12 with one header selects position 13.
        this.listView.setSelection(position + this.listView.getHeaderViewsCount());
        this.showText.setVisibility(View.VISIBLE);
        this.showText.setText(s);
        
        new Handler().postDelayed(new CityHideLoadingTask(this), 1500);
    }

	@Override
	public void onBackPressed() {
		// On a first-time choice the activity cannot be left with Back; a toast asks for a city
		// instead.
		if(dao.isFirstChooseCity()){
			this.showToast("请选择城市");
		}
		else
			this.finish();
	}
}
