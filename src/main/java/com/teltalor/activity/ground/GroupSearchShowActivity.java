/*
 * Shows a paged list of groups in one of two modes, chosen by the flag extra. Mode 0 lists the
 * groups of one sport, ordered by the current location's sort index. Mode 1 lists the results for
 * a keyword. f() requests the first page and g() the next one; each sends results to its own
 * callback and failures to one shared error handler. The loading dialog is shown before the first
 * request, and the groups list is handed to the adapter as its data.
 */
package com.teltalor.activity.ground;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.GroupListAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Group;
import com.teltalor.util.StringUtils;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.android.volley.Response;

import java.util.ArrayList;

import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

/**
 * 团队列表（按运动类型或按关键字搜索）
 */
public class GroupSearchShowActivity extends BaseActivity implements View.OnClickListener,
        a_2, b_2 {
    LinearLayout noGroupLayout;
    XListView groupList;
    Dialog loadingDialog;
    GroupListAdapter adapter;
    /**
     * Each mode has its own page counter, and g() sends that counter plus one. Nothing in this
     * class advances the counters, so with the initial values a first g() asks for page 1 in sport
     * mode and page 2 in keyword mode. Every request asks for 20 rows.
     */
    int keyWordPage = 1, sportPage = 0, pageSize = 20;
    private int sportId;
    private int mode; // 0：按运动类型，1：按关键字搜索
    ArrayList<Group> groups = new ArrayList<>();
    private ImageView backButton;
    private TextView titleText, actionButton;
    private String keyWord;

    /**
     * One error handler instance is shared by all four request paths in f() and g().
     */
    private Response.ErrorListener errorListener = new GroupSearchShowErrorHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_category_list);
        loadingDialog = LoadingDialogFactory.create(GroupSearchShowActivity.this, "信息加载中");
        loadingDialog.show();
        findViews();
        setupViews();
        adapter = new GroupListAdapter(GroupSearchShowActivity.this, groups);
        groupList.setAdapter(adapter);
        // A missing flag falls back to 0, the sport mode, and a missing sport falls back to 0. A
        // flag other than 0 or 1 leaves the title unchanged and makes both f() and g() send no
        // request at all.
        mode = getIntent().getIntExtra("flag", 0);
        sportId = getIntent().getIntExtra("sport", 0);
        keyWord = getIntent().getStringExtra("keyWord");
        switch (mode) {
            case 0:
                titleText.setText(StringUtils.getSportName(sportId) + "团队");
                actionButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                titleText.setText("搜索结果");
                actionButton.setVisibility(View.GONE);
                break;
        }
        // The first load runs only after the adapter and mode are set, because f() dispatches on
        // mode and its callback fills the adapter's list.
        f();
    }

    private void findViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        backButton = (ImageView) findViewById(R.id.img_back);
        actionButton = (TextView) findViewById(R.id.action);
        groupList = (XListView) findViewById(R.id.groupList);
        noGroupLayout = (LinearLayout) findViewById(R.id.noGroup);
    }

    private void setupViews() {
        groupList.setPullRefreshEnable(this);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        actionButton.setText("创建");
        actionButton.setOnClickListener(this);
    }

    @Override
    public void f() {
        // Sport mode sends an empty keyword plus the location sort index and the sport id. Keyword
        // mode sends zero for both of these instead. Both always request page 1.
        switch (mode) {
            case 0:
                executeRequest(ApiRequests.searchGroups("", dao.getCurrentLocation().getSortIndex(), sportId, 1, pageSize, new GroupSearchShowRefreshCallback(this), errorListener));
                break;
            case 1:
                executeRequest(ApiRequests.searchGroups(keyWord, 0, 0, 1, pageSize,
                        new GroupSearchShowFirstPageCallback(this),
                        errorListener));
                break;
        }
    }

    @Override
    public void g() {
        switch (mode) {
            case 0:
                // Uses the same parameters as f(), but takes the page from the mode's counter and
                // uses different callbacks from the ones f() uses.
                executeRequest(ApiRequests.searchGroups("", dao.getCurrentLocation().getSortIndex(), sportId, sportPage+1,
                        pageSize, new GroupSearchShowOffsetLoadedCallback(this), errorListener));
                break;
            case 1:
                executeRequest(ApiRequests.searchGroups(keyWord, 0, 0, keyWordPage+1, pageSize,
                        new GroupSearchShowPageLoadedCallback(this), errorListener));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action:
                startActivityForResult(new Intent(this, SelectSportActivity.class), 0);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in GroupSearchActivity, a successful create flow started here closes this list and
        // reports RESULT_OK upward.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
