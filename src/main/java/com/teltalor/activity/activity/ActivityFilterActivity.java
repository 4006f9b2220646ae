/*
 * Lets the user choose sports and a day, then opens ActivityFilterShowActivity with the choice as
 * a query-string fragment in the "filter" extra. Both sport grids' adapters receive the same
 * selectedSports list at creation. The day boxes set dateFilter, and the confirm button joins the
 * ids from both adapters, dateFilter and filterType into the fragment.
 */
package com.teltalor.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.MultiSportAdapter;
import com.teltalor.adapter.SportTypeAdapter3;
import com.teltalor.util.DateUtils;

import java.util.ArrayList;

public class ActivityFilterActivity extends BaseActivity
        implements View.OnClickListener {
    /**
     * The same list object is given to both adapters when they are built.
     */
    private ArrayList<Integer> selectedSports = new ArrayList<>();
    private SportTypeAdapter3 hotSportAdapter;
    private CheckedTextView weekendBox,tomorrowBox,todayBox;
    private MultiSportAdapter otherSportAdapter;
    /**
     * Set only here in this class, so each confirm appends "&type=0"; a value of -1 would leave
     * the type parameter out.
     */
    private int filterType = 0;
    /**
     * Starts as today's date, the 今天 box the layout shows checked. An empty string means no time
     * filter.
     */
    private String dateFilter = DateUtils.getTodayDate();
    private ScrollView scrollView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        scrollView=(ScrollView) findViewById(R.id.scrollView);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        // 重设右按钮
        TextView rightText = (TextView) findViewById(R.id.action);
        rightText.setText("确定");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);
        titleText.setText("活动筛选");
        // 初始化左按钮
        TextView leftText = (TextView) findViewById(R.id.txt_back);
        leftText.setOnClickListener(this);
        leftText.setText("取消");

        leftText.setVisibility(View.VISIBLE);
        GridView hotSportGrid = (GridView) findViewById(R.id.hot_sport);
        GridView otherSportGrid = (GridView) findViewById(R.id.other_sport);
        hotSportAdapter = new SportTypeAdapter3(this,selectedSports);
        otherSportAdapter=new MultiSportAdapter(this,selectedSports);
        hotSportGrid.setAdapter(hotSportAdapter);
        otherSportGrid.setAdapter(otherSportAdapter);
        scrollView.smoothScrollTo(0,0);
        weekendBox=(CheckedTextView)findViewById(R.id.weekend);
        tomorrowBox=(CheckedTextView)findViewById(R.id.tomorrow);
        todayBox=(CheckedTextView)findViewById(R.id.today);

        weekendBox.setOnClickListener(this);
        tomorrowBox.setOnClickListener(this);
        todayBox.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.action://提交信息
                // selectedSports is replaced by the list from the hot adapter, and the other
                // adapter's ids are appended to that same list, so hot ids come first.
                selectedSports=hotSportAdapter.getSelectedIds();
                selectedSports.addAll(otherSportAdapter.getSelectedIds());
                String params="";
                if(selectedSports.size()!=0) {
                    // The list's toString gives e.g. "[3, 12]"; removing spaces gives "[3,12]",
                    // dropping the first and last characters gives "3,12", and the result is
                    // "&sports=3,12".
                    String tem=selectedSports.toString().replaceAll(" ", "");
                    params += String.format("&sports=%s", tem.substring(1, tem.length() - 1));
                }
                // With dateFilter empty (no day box checked) the time parameter is left out.
                if(!TextUtils.isEmpty(dateFilter)){
                    params+=String.format("&time=%s",dateFilter);
                }
                if (filterType != -1) {
                    params += String.format("&type=%d", filterType);
                }
                // Every part begins with "&", so the string is built to be appended after other
                // query parameters.
                startActivity(new Intent(this,ActivityFilterShowActivity.class).putExtra("filter",params));
                break;
            case R.id.txt_back:
                finish();
                break;
            case R.id.weekend:
                // The three boxes act as one choice or none: tapping a box flips it and clears the
                // other two, and tapping the checked box again unchecks it and empties dateFilter.
                weekendBox.setChecked(!weekendBox.isChecked());
                tomorrowBox.setChecked(false);
                todayBox.setChecked(false);
                dateFilter=weekendBox.isChecked()?DateUtils.getWeekendDate():"";
                break;
            case R.id.tomorrow:
                tomorrowBox.setChecked(!tomorrowBox.isChecked());
                weekendBox.setChecked(false);
                todayBox.setChecked(false);
                dateFilter=tomorrowBox.isChecked()?DateUtils.getTomorrowDate():"";
                break;
            case R.id.today:
                todayBox.setChecked(!todayBox.isChecked());
                tomorrowBox.setChecked(false);
                weekendBox.setChecked(false);
                dateFilter=todayBox.isChecked()?DateUtils.getTodayDate():"";
                break;
        }
    }
}
