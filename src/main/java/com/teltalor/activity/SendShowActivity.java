/*
 * Composes a "sport show" post that needs at least one image and a chosen sport, with optional
 * text and share targets, and uploads it on a background thread. The keyboard and the emoji
 * fragment share one container, as on the news screen. A tappable text view mirrors what is typed,
 * and editing swaps it for the input area while a touch overlay catches taps that close the input.
 * Gallery picks return under request 1 and the sport choice under request 1234.
 */
package com.teltalor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.teltalor.R;
import com.teltalor.adapter.UploadImageAdapter;
import com.teltalor.gallery.GalleryActivity;
import com.teltalor.gallery.GalleryShowFragment;
import com.teltalor.manager.SocialShareManager;
import com.teltalor.view.dialog.ConfirmDialog3;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class SendShowActivity extends BaseActivity implements TextWatcher, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, com.rockerhieu.emojicon.f {
	/**
	 * Only ever holds false in this class.
	 */
	boolean syncEnabled = false;
	/**
	 * titleText here is the tappable text view (R.id.text), not the title bar; afterTextChanged
	 * keeps it in sync with the message box.
	 */
	private TextView titleText, actionView, sportChooser;
	UploadImageAdapter imageAdapter;
	ArrayList<String> imagePaths;
	private CheckedTextView weixinCheck;
	CheckedTextView sinaCheck;
	/**
	 * -1 means no sport chosen. Sending is blocked until it changes.
	 */
	private int sportId = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_show);
		findViewById(R.id.txt_back).setOnClickListener(this);
		// 初始化表情管理类
		fragmentManager = getSupportFragmentManager();
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		emojiconFragment = new com.rockerhieu.emojicon.h();
		// Added hidden so the toggle later only needs to show or hide it.
		fragmentManager.beginTransaction().add(R.id.emojicon, emojiconFragment).hide(emojiconFragment).commit();
		// 初始化控件
		messageEdit = (EditText) findViewById(R.id.et_message);
		messageEdit.setOnTouchListener(this);
		messageEdit.addTextChangedListener(this);
		emojiconContainer = findViewById(R.id.emojicon);
		// A stored height above 0 sizes the container up front. Otherwise its layout height stays
		// unchanged until markReady.
		int softKeyboardHeight = dao.getSoftInputHeight();
		if (softKeyboardHeight > 0)
		{
			ViewGroup.LayoutParams lp = emojiconContainer.getLayoutParams();
			lp.height = softKeyboardHeight;
			emojiconContainer.setLayoutParams(lp);
		}
		emojiToggle = (CheckBox) findViewById(R.id.btn_emojicon);
		emojiToggle.setOnCheckedChangeListener(this);
		inputArea = findViewById(R.id.input);
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.main);
		touchOverlay = findViewById(R.id.touch);
		mainLayout.setOnTouchListener(this);
		// Watches layout changes of the root so the keyboard's height can be measured and passed
		// to markReady.
		mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ShowKeyboardLayoutListener(this, mainLayout));
		imagePaths = getIntent().getStringArrayListExtra("imageList");
		// An empty list keeps the size checks and addAll below from failing when no images were
		// passed in.
		if (imagePaths==null) imagePaths = new ArrayList<String>();

		((TextView) findViewById(R.id.title_text)).setText("编辑运动SHOW");
		actionView =  (TextView) findViewById(R.id.action);
		actionView.setVisibility(View.VISIBLE);
		actionView.setText("发送");
		actionView.setOnClickListener(this);
		weixinCheck = (CheckedTextView)findViewById(R.id.weixin);
		sinaCheck = (CheckedTextView)findViewById(R.id.sina);
		weixinCheck.setOnClickListener(this);
		sinaCheck.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.text);
		titleText.setOnClickListener(this);
		titleText.setOnTouchListener(this);
		sportChooser = (TextView) findViewById(R.id.choose_sport);
		sportChooser.setOnClickListener(this);
		GridView imageGrid = (GridView) findViewById(R.id.imageGv);
		imageGrid.setOnTouchListener(this);
		imageGrid.setOnItemClickListener(this);
		// 6 is the image cap, matched in onItemClick.
		imageAdapter = new UploadImageAdapter(this, imagePaths, 6);
		imageGrid.setAdapter(imageAdapter);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Existing positions open a preview on the back stack. The next slot opens the gallery for
		// the remaining count, for example 6 - 2 = 4 when two images are chosen. At 6 images a
		// toast says the grid is full.
		if (position < imagePaths.size())
		{
			getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
					GalleryShowFragment.newInstance(position, imagePaths))
					.addToBackStack((String) null).commit();
			getSupportFragmentManager().addOnBackStackChangedListener(new ShowRefreshListener(this));
		}
		else if (imagePaths.size() < 6)
			startActivityForResult(new Intent(this, GalleryActivity.class).putExtra("maxNum", 6 - imagePaths.size()), 1);
		else
			showToast(String.format("已满%d张图片", 6));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == RESULT_OK) {
			if (data != null) {
				// Unlike the news screen, no sync row needs toggling here, so only the grid is
				// refreshed.
				imagePaths.addAll(data.getStringArrayListExtra("imageList"));
				imageAdapter.notifyDataSetChanged();
			} else
				showToast("无数据");
		}
		// The data null check guards only this request. The chosen sport's name goes on the
		// chooser, which then shows white text on a red button.
		if(requestCode == 1234 && resultCode == RESULT_OK && data != null){
			sportId = data.getIntExtra("sportId", -1);
			sportChooser.setText("已选择："+data.getStringExtra("sportName"));
			sportChooser.setTextColor(Color.parseColor("#ffffff"));
			sportChooser.setBackgroundResource(R.drawable.background_round_red_button_b50404);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_back:
			new ConfirmDialog3(this, "您确定要放弃此次发布吗？", new ShowCloseListener(this)).show();
			break;
		case R.id.action:
			uncheckEmojiconToggle();
			hideKeyboardAndEmojicon();
			// Images are required here. Text alone is not enough.
			if (imagePaths.size() == 0) {
				showToast("没有图片，无法发布");
				return;
			}
			// With no sport chosen, the chooser button blinks instead of sending. Stopping first
			// restarts the animation on repeated taps, because start on a running
			// AnimationDrawable does not replay it.
			if (sportId == -1) {
				sportChooser.setBackgroundResource(R.drawable.button_select_sport_gray_blink);
				AnimationDrawable d = (AnimationDrawable)sportChooser.getBackground();
				d.stop();
				d.start();
				return;
			}
			actionView.setClickable(false);
			// Sends the real sportId, which is never -1 by this point. No result is set before
			// finish.
			startPublish(sportId, messageEdit.getText().toString(), sinaCheck.isChecked(), weixinCheck.isChecked());
			finish();
			break;
		case R.id.choose_sport:
			startActivityForResult(new Intent(this,SendShowSelectSportActivity.class)
			.putExtra("sportId", sportId),1234);
			break;
		case R.id.text:
			// Swaps the input area out and shows the full-screen overlay, so a tap outside the box
			// reaches onTouch and closes editing.
			inputArea.setVisibility(View.INVISIBLE);
			touchOverlay.setVisibility(View.VISIBLE);
			messageEdit.requestFocus();
			fetchData();
			break;
		}
		// This runs after the switch for every click. Sina must be authorized before it becomes
		// checked, while Weixin only flips its own state.
		if(v.equals(sinaCheck)){
			if(!sinaCheck.isChecked()){
				SocialShareManager.getInstance().authorize(SHARE_MEDIA.SINA,
						new ShowAuthListener(this));
			}else
				sinaCheck.setChecked(false);
		}else if(v.equals(weixinCheck)){
			weixinCheck.toggle();
		}
	}

	private void startPublish(int sportId, String message, boolean sina, boolean weixin) {
		new Thread(new ShowUploadTask(this, sportId, message, sina, weixin)).start();
	}
	
	private android.support.v4.app.FragmentManager fragmentManager;
	private InputMethodManager inputManager;
	@Override
	public void onBackPressed() {
		// Pops a preview first. The discard dialog appears only when neither the emoji container
		// nor the touch overlay is showing. Otherwise the press just closes the input.
		android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager.getBackStackEntryCount() > 0)
			fragmentManager.popBackStack();
		else if (emojiconContainer.getVisibility() != View.VISIBLE && touchOverlay.getVisibility() != View.VISIBLE)
			new ConfirmDialog3(this, "您确定要放弃此次发布吗？", new ShowBackListener(this)).show();
		else
		{
			uncheckEmojiconToggle();
			hideKeyboardAndEmojicon();
		}
	}
	
	/**
	 * Opens the container and forces the keyboard. If the toggle was checked, unchecking it routes
	 * through onCheckedChanged, which hides the emoji fragment and calls this method again once.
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
	 * The unchecked branch also removes the overlay and restores the input area, ending the
	 * editing state that the text-view tap started.
	 */
	public void updateEmojiconVisibility()
	{
		if (emojiToggle.isChecked())
			emojiconContainer.setVisibility(View.VISIBLE);
		else
		{
			emojiconContainer.setVisibility(View.GONE);
			touchOverlay.setVisibility(View.GONE);
			inputArea.setVisibility(View.VISIBLE);
		}
	}

	/** 软键盘初始化 */
	public void markReady(int softKeyboardHeight)
	{
		// Stores the measured height for the next opening and resizes the container only when it
		// actually changes.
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
		case R.id.touch:
		case R.id.imageGv:
			uncheckEmojiconToggle();
			hideKeyboardAndEmojicon();
			break;
		case R.id.et_message:
			fetchData();
			break;
		// Mirrors the click handling for the same view, so editing starts on touch as well as on
		// click.
		case R.id.text:
			inputArea.setVisibility(View.INVISIBLE);
			touchOverlay.setVisibility(View.VISIBLE);
			messageEdit.requestFocus();
			fetchData();
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public EditText k()
	{
		return messageEdit;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Checked: the keyboard is hidden while the container stays, and the container is sized to
		// the stored height before the emoji fragment is shown in it. Unchecked: the fragment is
		// hidden and the keyboard returns.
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
			fragmentManager.beginTransaction().hide(emojiconFragment).commit();
			fetchData();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Copies the whole message into the tappable text view after every edit.
		titleText.setText(s.toString());
	}

	private com.rockerhieu.emojicon.h emojiconFragment;
	/** 表情容器 */
	private View emojiconContainer;
	/** 表情开关 */
	private CheckBox emojiToggle;
	/** 消息输入框 */
	private EditText messageEdit;
	/**
	 * The full-screen catcher shown while editing. Touching it closes the keyboard and the emoji
	 * panel.
	 */
	private View touchOverlay;
	private View inputArea;
}
