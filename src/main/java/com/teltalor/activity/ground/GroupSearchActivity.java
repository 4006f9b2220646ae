/*
 * Searches for groups in two ways. A name keyword opens GroupSearchShowActivity in keyword mode. A
 * group number is looked up directly through the application-wide request queue. Each search can
 * start from the keyboard's search action or from the matching icon, and both paths end in
 * fetchData or searchById. Creating a group goes through SelectSportActivity with request code 0,
 * and a successful result finishes this screen too.
 */
package com.teltalor.activity.ground;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.OtherSportAdapter;
import com.teltalor.adapter.SportAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Group;
import com.teltalor.view.ClearEditText;

public class GroupSearchActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    private TextView searchNameIcon, searchIdIcon, actionButton;
    private GridView sportGrid, otherSportGrid;
    private ClearEditText searchNameInput, searchIdInput;
    Group group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_search);
        findViews();
        setListeners();
        // The static flag on GroupSettingActivity is reset here before the button is shown. Later
        // launches therefore see false until the flag is set to true again, so the create button
        // appears once for each time it was set.
        if (GroupSettingActivity.needsRefresh) {
            GroupSettingActivity.needsRefresh = false;
            actionButton.setText("创建");
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    private void setListeners() {
        actionButton.setOnClickListener(this);
        searchNameIcon.setOnClickListener(this);
        searchIdIcon.setOnClickListener(this);
        searchIdInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchIdInput.setOnEditorActionListener(this);
        searchNameInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchNameInput.setOnEditorActionListener(this);
        // The two grids get fresh adapters built on this activity. Any taps on sport items are
        // handled inside those adapters, not in onClick below.
        sportGrid.setAdapter(new SportAdapter(this));
        otherSportGrid.setAdapter(new OtherSportAdapter(this));
    }

    private void findViews() {
        ((TextView) findViewById(R.id.title_text)).setText("搜索团队");
        searchNameIcon = (TextView) findViewById(R.id.searchNameIc);
        searchIdIcon = (TextView) findViewById(R.id.searchIdIc);
        actionButton = (TextView) findViewById(R.id.action);
        searchIdInput = (ClearEditText) findViewById(R.id.searchId);
        searchNameInput = (ClearEditText) findViewById(R.id.searchName);
        otherSportGrid = (GridView) findViewById(R.id.other_sport_gridview);
        sportGrid = (GridView) findViewById(R.id.sport_gridview);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the SelectSportActivity launch in onClick. RESULT_OK is passed
        // back to the screen that opened this one before it closes, so the whole chain returns
        // together.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, and it is routed by which input fired it. True is
        // returned for every action id, so other editor actions are consumed as well and never
        // reach default handling.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                switch (v.getId()) {
                    case R.id.searchId:
                        searchById();
                        break;
                    case R.id.searchName:
                        fetchData();
                        break;
                }
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action:
                startActivityForResult(new Intent(this, SelectSportActivity.class), 0);
                break;
            case R.id.searchNameIc:
                fetchData();
                break;
            case R.id.searchIdIc:
                searchById();
                break;
        }
    }

    // 数据查询
    public void fetchData() {
        String keyWord = searchNameInput.getText().toString();
        // An empty keyword only shows a toast. Otherwise flag 1 puts GroupSearchShowActivity into
        // keyword mode, where it reads the keyWord extra.
        if (TextUtils.isEmpty(keyWord)) {
            showToast("请输入团队名称。");
        } else {
            startActivity(new Intent(this, GroupSearchShowActivity.class).putExtra("flag", 1).putExtra("keyWord", keyWord));
        }
    }

    public void searchById() {
        String gId = searchIdInput.getText().toString();
        // An empty number only shows a toast. Otherwise a fixed domain suffix is appended to the
        // entered number and the group is fetched by that name. Success and failure go to two
        // callback objects that receive this activity.
        if (TextUtils.isEmpty(gId)) {
            showToast("请输入团队号码。");
        } else {
            DzApplication.queueRequest(
                    ApiRequests.getGroupByName(gId + "@groups.teamapp.example", new GroupSearchResultCallback(this),
                            new GroupSearchErrorHandler(this)));
        }
    }
}
