/*
 * Lists group activities for the location stored in DataManager, loading page 1 through
 * getGroupActivities and showing the location name on the action text, which opens CityActivity;
 * the search button opens SearchActivity. On a first run a GuideDialog2 is shown instead of the
 * initial load, and its dismiss listener receives this activity. EventBus events drive the list:
 * Marker2 reloads it, Blank refreshes the location name and reloads, and IndexedItem edits
 * activities in place.
 */
package com.teltalor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.adapter.ActivityListAdapter2;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Blank;
import com.teltalor.event.IndexedItem;
import com.teltalor.event.Marker2;
import com.teltalor.model.Activity2;
import com.teltalor.view.dialog.GuideDialog2;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;

import me.maxwin.view.XListView;

public class NewHomeActivity extends BaseActivity implements View.OnClickListener, me.maxwin.view.a_2,
    me.maxwin.view.b_2 {

  public static XListView listView;
  ImageView noActivitiesView;
  static public int requestCode = 1234;
  ActivityListAdapter2 adapter;
  private TextView actionText;
  private DataManager appDao;
  ArrayList<Activity2> activities = new ArrayList<Activity2>();
  int page;
  private int pageSize = 20;
  Dialog loadingDialog;
  private long lastBackPressTime = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.new_homepage_fragment);

    listView = (XListView) findViewById(R.id.listView);
    noActivitiesView = (ImageView) findViewById(R.id.no_activities);
    // The two true flags pause image loading while the list scrolls and while it flings.
    listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
    appDao = DataManager.getInstance();

    EventBus.getDefault().register(this);
    adapter = new ActivityListAdapter2(this, activities);

    actionText = (TextView) this.findViewById(R.id.action);
    // setPadding takes raw pixels, so these values are not scaled for screen density.
    actionText.setPadding(9, 5, 9, 5);
    actionText.setOnClickListener(this);

    findViewById(R.id.search).setOnClickListener(this);
    listView.setPullRefreshEnable(this);

    // On first run the guide dialog is shown instead of loading right away
    if (!DataManager.getInstance().isFirstRun()) {
      // loadingDialog is only created here, so it stays null on a first run.
      loadingDialog = LoadingDialogFactory.create(this, "活动信息加载中");
      loadingDialog.show();
      f();
    }
    actionText.setText(appDao.getLocName());
    actionText.setVisibility(View.VISIBLE);
    showPromoIfNeeded();
  }

  private void showPromoIfNeeded() {
    if (DataManager.getInstance().isFirstRun()) {
      GuideDialog2 dialog = new GuideDialog2(this);
      dialog.setOnDismissListener(new NewHomeDismissListener(this));
      dialog.show();
    }
  }

  private void loadActivities() {
    // This always uses page 1 and a literal 20, which equals pageSize, so each call starts from
    // the first page again.
    executeRequest(ApiRequests.getGroupActivities(appDao.getLocId(), 1, 20,
      new NewHomeLoadSuccessListener(this), new NewHomeErrorListener(this)));
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
    case R.id.action:
      Intent intent = new Intent(this, CityActivity.class);
      startActivity(intent);
      break;
    case R.id.search:
      startActivity(new Intent(this, SearchActivity.class));
      break;
    }
  }

  @Override
  public void g() {
    // Unlike loadActivities, this asks for the page held in page and hands the reply to the
    // load-more listeners.
    executeRequest(ApiRequests.getGroupActivities(appDao.getLocId(), page, pageSize,
      new NewHomeLoadMoreSuccessListener(this), new NewHomeLoadMoreErrorListener(this)));
  }

  @Override
  public void f() {
    loadActivities();
  }

  public void onEventMainThread(Marker2 marker) {
    loadActivities();
  }

  public void onEventMainThread(Blank o) {
    actionText.setText(appDao.getLocName());
    actionText.setVisibility(View.VISIBLE);
    // The null check covers a first run, where no dialog was ever created; in that case a location
    // change reloads without showing a dialog.
    if (loadingDialog != null && !loadingDialog.isShowing()) {
      loadingDialog.show();
    }
    loadActivities();
  }

  public void onEventMainThread(IndexedItem item2) {
    // Index 0 replaces the matching activity in place, anything else removes it
    int index = 0;
    // index follows the loop position, so index 0 puts the new item exactly where the old one was.
    // Breaking right after the change avoids the ConcurrentModificationException that continuing
    // the for-each would raise.
    for (Activity2 act : activities) {
      if (act.getId() == item2.getItem().getId()) {
        if (item2.getIndex() == 0) {
          activities.remove(act);
          activities.add(index, item2.getItem());
        } else {
          activities.remove(act);
        }
        break;
      }
      index++;
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onBackPressed() {
    // Two presses within 2000 ms exit the application, while a slower second press shows the toast
    // and restarts the window.
    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
      showToast("再按一次退出程序");
      lastBackPressTime = System.currentTimeMillis();
    } else {
      DzApplication.getInstance().exit();
    }
  }
}
