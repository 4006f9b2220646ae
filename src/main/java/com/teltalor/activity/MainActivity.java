/*
 * Hosts a two-tab shell (home and mine) in a TabHost driven by a RadioGroup. onCreate binds the
 * views, builds the tabs and registers on EventBus, which onDestroy undoes. A radio change
 * switches the tab. The mine tab and the create button need a ready session; without one they open
 * login and snap back to the activity tab. The unread badge is recomputed on resume and on each
 * Holder event from the first notify list entry. The static mainTab and instance fields let other
 * code reselect the tab or close this screen.
 */
package com.teltalor.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import com.teltalor.R;
import com.teltalor.activity.activity.ActivityCreateActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.event.Holder;
import com.teltalor.util.UpdateChecker;

public class MainActivity extends TabActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Tab content intents; they must exist before initTabs builds the specs.
     */
    private Intent homeIntent;
    private Intent mineIntent;
    private RadioButton mineRadio;
    private RadioButton activityRadio;

    private TabHost tabHost;

    private boolean loginPending;

    /**
     * Set by each onCreate, so selectActivityTab acts on the most recently created screen.
     */
    public static RadioGroup mainTab;

    private ImageView unreadBadge;

    /** The most recently created instance, closed by finishInstance at logout. */
    private static MainActivity instance;

    private LinearLayout createActivityButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Registers this screen so that finishInstance can close it later.
        instance = this;
        UpdateChecker.checkUpdate(this, false);
        unreadBadge = (ImageView) findViewById(R.id.message_unread);
        homeIntent = new Intent(this, NewHomeActivity.class);
        mineIntent = new Intent(this, MineActivity.class);
        mineRadio = (RadioButton) findViewById(R.id.mine);
        activityRadio = (RadioButton) findViewById(R.id.activity);
        activityRadio.setOnClickListener(this);
        mainTab = (RadioGroup) findViewById(R.id.main_tab);
        mainTab.setOnCheckedChangeListener(this);
        createActivityButton = (LinearLayout) findViewById(R.id.create_activity);
        createActivityButton.setOnClickListener(this);
        // Runs after both intents are created, because the tab specs take them.
        initTabs();
        // Holder events posted before this call do not reach this screen.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a ready session the badge keeps its previous visibility.
        if (DataManager.getInstance().isSessionReady()) {
            // Only the first entry is checked; for example, a first entry with 0 unread hides the
            // badge even if a later entry has 5.
            if (DataManager.getInstance().loadNotifyList().size() != 0
                    && DataManager.getInstance().loadNotifyList().get(0) != null
                    && DataManager.getInstance().loadNotifyList().get(0).getUnreadCount() != 0)
                unreadBadge.setVisibility(View.VISIBLE);
            else
                unreadBadge.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus calls this on the main thread because of the method name; unlike onResume, it
     * updates the badge without checking the session.
     */
    public void onEventMainThread(Holder holder) {

        if (DataManager.getInstance().loadNotifyList().size() != 0
                && DataManager.getInstance().loadNotifyList().get(0) != null
                && DataManager.getInstance().loadNotifyList().get(0).getUnreadCount() != 0)
            unreadBadge.setVisibility(View.VISIBLE);
        else
            unreadBadge.setVisibility(View.GONE);
    }

    /**
     * 处理活动标签和创建活动按钮的点击
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity:
                // Fires on every tap, even when the tab is already checked (a case where
                // onCheckedChanged does not run), so a repeat tap refreshes the home list.
                NewHomeActivity.listView.refresh();
                break;
            case R.id.create_activity:
                if (DataManager.getInstance().isSessionReady()) {
                    startActivity(new Intent(MainActivity.this,
                            ActivityCreateActivity.class));

                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(MainActivity.this,"请先登录再操作",0).show();
                    startActivity(new Intent(MainActivity.this,LoginActivity.class));
                    selectActivityTab();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Closes the tab screen, if one is open.
     */
    public static void finishInstance() {
        if (instance != null) {
            // Clearing instance makes repeated calls do nothing.
            instance.finish();
            instance = null;
        }
    }

    /**
     * set RadioButton default be selected----活动
     */
    public static void selectActivityTab() {
        // Checking the button triggers onCheckedChanged, which shows HOME_TAB.
        mainTab.check(R.id.activity);
    }

    private void initTabs() {
        tabHost = getTabHost();
        // Tags must match the strings passed to setCurrentTabByTag in onCheckedChanged.
        tabHost.addTab(createTabSpec("HOME_TAB", R.string.main_home,
                R.drawable.tab_activity, homeIntent));
        tabHost.addTab(createTabSpec("MINE_TAB", R.string.main_mine,
                R.drawable.tab_mine, mineIntent));
    }

    private TabHost.TabSpec createTabSpec(String tag, int labelRes, int iconRes,
                                  Intent intent) {
        return tabHost.newTabSpec(tag)
                .setIndicator(getString(labelRes), getResources().getDrawable(iconRes))
                .setContent(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.activity:
                tabHost.setCurrentTabByTag("HOME_TAB");
                break;
            case R.id.mine:
                // The mine tab is never shown without a ready session.
                if (DataManager.getInstance().isSessionReady()) {
                    tabHost.setCurrentTabByTag("MINE_TAB");
                } else {
                    startActivity(new Intent(MainActivity.this,
                            LoginActivity.class));
                    Toast.makeText(MainActivity.this, "请先登录再操作", Toast.LENGTH_SHORT).show();
                    // Moves the radio back so it matches the visible home tab; the recursive
                    // onCheckedChanged call takes the activity branch.
                    selectActivityTab();
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so that no events reach a destroyed screen.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
