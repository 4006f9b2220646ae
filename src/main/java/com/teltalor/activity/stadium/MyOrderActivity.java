/*
 * Shows the user's orders on a three-page ViewPager kept in step with a three-button RadioGroup.
 * Checking a tab moves the pager to the matching page and requests the order counts again.
 * Selecting a page checks the matching tab, which runs onCheckedChanged and so also requests the
 * counts. The order count in dao is reset on entry, and the counts are fetched once before the
 * adapter is attached.
 */
package com.teltalor.activity.stadium;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements android.support.v4.view.ViewPager.OnPageChangeListener,
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    RadioButton waitingTab, alreadyTab, usedTab;
    private RadioGroup tabGroup;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stadium_new_my_order);
        ((TextView) findViewById(R.id.title_text)).setText("我的订单");
        //actionbar
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);

        tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
        tabGroup.setOnCheckedChangeListener(this);

        waitingTab = ((RadioButton) findViewById(R.id.waiting));
        alreadyTab = ((RadioButton) findViewById(R.id.already));
        usedTab = ((RadioButton) findViewById(R.id.used));

        waitingTab.setText("待支付");
        alreadyTab.setText("待使用");
        usedTab.setText("已使用");

        // Resets the stored order count as soon as the screen opens.
        dao.resetOrderCount();

        pager = (ViewPager) findViewById(R.id.pager);
        // A limit of 2 keeps both neighbours of the current page in memory, so all three pages
        // stay alive.
        pager.setOffscreenPageLimit(2);
        pager.setOnPageChangeListener(this);
        pager.setCurrentItem(0);
        MyOrderPagerAdapter pagerAdapter = new MyOrderPagerAdapter(this, getSupportFragmentManager());
        // Only starts the count request; the count callbacks deal with the response.
        fetchData();
        pager.setAdapter(pagerAdapter);

        // Replaces the listener set earlier in onCreate, so the back button goes to
        // MyOrderBackClickListener and not to onClick.
        findViewById(R.id.img_back).setOnClickListener(new MyOrderBackClickListener(this));
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Tab to page mapping: waiting is 0, already is 1, used is 2. Each case also refetches the
        // counts.
        switch (i) {
            case R.id.waiting:
                pager.setCurrentItem(0);
                fetchData();

                break;
            case R.id.already:
                pager.setCurrentItem(1);
                fetchData();
                break;
            case R.id.used:
                pager.setCurrentItem(2);
                fetchData();
                break;
        }
    }

    private void fetchData() {
        executeRequest(ApiRequests.getOrderStats(new MyOrderCountCallback(this), new MyOrderCountErrorCallback(this)));
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // check() notifies the group only when the checked button changes, so a swipe from page 0
        // to 1 runs onCheckedChanged once, which sets item 1 again and fetches the counts.
        switch (i) {
            case 0:
                tabGroup.check(R.id.waiting);
                break;
            case 1:
                tabGroup.check(R.id.already);
                break;
            case 2:
                tabGroup.check(R.id.used);
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
        }
    }
}
