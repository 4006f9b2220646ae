/*
 * Lets the user write a post for an activity or topic (its id comes in as the "activityId" extra)
 * with text, up to six images and an optional sport tag, then uploads it on a background thread.
 * The emoji panel and the soft keyboard share one container: the emoji toggle, touches on the
 * layout and the back key switch between keyboard, emoji fragment and neither. dao stores the
 * keyboard height, so the container opens at that height next time. Image picks come back under
 * request 1 and sport picks under request 123. Both arrive in onActivityResult and update the
 * shared imagePaths list and sportId.
 */
package com.teltalor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.adapter.UploadImageAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.gallery.GalleryActivity;
import com.teltalor.gallery.GalleryShowFragment;
import com.teltalor.model.Image;
import com.teltalor.manager.SocialShareManager;
import com.teltalor.view.dialog.ConfirmDialog3;
import com.teltalor.view.dialog.ListPickerDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class SendNewsActivity extends BaseActivity implements
		View.OnClickListener,
		View.OnTouchListener,
		AdapterView.OnItemClickListener,
		CompoundButton.OnCheckedChangeListener,
		com.rockerhieu.emojicon.f
{
	/**
	 * Only ever holds false in this class.
	 */
	boolean syncEnabled = false;
	private TextView titleText, actionView;
	UploadImageAdapter imageAdapter;
	View showParent;
	/**
	 * The same list is handed to the image adapter and to the preview fragment, so adding to it
	 * and calling notifyDataSetChanged is enough to refresh the grid.
	 */
	ArrayList<String> imagePaths;
	private CheckedTextView weixinCheck;
	CheckedTextView sinaCheck, sportCheck;
	/**
	 * activityId defaults to 0, which initEmojiconLayout treats as "does not exist". sportId
	 * starts at -1, meaning no sport has been picked.
	 */
	int activityId, sportId = -1;
	/**
	 * Switches the hint and the missing-target toast between topic and activity wording.
	 */
	boolean isTopic;
	private com.rockerhieu.emojicon.h emojiconFragment;
	/** 表情容器 */
	private View emojiconContainer;
	/** 表情开关 */
	private CheckBox emojiToggle;
	/** 消息输入框 */
	private EditText messageEdit;
	/** 软键盘管理类 */
	private InputMethodManager inputManager;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_news);
		findViewById(R.id.txt_back).setOnClickListener(this);
		// 初始化表情管理类
		fragmentManager = getSupportFragmentManager();
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		emojiconFragment = new com.rockerhieu.emojicon.h();
		// The emoji fragment is added hidden up front, so onCheckedChanged only has to show or
		// hide it and never re-adds it.
		fragmentManager.beginTransaction().add(R.id.emojicon, emojiconFragment).hide(emojiconFragment).commit();
		// 初始化控件
		messageEdit = (EditText) findViewById(R.id.et_message);
		showParent = findViewById(R.id.isShow_parent);
		emojiconContainer = findViewById(R.id.emojicon);
		emojiToggle = (CheckBox) findViewById(R.id.btn_emojicon);
		sportCheck = (CheckedTextView) findViewById(R.id.isShow);

		// A missing extra gives 0, which makes initEmojiconLayout close the screen.
		activityId = getIntent().getIntExtra("activityId", 0);
		isTopic = getIntent().getBooleanExtra("isTopic", false);
		
		initLayoutListener();

		imagePaths = getIntent().getStringArrayListExtra("imageList");
		// A caller may open the screen with no preselected images. An empty list keeps every later
		// size() check and addAll from failing.
		if (imagePaths==null) imagePaths = new ArrayList<String>();
		
		titleText = (TextView) findViewById(R.id.title_text);
		actionView =  (TextView) findViewById(R.id.action);
		weixinCheck = (CheckedTextView)findViewById(R.id.weixin);
		sinaCheck = (CheckedTextView)findViewById(R.id.sina);
		GridView imageGv = (GridView) findViewById(R.id.imageGv);
		imageGv.setOnTouchListener(this);
		imageGv.setOnItemClickListener(this);
		// The 6 is the image cap, and onItemClick uses the same number.
		imageAdapter = new UploadImageAdapter(this, imagePaths, 6);
		imageGv.setAdapter(imageAdapter);
		
		// Must run after every view above is looked up, because it may finish() the activity and
		// otherwise wires listeners onto these views.
		initEmojiconLayout();
	}

	private void initEmojiconLayout()
	{
		emojiToggle.setOnCheckedChangeListener(this);
		// A value of 0 or less means no height has been stored yet, and the layout height is left
		// unchanged.
		int softKeyboardHeight = dao.getSoftInputHeight();
		if (softKeyboardHeight > 0)
		{
			ViewGroup.LayoutParams lp = emojiconContainer.getLayoutParams();
			lp.height = softKeyboardHeight;
			emojiconContainer.setLayoutParams(lp);
		}
		messageEdit.setOnTouchListener(this);
		if (isTopic)
			messageEdit.setHint("想说些什么...");
		// Checked after the listeners are set but before the send button is shown. An invalid
		// target only shows a toast, and the screen closes before it can be used.
		if (activityId == 0)
		{
			showToast(isTopic ? "话题堆不存在" : "活动不存在");
			finish();
			return;
		}
		titleText.setText("编辑内容");
		actionView.setVisibility(View.VISIBLE);
		actionView.setText("发送");
		actionView.setOnClickListener(this);
		weixinCheck.setOnClickListener(this);
		sinaCheck.setOnClickListener(this);
		sportCheck.setOnClickListener(this);
		// The sport-sync row only makes sense with images, so it is shown only when at least one
		// image is present.
		if (imagePaths.size()==0)
			showParent.setVisibility(View.GONE);
		else
			showParent.setVisibility(View.VISIBLE);
	}

	private void initLayoutListener()
	{
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.main);
		mainLayout.setOnTouchListener(this);
		// Watches layout changes of the root so the listener can react to the keyboard opening.
		// markReady stores a measured height.
		mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new SendNewsLayoutListener(this, mainLayout));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Positions below the image count are existing images and open a full-screen preview. The
		// next position is the add cell. For example, with 4 images, tapping position 4 opens the
		// gallery asking for 6 - 4 = 2 more.
		if (position < imagePaths.size())
		{
			// Replaces the whole content view and is put on the back stack, so onBackPressed pops
			// it first.
			getSupportFragmentManager().beginTransaction().replace(android.R.id.content, 
		    		GalleryShowFragment.newInstance(position, imagePaths)).addToBackStack((String) null).commit();
			// A new listener is registered on each preview tap.
			getSupportFragmentManager().addOnBackStackChangedListener(new SendNewsRefreshListener(this));
		}
		else if (imagePaths.size() < 6)
			startActivityForResult(new Intent(this, GalleryActivity.class)
					.putExtra("maxNum", 6 - imagePaths.size()), 1);
		else
			showToast(String.format("已满%d张图片", 6));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK)
		{
			if (data != null)
			{
				// New paths are appended after the existing ones. The gallery's maxNum keeps the
				// total within 6.
				imagePaths.addAll(data.getStringArrayListExtra("imageList"));
				imageAdapter.notifyDataSetChanged();
				if (imagePaths.size()==0)
					showParent.setVisibility(View.GONE);
				else
					showParent.setVisibility(View.VISIBLE);
			}
			else
				showToast("无数据");
		}
		if (requestCode == 123 && resultCode == RESULT_OK)
		{
			// Only request 123, the sport picker, reaches this branch. It shows the chosen name in
			// the label, marks it red and checks the box, so the next tap offers re-pick or cancel
			// instead of reopening the picker.
			sportCheck.setText("运动SHOW（"+data.getStringExtra("sportName")+"）");
			sportCheck.setTextColor(Color.parseColor("#b50404"));
			sportId = data.getIntExtra("sportId", -1);
			sportCheck.setChecked(true);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.txt_back:
			new ConfirmDialog3(this, "您确定要放弃此次发布吗？",
					new SendNewsDialogCloseListener(this)).show();
			break;
		case R.id.action:
			// Unchecking first means the hide call that follows sees the toggle off and removes
			// the container as well as the keyboard.
			uncheckEmojiconToggle();
			hideKeyboardAndEmojicon();
			String message = messageEdit.getText().toString();
			// A post needs at least an image or non-empty text. Either one alone is enough.
			if (imagePaths.size() == 0 && TextUtils.isEmpty(message))
			{
				showToast("没有内容，无法发布");
				return;
			}
			// Disabled before the upload starts, so a second tap cannot start another upload while
			// the activity is closing.
			actionView.setClickable(false);
			// A sportId of -1 (none picked) is sent as 0. Sync needs the sport row to be visible
			// (images present) and checked.
			startPublish(sportId==-1?0:sportId, messageEdit.getText().toString(),
					sportCheck.getVisibility() == View.VISIBLE && sportCheck.isChecked(),
					sinaCheck.isChecked(),
					weixinCheck.isChecked());
			// RESULT_OK is set and the screen closes right away. The upload thread keeps running
			// after finish.
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.text:
			messageEdit.requestFocus();
			fetchData();
			break;
		case R.id.isShow:
			if(sportCheck.isChecked()){
				// When already synced, a two-choice dialog offers re-picking or cancelling,
				// handled by SendNewsItemClickListener. Otherwise the picker opens with the
				// current sportId so it can mark it.
				new ListPickerDialog(this,new String[]{"重选运动类目","取消同步"},new SendNewsItemClickListener(this)).show();
			}else{
				startActivityForResult(new Intent(this,SendNewsSelectSportActivity.class)
				.putExtra("sportId", sportId),123);
			}
			break;
		}
		
		// This runs after the switch for any clicked view. Sina needs authorization before it can
		// be checked, so only unchecking happens here. Weixin just flips locally.
		if(v.equals(sinaCheck)){
			if(!sinaCheck.isChecked()){
				SocialShareManager.getInstance().authorize(SHARE_MEDIA.SINA, new SendNewsAuthListener(this));
			}else
				sinaCheck.setChecked(false);
		}else if(v.equals(weixinCheck))
			weixinCheck.toggle();
	}
	
	private void startPublish(int sportId, String message, boolean sync, boolean shareSina, boolean shareFriend)
	{
		// The upload runs off the UI thread, and the task is handed this activity along with the
		// share flags.
		new Thread(new SendNewsUploadTask(this, sportId, message, sync, shareSina, shareFriend)).start();
	}

	/**
	 * Sends the create request for this activityId. The sync flag goes as 1 or 0, and the share
	 * choices are carried into the success callback. The request object is passed to
	 * DzApplication.a.
	 */
	final void publishNews(int sportId, List<Image> images, String message, boolean sync, boolean shareSina, boolean shareFriend)
	{
		DzApplication
			.a(ApiRequests.createShow(activityId, sportId, sync ? 1 : 0, message, images,
				new SendNewsShareCallback(this, shareSina, shareFriend),
				new SendNewsErrorCallback(this)));
	}

	private android.support.v4.app.FragmentManager fragmentManager;

	@Override
	public void onBackPressed()
	{
		// Closes one layer per press: first a pushed preview fragment, then an open emoji/keyboard
		// area, and only then asks to discard the post.
		android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
		if(fragmentManager.getBackStackEntryCount() > 0){
			fragmentManager.popBackStack();
		}else if(emojiconContainer.getVisibility()==View.VISIBLE){
			uncheckEmojiconToggle();
			hideKeyboardAndEmojicon();
		}else{
			new ConfirmDialog3(this, "您确定要放弃此次发布吗？",
					new SendNewsCloseListener(this)).show();
		}
	}
	
	/**
	 * Shows the container and forces the keyboard open. If the toggle was checked, unchecking it
	 * fires onCheckedChanged(false), which hides the emoji fragment and calls back here once. The
	 * second setChecked(false) changes nothing, so the calls end there.
	 */
	public void fetchData()
	{
		// 显示软键盘
		emojiconContainer.setVisibility(View.VISIBLE);
		emojiToggle.setChecked(false);
		inputManager.showSoftInput(messageEdit, InputMethodManager.SHOW_FORCED);
	}
	
	public void openEmojicon()
	{
		emojiconContainer.setVisibility(View.VISIBLE);
		emojiToggle.setChecked(false);
	}

	/**
	 * Keeps the container only while the emoji toggle is checked, so with the toggle off it
	 * removes the space reserved under the keyboard.
	 */
	public void updateEmojiconVisibility()
	{
		if (emojiToggle.isChecked())
			emojiconContainer.setVisibility(View.VISIBLE);
		else
			emojiconContainer.setVisibility(View.GONE);
	}

	/** 软键盘初始化 */
	public void markReady(int softKeyboardHeight)
	{
		// Saves the height so later openings size the container before any measurement. The layout
		// params are only reset when the height differs, which avoids another layout pass on every
		// callback.
		dao.setSoftInputHeight(softKeyboardHeight);
		ViewGroup.LayoutParams lp = emojiconContainer.getLayoutParams();
		if (lp.height != softKeyboardHeight)
		{
			lp.height = softKeyboardHeight;
			emojiconContainer.setLayoutParams(lp);
		}
	}

	/** 隐藏软键盘 */
	public void hideKeyboardAndEmojicon()
	{
		updateEmojiconVisibility();
		// Closing the keyboard needs the window token of a view attached to the window, and the
		// message box is used for that.
		inputManager.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
	}

	public void uncheckEmojiconToggle()
	{
		emojiToggle.setChecked(false);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch(v.getId())
		{
		// Touches on the blank area or the image grid close both the keyboard and the emoji panel.
		// A touch in the message box opens the keyboard.
		case R.id.touch:
		case R.id.imageGv:
			uncheckEmojiconToggle();
			hideKeyboardAndEmojicon();
			break;
		case R.id.et_message:
			fetchData();
			break;
		}
		// Returns the activity-level onTouchEvent result instead of consuming the touch itself.
		return super.onTouchEvent(event);
	}

	@Override
	public EditText k()
	{
		// Returns the message box.
		return messageEdit;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Checked: the keyboard is hidden first, and since the toggle is already on, the container
		// stays visible. It is then sized to the stored keyboard height so the emoji panel takes
		// the keyboard's place.
		if (isChecked)
		{
			hideKeyboardAndEmojicon();
			int softKeyboardHeight = dao.getSoftInputHeight();
			if (softKeyboardHeight > 0)
			{
				ViewGroup.LayoutParams lp = emojiconContainer.getLayoutParams();
				lp.height = softKeyboardHeight;
				emojiconContainer.setLayoutParams(lp);
			}
			emojiconContainer.setVisibility(View.VISIBLE);
			fragmentManager.beginTransaction().show(emojiconFragment).commit();
		}
		else
		{
			// Unchecked: the emoji fragment is hidden and fetchData brings the keyboard back into
			// the still-visible container.
			fragmentManager.beginTransaction().hide(emojiconFragment).commit();
			fetchData();
		}
	}
}
