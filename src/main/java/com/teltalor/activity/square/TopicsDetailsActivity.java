/*
 * Shows one topic, an Activity2 fetched by the intent's id, as a header above a paged list of Feed
 * items. onCreate opens a cancelable loading dialog and calls loadDetail, whose success stores
 * topic, builds the list or rebinds the header, and then calls f. f replaces dataList with the
 * first page and g appends the next, and both share page and the adapter. f also reruns on a
 * matching Version event and when a news post returns RESULT_OK.
 */
package com.teltalor.activity.square;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.SendNewsActivity;
import com.teltalor.activity.activity.ActivityShareActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.adapter.TopicListAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.api.DateAdapter;
import com.teltalor.api.SqlDateAdapter;
import com.teltalor.api.TimeAdapter;
import com.teltalor.dao.DataManager;
import com.teltalor.event.Version;
import com.teltalor.manager.SocialShareManager;
import com.teltalor.model.Activity2;
import com.teltalor.model.Feed;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.AspectRatioImageView;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.XStickyListHeadersListView;

public class TopicsDetailsActivity extends BaseActivity implements
		View.OnClickListener, me.maxwin.view.a_2, me.maxwin.view.b_2 {
	// JSON parser with adapters for the date and time types
	private static final com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
			.registerTypeAdapter(java.util.Date.class, new DateAdapter())
			.registerTypeAdapter(Date.class, new SqlDateAdapter("yyyy-MM-dd"))
			.registerTypeAdapter(Time.class, new TimeAdapter()).create();

	XStickyListHeadersListView listView;
	TopicListAdapter adapter;
	/**
	 * Backing list shared with the adapter: f clears and refills it, g appends to it, and each
	 * change is followed by notifyDataSetChanged.
	 */
	ArrayList<Feed> dataList;

	/**
	 * Null until loadDetail succeeds; bindHeader and both title-bar actions read it.
	 */
	Activity2 topic;
	Dialog loadingDialog;
	/**
	 * Set to 20 by the constructor; a returned page shorter than this calls listView.c().
	 */
	int pageSize;
	/**
	 * f sets this to 1 after requesting page 0, and g requests page + 1 and then increments it on
	 * success, so after f the next g asks for page 2 and sets page to 2.
	 */
	int page;

	private TextView titleView, timeView, typeView, nameView;
	TextView wholeTextView;
	private AspectRatioImageView articleImage;
	private LinearLayout contentLayout;
	TextView contentText;
	private SocialShareManager dataManager;
	
	private int topicId;

	public TopicsDetailsActivity() {
		dataList = new ArrayList<Feed>();
		pageSize = 20;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.topic_detail);
		dataManager = SocialShareManager.getInstance();

		de.greenrobot.event.EventBus.getDefault().register(this);
		Bundle bundle = getIntent().getExtras();
		loadingDialog = LoadingDialogFactory.create(this, "话题堆信息加载中");
		loadingDialog.setCancelable(true);
		loadingDialog
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						finish();
					}
				});
		loadingDialog.show();
		topicId = bundle.getInt("id", 0);
		loadDetail();
	}

	private void loadDetail() {
		executeRequest(ApiRequests.getActivity(topicId, new com.android.volley.Response.Listener<Activity2>() {
			@Override
			public void onResponse(Activity2 response) {
				topic = response;
				if (listView == null) {
					setupListView();
				} else {
					reloadHeader();
				}
				// The topic has arrived but the shows have not, so the loading dialog stays up
				// until f's request answers.
				f();
			}
		}, new com.android.volley.Response.ErrorListener() {
			@Override
			public void onErrorResponse(com.android.volley.VolleyError error) {
				// A null error.networkResponse takes the last branch. Only the value 500 gets its own message.
				if (error.networkResponse != null) {
					if (error.networkResponse.statusCode == 500) {
						showToast("服务器错误");
					} else {
						showToast("话题堆加载失败");
					}
				} else {
					showToast("无法连接服务器");
				}

				loadingDialog.dismiss();
				finish();
			}
		}));
	}

	/**
	 * Reloads the first page by requesting shows with page argument 0 and pageSize. It is called
	 * from loadDetail, the Version event and onActivityResult, and listView and adapter must
	 * already exist because both callbacks use them.
	 */
	@Override
	public void f() {
		executeRequest(ApiRequests.getActivityShows(topicId, 0, pageSize, 
				new com.android.volley.Response.Listener<ArrayList<Feed>>() {
			        @Override
			        public void onResponse(ArrayList<Feed> feeds) {
			        	// Clearing before addAll makes a refresh replace the list rather than
			        	// extend it, and page restarts at 1.
			        	dataList.clear();
			    		page = 1;
			    		// For example, 20 feeds pass this activity to setPullLoadEnable, while 13
			    		// feeds call c() instead.
			    		if (feeds.size() < pageSize) {
			    			listView.c();
			    		} else {
			    			listView.setPullLoadEnable(TopicsDetailsActivity.this);
			    		}
			    		loadingDialog.dismiss();
			    		dataList.addAll(feeds);
			    		adapter.notifyDataSetChanged();
			    		listView.d();
			    		listView.a(new java.util.Date());
			        }
		        }, 
				new com.android.volley.Response.ErrorListener() {
					@Override
					public void onErrorResponse(com.android.volley.VolleyError error) {
						// On failure the dialog is still dismissed, and d() and c() are called
						// before the toast, with 500 reported as a server error.
						loadingDialog.dismiss();
						listView.d();
						listView.c();
						if (error.networkResponse != null) {
							if (error.networkResponse.statusCode == 500) {
								showToast("服务器错误");
							} else {
								showToast("话题堆动态刷新失败");
							}
						} else {
							showToast("无法连接服务器");
						}
					}
				}));
	}

	private View headerView;

	/**
	 * Builds the screen on the first topic load: the title bar, then the inflated header bound to
	 * topic, then the list with image pausing on scroll, the refresh callback, the adapter and the
	 * header.
	 */
	final void setupListView() {
		setupTitleBar();
		headerView = LayoutInflater.from(this).inflate(
				R.layout.topic_detail_header, null);
		bindHeader(headerView);

		listView = (XStickyListHeadersListView) findViewById(R.id.listView);
		listView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		listView.setPullRefreshEnable(this);

		adapter = new TopicListAdapter(this, dataList, listView);
		listView.setAdapter(adapter);

		listView.a(headerView);

		// When reached from loadDetail, f has not yet filled dataList, so its size is below
		// pageSize and c() runs; f's response then decides again.
		if (dataList.size() < pageSize) {
			listView.c();
		} else {
			listView.setPullLoadEnable(this);
		}

		listView.a(new java.util.Date());
	}

	private void setupTitleBar() {
		titleView = (TextView) this.findViewById(R.id.title_text);
		titleView.setText("详情");

		findViewById(R.id.txt_broadcast_news).setOnClickListener(this);

		TextView action = (TextView) findViewById(R.id.action);
		action.setText("分享");
		action.setOnClickListener(this);
		action.setVisibility(View.VISIBLE);

		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		findViewById(R.id.img_back).setOnClickListener(this);
	}

	final void reloadHeader() {
		bindHeader(null);
		setupTitleBar();
	}

	/**
	 * Finds the header views in the given view, or through the activity when view is null, then
	 * fills them from topic: name, start-to-end time, sport category, intro and cover image.
	 */
	private void bindHeader(View view) {
		if (view == null) {
			articleImage = (AspectRatioImageView) this
					.findViewById(R.id.article_image);
			contentText = (TextView) findViewById(R.id.content);
			wholeTextView = (TextView) findViewById(R.id.whole_text);
			timeView = (TextView) findViewById(R.id.time);
			typeView = (TextView) findViewById(R.id.type);
			nameView = (TextView) findViewById(R.id.name);
			contentLayout = (LinearLayout) findViewById(R.id.textContentLayout);
		} else {
			articleImage = (AspectRatioImageView) view
					.findViewById(R.id.article_image);
			contentText = (TextView) view.findViewById(R.id.content);
			wholeTextView = (TextView) view.findViewById(R.id.whole_text);
			timeView = (TextView) view.findViewById(R.id.time);
			typeView = (TextView) view.findViewById(R.id.type);
			nameView = (TextView) view.findViewById(R.id.name);
			contentLayout = (LinearLayout) headerView
					.findViewById(R.id.textContentLayout);
		}
		nameView.setText(topic.getName());

		timeView.setText("时间： " + DateUtils.formatDate(topic.getStartTime()) + " ~ "
				+ DateUtils.formatDate(topic.getEndTime()));
		
		typeView.setText("类目： " + DataManager.getInstance().getStadiumTypeName(topic.getSportId()));

		// An empty or null intro hides the text block; otherwise the block is shown and an
		// ExpandTextLayoutListener is registered on wholeTextView's tree observer.
		if (!TextUtils.isEmpty(topic.getIntro())) {
			contentText.setText(topic.getIntro());
			contentLayout.setVisibility(View.VISIBLE);

			wholeTextView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ExpandTextLayoutListener(this));
		} else {
			contentLayout.setVisibility(View.GONE);
		}
		ImageLoader.getInstance().displayImage(
				ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_ACTIVITY,
						topic.getCoverImage()), articleImage);
		contentText.setText(topic.getIntro());
	}

	/**
	 * Loads the next page, page + 1, and appends it; page advances only on success, so a failed
	 * load retries the same page next time.
	 */
	@Override
	public void g() {
		executeRequest(ApiRequests.getActivityShows(topicId, page + 1, pageSize,
				new com.android.volley.Response.Listener<ArrayList<Feed>>() {
					@Override
					public void onResponse(ArrayList<Feed> feeds) {
						page++;
						if (feeds.size() < pageSize) {
							listView.c();
						}
						dataList.addAll(feeds);
						adapter.notifyDataSetChanged();
						listView.d();
					}
				}, 
				new com.android.volley.Response.ErrorListener() {
					@Override
					public void onErrorResponse(com.android.volley.VolleyError error) {
						listView.d();
						// Errors keep the loaded items, call d() and show a toast: 500 as a server
						// error, another status as a show-stream load failure, and no response as
						// an unreachable server.
						if (error.networkResponse != null) {
							if (error.networkResponse.statusCode == 500) {
								showToast("服务器错误");
							} else {
								showToast("秀流加载失败");
							}
						} else {
							showToast("无法连接服务器");
						}
					}
				}));
	}

	/**
	 * EventBus delivers Version events here on the main thread; one whose version equals topicId
	 * reloads the first page through f.
	 */
	public void onEventMainThread(Version version) {
		if (topicId == version.getVersion()) {
			f();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_broadcast_news:
			// Logged-in users open SendNewsActivity with isTopic and the topic id under request
			// code 2222, which onActivityResult matches; other users get a log-in toast and
			// LoginActivity.
			if (dao.hasLoginInfo()) {
				startActivityForResult(
						new Intent(this, SendNewsActivity.class).putExtra(
								"isTopic", true).putExtra("activityId",
								topic.getId()), 2222);
			} else {
				showToast("请登录后再操作");
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case R.id.action:
			startActivity(new Intent(this, ActivityShareActivity.class).putExtra("activityId", topic.getId()));
			break;
		case R.id.img_back:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK from request 2222, the news post, refreshes the list; other results are
		// ignored.
		if (resultCode == RESULT_OK && requestCode == 2222) {
			f();
		}
	}
}
