/*
 * Group discovery screen with sport grids, a keyword search box, a one-time guide and a
 * recommended-groups list that needs login. On create it loads recommendations, or shows a login
 * prompt when no login info is stored. Every Stub event from the default EventBus repeats that
 * load. Keyword searches from the button or the keyboard go straight to searchGroups for page 1 of
 * size 20. The create button also requires login before it opens SelectSportActivity.
 */
package com.teltalor.activity.ground;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.OtherSportAdapter;
import com.teltalor.adapter.SportAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.event.Stub;
import com.teltalor.view.ScrollListView;
import com.android.volley.Response;
import de.greenrobot.event.EventBus;

public class GroupsSearchActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    private View guideView;
    EditText searchInput;
    TextView tipsText, loginText, noGroupText;
    ScrollListView listView;
    private Response.ErrorListener errorListener = new GroupSearchErrorCallback(this);
    private GridView sportGrid, otherSportGrid;
    private TextView titleText, moreTypeText, actionButton, searchButton;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.groups_search);
        EventBus.getDefault().register(this);
        findViews();
        setListeners();
        sportGrid.setAdapter(new SportAdapter(this));
        otherSportGrid.setAdapter(new OtherSportAdapter(this));
        // The second grid starts hidden behind the more link. The more_type click swaps the two,
        // and nothing here swaps them back.
        moreTypeText.setVisibility(View.VISIBLE);
        otherSportGrid.setVisibility(View.GONE);

        // 找团队引导
        guideView = findViewById(R.id.guide_group);
        // This follows the same one-time guide pattern as the create screen. The pre-draw listener
        // is attached to the search input's view tree, and a tap on the guide clears the stored
        // flag.
        if (dao.needGroupGuide()) {
            guideView.setVisibility(View.VISIBLE);
            guideView.setOnClickListener(this);
            searchInput.getViewTreeObserver().addOnPreDrawListener(new SearchGuidePreDrawListener(this));
        }
        // Runs last, because loadGroups changes the visibility of views that findViews must have
        // set first.
        loadGroups();
    }

    private void findViews() {
        sportGrid = (GridView) findViewById(R.id.sport_gridview);
        otherSportGrid = (GridView) findViewById(R.id.other_sport_gridview);
        actionButton = (TextView) findViewById(R.id.action);
        moreTypeText = (TextView) findViewById(R.id.more_type);
        titleText = (TextView) findViewById(R.id.title_text);
        backButton = (ImageView) findViewById(R.id.img_back);
        searchInput = (EditText) findViewById(R.id.edit_search);
        searchButton = (TextView) findViewById(R.id.txt_search);
        tipsText = (TextView) findViewById(R.id.txt_tips);
        loginText = (TextView) findViewById(R.id.txt_login);
        noGroupText = (TextView) findViewById(R.id.txt_no_group);
        listView = (ScrollListView) findViewById(R.id.listView);
    }

    private void setListeners() {
        moreTypeText.setOnClickListener(this);
        actionButton.setOnClickListener(this);

        actionButton.setText("创建");
        titleText.setText("找团队");
        actionButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener(this);
        loginText.setOnClickListener(this);
    }

    // 加载推荐团队
    private void loadGroups() {
        // With login info, recommendations are requested by the stored location id and the current
        // coordinates. Without it, the list is hidden and the empty text, the tips and the login
        // link are shown instead.
        if (dao.hasLoginInfo()) {
            executeRequest(ApiRequests.getRecommendGroups(dao.getLocId(), dao.getCurrentLocation().getLatitude(),
                    dao.getCurrentLocation().getLongitude(), new GroupSearchResultCallback2(this),
                    new GroupSearchEmptyErrorCallback(this)));
        } else {
            noGroupText.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText("登录后推荐和你所在城市以及\n运动爱好相关的团队");
            loginText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action:
                // Unlike the create buttons on the other search screens, this one starts
                // SelectSportActivity without a request code, so no result comes back here.
                if (dao.hasLoginInfo()) {
                    startActivity(new Intent(this, SelectSportActivity.class));
                } else {
                    showToast("请先登录再操作");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_search:
                fetchData();
                break;
            case R.id.guide_group:
                dao.setNeedGroupGuide(false);
                guideView.setVisibility(View.GONE);
                break;
            case R.id.more_type:
                moreTypeText.setVisibility(View.GONE);
                otherSportGrid.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action triggers fetchData, but true is returned for every action id, so
        // all editor actions are consumed.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                fetchData();
                break;
        }

        return true;
    }

    // 按关键字搜索团队
    public void fetchData() {
        String keyWord = searchInput.getText().toString();
        // An empty keyword only shows a toast. Otherwise the zero sort index and sport id match
        // the keyword mode of GroupSearchShowActivity, and the keyword is also handed to the
        // callback along with this activity.
        if (TextUtils.isEmpty(keyWord)) {
            showToast("请输入搜索条件");
        } else {
            executeRequest(ApiRequests.searchGroups(keyWord, 0, 0, 1, 20,
                    new GroupSearchByIdCallback(this, keyWord),
                    errorListener));
        }
    }

    /**
     * Called on the main thread for each posted Stub. It re-runs loadGroups, which re-checks the
     * login state and either requests recommendations again or shows the login prompt.
     */
    public void onEventMainThread(Stub stub) {
        loadGroups();
    }
}
