/*
 * Comment screen for one activity, identified by the activityId intent extra. It shows a loading
 * dialog, and f loads the first 20 comments into an XListView, while g asks for page + 1. Typed
 * messages reach onMessageSent, which builds a Comment2, adds replyToId when it is set, and posts
 * the comment only if login info exists. replyToId is the shared reply state: setReplyTarget and
 * setReplyHint set it, and a back press clears it before a later back press can leave the screen.
 */
package com.teltalor.activity.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.adapter.CommentAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.fragment.CommentInputFragment;
import com.teltalor.fragment.ReplyListener;
import com.teltalor.model.Comment2;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.ArrayList;

import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

public class ActivityCommentActivity extends BaseActivity implements
		View.OnTouchListener, ReplyListener, a_2, b_2 {
	XListView commentList;

	CommentAdapter commentAdapter;
	CommentInputFragment replyPanel;
	Dialog loadingDialog;
	private int activityId;
	int commentId;

	ArrayList<Comment2> comments = new ArrayList<Comment2>();

	boolean refreshPending = false;
	Handler handler = new Handler();

	/**
	 * User id that the next posted comment replies to; 0 means no reply target.
	 */
	private int replyToId = 0;

	/**
	 * g builds on this value and asks for page + 1.
	 */
	int page = 1;

	/**
	 * Stays empty unless the intent carried a nonzero commentId.
	 */
	String replyUserName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment);

		loadingDialog = LoadingDialogFactory.create(this, "信息加载中");
		loadingDialog.setOnCancelListener(new ActivityCommentCancelListener(
				this));
		loadingDialog.show();

		activityId = getIntent().getIntExtra("activityId", 0);

		// getIntExtra returns 0 when the extra is absent, so a missing id lands here. The screen
		// shows a toast and closes, and the return skips the remaining setup.
		if (activityId == 0) {

			showToast("数据错误");
			finish();
			return;
		}
		commentId = getIntent().getIntExtra("commentId", 0);
		if (commentId != 0) {
			replyUserName = getIntent().getStringExtra("userName");
		}
		((TextView) findViewById(R.id.title_text)).setText("大家在说");
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		findViewById(R.id.img_back).setOnClickListener(new CloseClickListener(this));

		commentList = (XListView) findViewById(R.id.myCommentList);
		commentList.setPullRefreshEnable(this);

		commentAdapter = new CommentAdapter(this, comments, new CommentItemListener(
				this),0);

		replyPanel = new CommentInputFragment();
		getSupportFragmentManager().beginTransaction().add(R.id.reply, replyPanel).commit();
		// This activity, as the ReplyListener, receives the panel's input through this listener.
		replyPanel.setListener(this);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.main);
		// Both the list and the root layout feed onTouch, so dragging on either one closes the
		// emoji panel and the keyboard.
		commentList.setOnTouchListener(this);
		layout.setOnTouchListener(this);

		// The listener gets the root layout and is called on each global layout pass of its view
		// tree.
		layout.getViewTreeObserver().addOnGlobalLayoutListener(
				new KeyboardLayoutListener2(this, layout));
		// Only when autoComment is 1 does dismissing the loading dialog trigger
		// PopupDismissListener2.
		if (getIntent().getIntExtra("autoComment", 0) == 1) {
			loadingDialog.setOnDismissListener(new PopupDismissListener2(this));
		}
		// The first page is requested last, after the list, the adapter and the reply panel exist.
		f();
	}

	/**
	 * Sets the panel's reply-to text and the user the next comment goes to. Calling it with an
	 * empty string and 0 clears both, as onBackPressed does.
	 */
	public void setReplyTarget(String s, int userId) {
		replyPanel.setReplyTo(s);
		replyToId = userId;

	}

	/**
	 * Works like setReplyTarget, but fills the panel's hint text instead of its reply-to text.
	 */
	public void setReplyHint(String hint, int userId) {
		replyPanel.setHintText(hint);
		replyToId = userId;
	}

	@Override
	public void f() {
		Request r = ApiRequests.getActivityComments(activityId, 1, 20,
				new CommentsLoadCallback(this),
				new CommentsLoadErrorFinishCallback(this));
		executeRequest(r);
	}

	@Override
	public void g() {
		// Asks for the page after the current one; for example, page 1 requests page 2. The page
		// field itself is not changed here.
		Request r = ApiRequests.getActivityComments(activityId, page + 1, 20,
				new CommentsMoreCallback(this),
				new CommentsRefreshErrorCallback(this));
		executeRequest(r);
	}

	final void hideReplyPanel() {
		replyPanel.hideKeyboard();
	}

	@Override
	public void onMessageSent(String message) {
		Comment2 c = new Comment2();
		c.setActivityId(activityId);
		c.setContent(message);

		// A replyToId of 0 means the comment is not a reply, so toId stays unset.
		if (replyToId != 0) {
			c.setToId(replyToId);
		}

		Request r = ApiRequests.createActivityComment(c, activityId,
				new CommentReplyLoadCallback(this),
				new CommentPostErrorCallback2(this));
		// The request is built first but only sent when login info exists. Otherwise the user goes
		// to LoginActivity, and the message is not sent.
		if (dao.hasLoginInfo()) {
			executeRequest(r);
		} else {
			showToast("请先登录再操作");
			startActivity(new Intent(this, LoginActivity.class));
		}
	}

	@Override
	public void onBackPressed() {

		replyPanel.hideKeyboard();
		// A back press with a reply target only clears that target. The next back press, with
		// replyToId now 0, leaves the screen.
		if (replyToId != 0) {
			setReplyTarget("", 0);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// scrolling closes the emoji panel and the keyboard
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			replyPanel.resetEmojiToggle();
			replyPanel.hideKeyboard();
		}

		// The result from onTouchEvent decides whether the touched view treats the event as
		// consumed.
		return super.onTouchEvent(event);
	}

}
