/*
 * The search button reads the trimmed keyword and, when it is not empty, starts an asynchronous
 * PoiSearch in the city given by dao.getLocName(). Results come back to onPoiSearched, which
 * refills pois in place so the adapter holding the same list can redraw. onCreate also has a Timer
 * run SearchAddressFocusTask after 200 ms.
 */
package com.teltalor.activity.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.PoiAdapter;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Picks an activity's meeting place: a keyword POI search in the user's city, listed in
 * PoiAdapter. Tapping a place returns "lat", "lon", "address_name" and "address" (see
 * PoiClickListener).
 */
public class SearchAddressActivity extends BaseActivity implements View.OnClickListener,
        PoiSearch.OnPoiSearchListener {

    EditText searchInput;
    InputMethodManager inputMethodManager;
    /**
     * Given to PoiAdapter at creation and never reassigned, only cleared and refilled, so the
     * adapter always sees the current results.
     */
    private ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
    private PoiAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_address);
        ((TextView) findViewById(R.id.title_text)).setText("活动地点");
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.txt_search).setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.et_search);
        adapter = new PoiAdapter(this, pois);
        ((ListView) findViewById(R.id.list_address)).setAdapter(adapter);

        // The keyboard comes up once the input is on screen.
        searchInput.requestFocus();
        // The Timer runs the task on its own background thread after 200 ms, not on the main
        // thread.
        new Timer().schedule(new SearchAddressFocusTask(this), 200L);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_search:
                // Trimmed, so input made only of spaces counts as empty.
                String keyword = searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入地点");
                } else {
                    // A new search object is made on each tap, and the query is limited to the
                    // city name from dao.
                    PoiSearch search = new PoiSearch(this, new PoiSearch.Query(keyword, dao.getLocName()));
                    search.setOnPoiSearchListener(this);
                    search.searchPOIAsyn();
                }
                break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // This search API reports success as 0; every other code only shows a toast and leaves the
        // list as it was.
        if (rCode == 0) {
            pois.clear();
            // A null result or a null POI list leaves the list empty, which leads to the no-data
            // toast.
            if (result != null && result.getPois() != null) {
                pois.addAll(result.getPois());
            }
            adapter.notifyDataSetChanged();
            if (pois.isEmpty()) {
                showToast("对不起，没有搜索到相关数据！");
            }
        } else if (rCode == 27) {
            showToast("搜索失败,请检查网络连接！");
        } else {
            // The raw code is added to the end of the message.
            showToast("未知错误，请稍后重试!错误码为" + rCode);
        }
    }
}
