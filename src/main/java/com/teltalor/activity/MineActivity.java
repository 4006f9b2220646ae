/*
 * Shows the user's own page, with a header view holding the avatar and code from dao's user, a
 * sticky-header list filled from ApiRequests.getUserActivities, and an unread dot that is checked
 * again on every resume. Replies go to listener objects built with this activity: f() asks for
 * page 1 and g() asks for the page after it. The EventBus events Marker2, Stub and Wrapper each
 * call f(), and Stub also redraws the header, while IndexedItem edits myActivities in place. The
 * img_back icon opens ActivityMessageActivity and the action icon opens MineSettingsActivity.
 */
package com.teltalor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.adapter.MineAdapter;
import com.teltalor.activity.mine.ActivityMessageActivity;
import com.teltalor.activity.mine.MineSettingsActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.user.Friend;
import com.teltalor.event.IndexedItem;
import com.teltalor.event.Marker2;
import com.teltalor.event.Stub;
import com.teltalor.event.Wrapper;
import com.teltalor.model.Activity2;
import com.teltalor.model.Payment;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.CircleImageView;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.XStickyListHeadersListView;

public class MineActivity extends BaseActivity implements View.OnClickListener, me.maxwin.view.a_2,
    me.maxwin.view.b_2 {

  private TextView titleText;
  private TextView dzCodeText;
  private CircleImageView headImageView;
  private ImageLoader imageLoader;
  private ImageView unreadDot;

  XStickyListHeadersListView listView;
  MineAdapter adapter;
  private View headView;
  ArrayList<Activity2> myActivities = new ArrayList<Activity2>();
  ArrayList<Payment> myActivitiesSnapshot = new ArrayList<Payment>();
  ArrayList<Activity2> joinedActivities = new ArrayList<Activity2>();
  ArrayList<Payment> joinedActivitiesSnapshot = new ArrayList<Payment>();
  ArrayList<Friend> userRecords = new ArrayList<Friend>();

  private long lastBackPressTime = 0;

  /**
   * g() asks for page firstPage + 1, which is page 2 with 20 items, while f() always asks for page
   * 1.
   */
  static int pageSize = 20;
  static int firstPage = 1;
  public static boolean autoRefresh = true;
  Dialog loadingDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mine_new);
    listView = (XStickyListHeadersListView) findViewById(R.id.listView);

    // imageLoader must be assigned before initHeadView runs, because that method loads the avatar
    // through it and would otherwise dereference null.
    imageLoader = ImageLoader.getInstance();
    findViewById(R.id.img_back).setOnClickListener(this);
    findViewById(R.id.image_action).setOnClickListener(this);

    titleText = (TextView) findViewById(R.id.title_text);
    titleText.setText(dao.getUser().getNickname());

    // headView only exists once initHeadView has run, so the call has to come before headView is
    // passed to the list.
    initHeadView();
    listView.a(headView);
    listView.setPullRefreshEnable(this);

    f();
    loadingDialog = LoadingDialogFactory.create(this, "个人信息加载中");
    // setCancelable(false) stops the back key from dismissing the dialog while the first load is
    // running.
    loadingDialog.setCancelable(false);
    loadingDialog.show();
    unreadDot = (ImageView) this.findViewById(R.id.unread_dot);
  }

  @Override
  public void onStart() {
    super.onStart();
    EventBus bus = EventBus.getDefault();
    // onStart runs every time the screen becomes visible, so this check keeps a later visit from
    // registering the same subscriber a second time.
    if (!bus.isRegistered(this)) {
      bus.register(this);
    }
  }

  private void initHeadView() {
    headView = LayoutInflater.from(this).inflate(R.layout.new_mine_fragment_headview, null);
    headImageView = (CircleImageView) headView.findViewById(R.id.headImageInFragment);
    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, dao.getUser()
        .getAvatar()), headImageView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));

    dzCodeText = (TextView) headView.findViewById(R.id.dzCode);
    dzCodeText.setText(dao.getUser().getDzCode());
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!dao.hasLoginInfo()) {
      MainActivity.selectActivityTab();
    } else {
      // The dot shows unread messages in the first notification list
      if (dao.loadNotifyList().size() != 0 && dao.loadNotifyList().get(0) != null
          && dao.loadNotifyList().get(0).getUnreadCount() != 0) {
        unreadDot.setVisibility(View.VISIBLE);
        return;
      }
      unreadDot.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
    case R.id.img_back:
      startActivity(new Intent(this, ActivityMessageActivity.class));
      break;
    case R.id.image_action:
      startActivity(new Intent(this, MineSettingsActivity.class));
      break;
    }
  }

  @Override
  public void g() {
    executeRequest(ApiRequests.getUserActivities(dao.getUserId(),
      firstPage + 1, pageSize, new MineListSuccessListener(this), new MineErrorListener(this)));
  }

  @Override
  public void f() {
    // Page 1 is always requested here, so every event handler that calls f() asks for the start of
    // the list again.
    executeRequest(ApiRequests.getUserActivities(dao.getUserId(), 1, pageSize,
      new MineRefreshSuccessListener(this), new MineLoadErrorListener(this)));
  }

  public void onEventMainThread(Marker2 marker) {
    f();
  }

  public void onEventMainThread(IndexedItem item2) {
    // Index 0 replaces the matching activity in place, anything else removes it
    int index = 0;
    // index follows act's position, so a replacement goes back where the old entry was. For
    // example, [A, B, C] with an event for B at index 0 becomes [A, B', C], and any other index
    // gives [A, C]. The break right after the change is required, because continuing a for-each
    // over an ArrayList that was modified mid-loop throws ConcurrentModificationException.
    for (Activity2 act : myActivities) {
      if (act.getId() == item2.getItem().getId()) {
        if (item2.getIndex() == 0) {
          myActivities.remove(act);
          myActivities.add(index, item2.getItem());
        } else {
          myActivities.remove(act);
        }
        break;
      }
      index++;
    }
    adapter.notifyDataSetChanged();
  }

  public void onEventMainThread(Stub stub) {
    titleText.setText(dao.getUser().getNickname());
    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, dao.getUser()
        .getAvatar()), headImageView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
    dzCodeText.setText(dao.getUser().getDzCode());

    f();
  }

  public void onEventMainThread(Wrapper c) {
    f();
  }

  @Override
  public void onBackPressed() {
    // Exiting takes two presses within 2000 ms. A second press 1500 ms after the first exits,
    // while one 2500 ms later shows the toast again and restarts the window.
    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
      showToast("再按一次退出程序");
      lastBackPressTime = System.currentTimeMillis();
    } else {
      DzApplication.getInstance().exit();
    }
  }

}
