/*
 * Shows one activity posting in detail, with its comments listed below, and lets the viewer
 * comment or reply, contact the creator or open the creator's profile. onCreate shows a loading
 * dialog and wires the title bar, comment list and reply-input fragment. It then sends two
 * requests, one for the activity detail and one for the first comment page, with no set order
 * between their replies. createHeaderView fills a header from the activity field. replyId, set
 * through setReply, is shared by the reply input, onMessageSent and onBackPressed.
 */
package com.teltalor.activity.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.adapter.CommentAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.api.DateAdapter;
import com.teltalor.api.SqlDateAdapter;
import com.teltalor.api.TimeAdapter;
import com.teltalor.dao.DataManager;
import com.teltalor.fragment.CommentInputFragment;
import com.teltalor.fragment.ReplyListener;
import com.teltalor.model.Activity2;
import com.teltalor.model.ActivityStartHolder;
import com.teltalor.model.Comment2;
import com.teltalor.manager.SocialShareManager;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

public class ActivityPersonalActivity extends BaseActivity implements OnClickListener,
		OnTouchListener, ReplyListener, a_2, b_2 {

	private ImageView userImage,dipImage;
	private TextView timeText, titleText, activityNameText, userNameText;
	private LinearLayout addLayout;
	TextView addText;
	TextView wholeText;
	private TextView typeText, personNumText, startTimeText, addressText;
	private TextView moneyText;
	private TextView actionText;
	private TextView seenText, wishText, commentText;
	private TextView contactText;
	private TextView howMuchText, teamNumText;
	/**
	 * Shared by every instance; java.sql.Date values use the "yyyy-MM-dd" pattern, while
	 * java.util.Date and Time values go through their own adapters.
	 */
	private static final com.google.gson.Gson gson = new com.google.gson.GsonBuilder().registerTypeAdapter(java.util.Date.class, new DateAdapter())
			.registerTypeAdapter(java.sql.Date.class, new SqlDateAdapter("yyyy-MM-dd"))
			.registerTypeAdapter(Time.class, new TimeAdapter()).create();
	public LayoutInflater inflater;
	XListView listView;
	/**
	 * Number of the last comment page loaded; g asks for page + 1 and never changes page itself.
	 */
	int page = 1;
	int activityId;
	Activity2 activity;
	Dialog loadingDialog;
	private SocialShareManager shareHelper;
	CommentInputFragment replyFragment;
	/**
	 * 0 means a plain comment; any other value is sent as the target id of the next comment.
	 */
	private int replyId = 0;
	/**
	 * The same list instance is handed to the adapter, so changes to it are what the adapter sees.
	 */
	ArrayList<Comment2> comments = new ArrayList<Comment2>();
	ActivityStartHolder filter = new ActivityStartHolder();
	CommentAdapter adapter;
	private View guideView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment);
		// The dialog is shown before either request is sent.
		loadingDialog = LoadingDialogFactory.create(ActivityPersonalActivity.this, "信息加载中");
		loadingDialog.setOnCancelListener(new CancelFinishListener(ActivityPersonalActivity.this));
		loadingDialog.show();
		shareHelper = SocialShareManager.getInstance();
		// If the intent carries no "activityId" extra, the fixed default is used.
		activityId = getIntent().getIntExtra("activityId", 306);
		titleText = (TextView) findViewById(R.id.title_text);
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		findViewById(R.id.img_back).setOnClickListener(this);
		actionText = (TextView) findViewById(R.id.action);
		actionText.setText("更多");
		actionText.setVisibility(View.VISIBLE);
		actionText.setOnClickListener(this);
		listView = (XListView) findViewById(R.id.myCommentList);
		listView.setPullRefreshEnable(this);
		adapter = new CommentAdapter(ActivityPersonalActivity.this, comments, new PersonalActionListener(
				ActivityPersonalActivity.this), 0);
		replyFragment = new CommentInputFragment();
		// commit() is asynchronous, so the fragment may not be attached yet when setListener runs
		// on the next line.
		getSupportFragmentManager().beginTransaction().add(R.id.reply, replyFragment).commit();
		replyFragment.setListener(this);
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main);
		// Both the list and the root layout route touches to onTouch, so dragging anywhere closes
		// the keyboard and emoji panel.
		listView.setOnTouchListener(this);
		mainLayout.setOnTouchListener(this);
		mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ReplyKeyboardLayoutListener(this, mainLayout));
		// Detail and first comment page are requested together, with 20 comments per page, so
		// either reply may arrive first.
		loadActivity();
		f();
		guideView = findViewById(R.id.guide_activity);
		guideView.setOnClickListener(this);
		// The guide overlay shows until it is tapped; onClick then clears the flag so later visits
		// skip it.
		if (dao.needActivityGuide()) {
			guideView.setVisibility(View.VISIBLE);
		} else {
			guideView.setVisibility(View.GONE);
		}
	}

	private void loadActivity() {
		executeRequest(ApiRequests.getActivityDetail(activityId, new ActivityInfoLoadCallback(this),
				new LoadActivityErrorCallback(this)));
	}

	/**
	 * Needs activity and its creator to be non-null, because it reads them throughout without
	 * checks. Type 3 takes the team layout, which shows the team name and a per-team price; every
	 * other type shows the member limit and a per-person price.
	 */
	final View createHeaderView() {
		inflater = LayoutInflater.from(ActivityPersonalActivity.this);
		// Inflated with a null parent, so layout params on the XML root are not applied here.
		View headerView = inflater.inflate(R.layout.personal_activity, null);
		activityNameText = (TextView) headerView.findViewById(R.id.txt_activity_name);
		userNameText = (TextView) headerView.findViewById(R.id.txt_user_name);
		userImage = (ImageView) headerView.findViewById(R.id.img_user);
		userNameText.setOnClickListener(this);
		userImage.setOnClickListener(this);
		timeText = (TextView) headerView.findViewById(R.id.txt_activity_time);
		moneyText = (TextView) headerView.findViewById(R.id.txt_activity_money);
		typeText = (TextView) headerView.findViewById(R.id.txt_activity_type);
		personNumText = (TextView) headerView.findViewById(R.id.txt_person_num);
		startTimeText = (TextView) headerView.findViewById(R.id.txt_start_time);
		addressText = (TextView) headerView.findViewById(R.id.txt_activity_address);
		addLayout = (LinearLayout) headerView.findViewById(R.id.lay_activity_add);
		addText = (TextView) headerView.findViewById(R.id.txt_activity_add);
		wholeText = (TextView) headerView.findViewById(R.id.txt_whole);
		contactText = (TextView) headerView.findViewById(R.id.txt_contact);
		contactText.setOnClickListener(this);
		seenText = (TextView) headerView.findViewById(R.id.txt_seen);
		wishText = (TextView) headerView.findViewById(R.id.txt_wish);
		commentText = (TextView) headerView.findViewById(R.id.txt_comment);
		howMuchText = (TextView) headerView.findViewById(R.id.txt_how_much);
		teamNumText = (TextView) headerView.findViewById(R.id.txt_num_team);
		dipImage = (ImageView) headerView.findViewById(R.id.dip);
		if (activity.getType() == 3) {
			titleText.setText("团队约战详情");
			teamNumText.setText("团队：");
			personNumText.setText(activity.getTeamName());
			// Cost is compared with exact zero; a nonzero cost such as 12.5 is shown as
			// "12.50元/队".
			if (activity.getCost() == 0) {
				howMuchText.setVisibility(View.GONE);
				moneyText.setText("免费");
			} else {
				howMuchText.setVisibility(View.VISIBLE);
				howMuchText.setText(String.format("%.2f", activity.getCost()) + "元/队");
				moneyText.setText("收费");
			}
		} else {
			titleText.setText("个人约伴详情");
			teamNumText.setText("人数：");
			// A limit of 0 shows "不限"; a limit such as 5 shows "5人".
			if (activity.getMemberLimit() == 0) {
				personNumText.setText("不限");
			} else {
				personNumText.setText(activity.getMemberLimit() + "人");
			}
			if (activity.getCost() == 0) {
				howMuchText.setVisibility(View.GONE);
				moneyText.setText("免费");
			} else {
				howMuchText.setVisibility(View.VISIBLE);
				howMuchText.setText(String.format("%.2f", activity.getCost()) + "元/人");
				moneyText.setText("收费");
			}
		}
		activityNameText.setText(activity.getName());
		typeText.setText("类目：" + StringUtils.getSportName(activity.getSportId()));
		Calendar cal = Calendar.getInstance();
		cal.setTime(activity.getStartTime());
		// Calendar months start at 0, hence the + 1. DAY_OF_WEEK runs from 1 (Sunday) to 7, so
		// subtracting 1 indexes weekdays. A Wednesday, 3 March at 14:05 gives "时间：03月03日 14:05
		// 周三". Locale.US keeps the digits ASCII.
		startTimeText.setText(String.format(Locale.US, "时间：%02d月%02d日 %02d:%02d %s",
				(cal.get(Calendar.MONTH) + 1), cal.get(Calendar.DATE),
				cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), weekdays[cal.get(Calendar.DAY_OF_WEEK) - 1]));
		if (TextUtils.isEmpty(activity.getAddress())) {
			addressText.setText("无场地");
		} else {
			addressText.setText(activity.getAddress());
		}
		if (TextUtils.isEmpty(activity.getIntro())) {
			addLayout.setVisibility(View.GONE);
		} else {
			addLayout.setVisibility(View.VISIBLE);
			addText.setText(activity.getIntro());
			watchWholeTextLayout();
		}
		seenText.setText(activity.getViewNum() + "人看过");
		wishText.setText(activity.getDesireNum() + "人有意愿");
		commentText.setText(activity.getCommentNum() + "条评论");
		ImageLoader.getInstance().displayImage(
				ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR,
				activity.getCreateUser().getAvatar()), userImage);
		if (activity.getCreateUser().getAccessType() > 0) {
			dipImage.setVisibility(View.VISIBLE);
		} else {
			dipImage.setVisibility(View.GONE);
		}
		// A non-empty friend name from DataManager takes priority over the account name; the
		// lookup is done twice.
		userNameText.setText(TextUtils.isEmpty(DataManager.getInstance().getFriendName((int) activity.getCreateUser().getId())) ? activity
				.getCreateUser().getName() : DataManager.getInstance().getFriendName((int) activity.getCreateUser().getId()));
		// Gender 1 gets the boy icon; any other value gets the girl icon.
		if (activity.getCreateUser().getGender() == 1) {
			userNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mine_info_boy, 0);
		} else {
			userNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mine_info_girl, 0);
		}
		Calendar createdAt = Calendar.getInstance();
		createdAt.setTime(activity.getCreateTime());
		// Today and yesterday get a word prefix; older posts show month-day with no year, e.g.
		// "03-01 09:07 发布".
		if (DateUtils.isToday(activity.getCreateTime())) {
			timeText.setText(String.format(Locale.US, "今天 %02d:%02d 发布",
					createdAt.get(Calendar.HOUR_OF_DAY), createdAt.get(Calendar.MINUTE)));
		} else if (DateUtils.isYesterday(activity.getCreateTime())) {
			timeText.setText(String.format(Locale.US, "昨天 %02d:%02d 发布",
					createdAt.get(Calendar.HOUR_OF_DAY), createdAt.get(Calendar.MINUTE)));
		} else {
			timeText.setText(String.format(Locale.US, "%02d-%02d %02d:%02d 发布",
					(createdAt.get(Calendar.MONTH) + 1), createdAt.get(Calendar.DATE),
					createdAt.get(Calendar.HOUR_OF_DAY), createdAt.get(Calendar.MINUTE)));
		}
		// Viewers don't see the contact button on their own postings.
		if (dao.getUserId() == activity.getCreatorId()) {
			contactText.setVisibility(View.GONE);
		} else {
			contactText.setVisibility(View.VISIBLE);
		}
		return headerView;
	}

	/**
	 * Adds a new layout listener each time it is called.
	 */
	private void watchWholeTextLayout() {
		wholeText.getViewTreeObserver().addOnGlobalLayoutListener(new TextEllipsisLayoutListener(this));
	}

	/**
	 * Sunday comes first to match Calendar.SUNDAY == 1 after the - 1 offset.
	 */
	private String[] weekdays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/**
	 * Passing ("", 0) clears the reply target, so the next comment is a plain one.
	 */
	public void setReply(String replyText, int replyId) {
		replyFragment.setReplyTo(replyText);
		this.replyId = replyId;
	}

	final void hideReplyPanel() {
		replyFragment.hideKeyboard();
	}

	boolean isLoading = false;

	@Override
	public void f() {
		executeRequest(ApiRequests.getActivityComments(
				activityId, 1, 20, new CommentsRefreshCallback(this),
				new CommentsLoadErrorCallback(this)));
	}

	@Override
	public void g() {
		executeRequest(ApiRequests.getActivityComments(
				activityId, page + 1, 20, new PersonalLoadMoreCallback(this),
				new PersonalErrorCallback(this)));
	}

	@Override
	public void onMessageSent(String message) {
		Comment2 comment = new Comment2();
		comment.setContent(message);
		comment.setActivityId(activityId);
		// toId is left unset for plain comments.
		if (replyId != 0) {
			comment.setToId(replyId);
		}
		// Without login the comment is not sent; the user is only told and sent to the login
		// screen.
		if (dao.hasLoginInfo()) {
			executeRequest(ApiRequests.createActivityComment(comment, activityId,
					new PersonalCommentPostCallback(this), new CommentPostErrorCallback2(this)));
		} else {
			showToast("请先登录再操作");
			startActivity(new Intent(ActivityPersonalActivity.this, LoginActivity.class));
		}
	}

	@Override
	public void onBackPressed() {
		// Each press undoes one layer. With the emoji panel open, the first press only closes it.
		// With a reply target set, the next press hides the keyboard and clears the target. Only
		// after that does a press leave the screen.
		if (CommentInputFragment.emojiVisible == true) {
			replyFragment.resetEmojiToggle();
		} else {
			replyFragment.hideKeyboard();
			if (replyId != 0) {
				setReply("", 0);
			} else {
				super.onBackPressed();
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only drags close the input; taps pass through untouched, and the activity's own touch
		// result is returned.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			replyFragment.resetEmojiToggle();
			replyFragment.hideKeyboard();
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_user:
			startActivity(new Intent(this, PersonalInfoActivity.class).putExtra("userId", activity.getCreatorId()));
			break;
		case R.id.txt_user_name:
			startActivity(new Intent(ActivityPersonalActivity.this, PersonalInfoActivity.class).putExtra("userId",
					activity.getCreatorId()));
			break;
		case R.id.guide_activity:
			dao.setNeedActivityGuide(false);
			guideView.setVisibility(View.GONE);
			break;
		case R.id.img_back:
			finish();
			break;
		case R.id.txt_contact:
			// The contact is recorded with no error callback, and the chat opens without waiting
			// for that request. The chat title uses the creator's alias when it is non-empty,
			// otherwise the name.
			if (dao.hasLoginInfo()) {
				executeRequest(ApiRequests.recordContact(activityId, new IgnoreIntegerCallback(this), null));
				startActivity(new Intent(ActivityPersonalActivity.this, ChatActivity.class)
						.putExtra("userJid", activity.getCreateUser().getJid())
						.putExtra("name",TextUtils.isEmpty(activity.getCreateUser().getAlias()) ? activity.getCreateUser().getName() : activity.getCreateUser().getAlias())
						.putExtra("avatar", activity.getCreateUser().getAvatar()));
			} else {
				showToast("请登录后再操作");
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Closes this screen too when the screen behind ActivityDetailActivity's request code
		// returns RESULT_OK.
		if (requestCode == ActivityDetailActivity.requestCode && resultCode == RESULT_OK) {
			finish();
		}
	}
}
