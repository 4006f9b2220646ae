/*
 * Runs a one-to-one or group chat screen: loadChatFromIntent picks the conversation from intent
 * extras, fills the messages list shared with ChatAdapter and restores any draft, while onClick,
 * onTouch and onCheckedChanged switch between keyboard, emoji and more panels, voice recording and
 * text sending. Outgoing messages go through sendMessage to MessageHandler and update the
 * conversation's notify entry in dao. EventBus Summary and Caption events reload or refresh the
 * shown messages on the main thread. Leaving through onBackPressed writes a draft or a preview of
 * the last message back to dao. fetchData must run before any other setup, because every later
 * step reads the views it looks up.
 */
package com.teltalor.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.adapter.ChatAdapter;
import com.teltalor.api.DateAdapter;
import com.teltalor.api.SqlDateAdapter;
import com.teltalor.api.TimeAdapter;
import com.teltalor.chat.media.ChatMoreFragment;
import com.teltalor.dao.user.Message2;
import com.teltalor.dao.user.User;
import com.teltalor.event.Caption;
import com.teltalor.event.Summary;
import com.teltalor.message.MessageCategory;
import com.teltalor.message.MessageHandler;
import com.teltalor.message.NotificationHelper;
import com.teltalor.model.Activity2;
import com.teltalor.model.ChatMessage;
import com.teltalor.model.Topic;
import com.teltalor.model.UserInfo;
import com.teltalor.speex.AudioRecorder;
import com.teltalor.speex.SpeexRecorderManager;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.dialog.ListPickerDialog;
import com.rockerhieu.emojicon.EmojiconEditText;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 聊天详情Activity
 * 
 */
public class ChatActivity extends BaseActivity implements TextWatcher,
		View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener,
		TextView.OnEditorActionListener, com.rockerhieu.emojicon.f {

	/** 聊天内容ListView **/
	private ListView messageList;
	/** 底部评论框 **/
	private EmojiconEditText messageInput;
	/** 语音 **/
	private TextView recordButton;
	/** 底部下拉框 **/
	LinearLayout moreLayout;
	/** 发送按钮 **/
	private View sendButton;
	/** 选择切换方式CheckBox **/
	private CheckBox switchCheckBox;
	/** 选择是否展开发图片、语言等类型CheckBox **/
	CheckBox moreCheckBox;
	/** 选择是否展开表情CheckBox **/
	CheckBox emojiconCheckBox;
	/** 聊天Adapter **/
	private ChatAdapter messageAdapter;
	/** 聊天内容 **/
	private List<Message2> messages = new ArrayList<Message2>();
	/** 录音popup **/
	LinearLayout recordPopupLayout;
	/** 录音图片View **/
	ImageView recordingImage;
	/** 录音中View **/
	View recordingView;
	/** 显示录音时间 **/
	TextView recordTimeText;
	/** 是否取消录音View **/
	View recordCancelView;
	View recordTooShortView;
	private View chatBottomView;
	private ImageView backButton;
	TextView titleText;
	private TextView actionText;
	public InputMethodManager inputMethodManager;
	/** 图片、语音、位置等信息 **/
	private ChatMoreFragment moreFragment;
	/** 表情 **/
	private com.rockerhieu.emojicon.h emojiconFragment;
	private SpeexRecorderManager speexPlayer;
	/**
	 * Set by loadChatFromIntent from userJid, or from groupJid when userJid is empty; group chats
	 * are recognised elsewhere by a substring test on this value.
	 */
	private String chatJid;
	private String chatName;
	private String chatAvatar;
	/**
	 * Told the open chat's jid by loadChatFromIntent while this screen is in front; onPause resets
	 * it to an empty string.
	 */
	private NotificationHelper messageManager;
	private android.support.v4.app.FragmentManager fragmentManager;
	/**
	 * Created lazily on the first touch of the record button and reused for every later press.
	 */
	private AudioRecorder audioRecorder = null;
	File audioFile = null;
	/**
	 * True while the finger is dragged above the record button's top edge; reset to false at the
	 * start of each press.
	 */
	boolean recordCanceled = false;
	boolean recordCanceledFlag = false;
	/**
	 * Its verified flag picks the title's audio icon: true shows the speaker icon, false the
	 * handset icon; a null flag is stored as true in onCreate.
	 */
	User userSettings;

	/**
	 * Serializes only fields marked with Expose and uses the registered adapters for
	 * java.util.Date, java.sql.Date (yyyy-MM-dd) and Time; onBackPressed uses it to parse the JSON
	 * that some messages keep in their title.
	 */
	private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
			.registerTypeAdapter(java.util.Date.class, new DateAdapter())
			.registerTypeAdapter(Date.class, new SqlDateAdapter("yyyy-MM-dd"))
			.registerTypeAdapter(Time.class, new TimeAdapter()).create();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat);
		// Must run first: initListeners, the keyboard-height step and loadChatFromIntent all
		// dereference the views it looks up.
		fetchData();
		initListeners();
		speexPlayer = new SpeexRecorderManager();
		fragmentManager = getSupportFragmentManager();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// A stored height above zero sizes the panel container to the soft keyboard's height; zero
		// or less keeps the layout's own height.
		int keyboardHeight = dao.getSoftInputHeight();
		if (keyboardHeight > 0) {
			ViewGroup.LayoutParams params = moreLayout.getLayoutParams();
			params.height = keyboardHeight;
			moreLayout.setLayoutParams(params);
		}

		// Needs fragmentManager, assigned just above; both fragments go hidden into the same
		// container, so only show and hide decide which one appears.
		initFragments();

		userSettings = dao.getUser();
		Boolean verified = userSettings.getVerified();
		// A missing flag is saved as true, so the speaker icon is the default.
		if (verified == null) {
			verified = true;
			userSettings.setVerified(verified);
			userSettings.save();
		}
		int tag = verified ? R.drawable.icon_audio_speaker
				: R.drawable.icon_audio_handset;
		titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, tag, 0);

		// 注册接收消息通知
		EventBus.getDefault().register(this);
		// 初始化键盘弹出/隐藏监听
		initKeyboardListener();
		// Must be assigned before loadChatFromIntent, which calls setCurrentJid on it.
		messageManager = NotificationHelper.getInstance();

		// Runs again from onResume, so a fresh launch loads the chat twice; the second pass finds
		// no draft because the first one deleted it.
		loadChatFromIntent();
	}

	/**
	 * 初始化控件
	 */
	private void fetchData() {
		backButton = (ImageView) findViewById(R.id.img_back);
		titleText = (TextView) findViewById(R.id.title_text);

		switchCheckBox = (CheckBox) findViewById(R.id.btn_switch);
		moreCheckBox = (CheckBox) findViewById(R.id.btn_more);
		emojiconCheckBox = (CheckBox) findViewById(R.id.btn_emojicon);
		sendButton = findViewById(R.id.btn_send);
		recordButton = (TextView) findViewById(R.id.btn_record);
		messageInput = (EmojiconEditText) findViewById(R.id.et_message);
		moreLayout = (LinearLayout) findViewById(R.id.layout_more);
		recordPopupLayout = (LinearLayout) findViewById(R.id.record_popup);
		recordingView = findViewById(R.id.recording);
		recordingImage = (ImageView) findViewById(R.id.recording_img);
		recordTimeText = (TextView) findViewById(R.id.record_time);
		recordCancelView = findViewById(R.id.record_cancel);
		recordTooShortView = findViewById(R.id.record_too_short);
		messageList = (ListView) findViewById(R.id.lv_message);
		chatBottomView = findViewById(R.id.chat_bottom);
		actionText = (TextView) findViewById(R.id.action);

	}

	/**
	 * 初始化事件
	 */
	private void initListeners() {
		// Each listener routes back to this activity's own handlers, which tell the views apart by
		// id or by reference.
		titleText.setOnClickListener(this);
		switchCheckBox.setOnCheckedChangeListener(this);
		moreCheckBox.setOnCheckedChangeListener(this);
		emojiconCheckBox.setOnCheckedChangeListener(this);
		sendButton.setOnClickListener(this);
		recordButton.setOnTouchListener(this);
		messageInput.setOnTouchListener(this);
		messageInput.addTextChangedListener(this);
		messageInput.setOnEditorActionListener(this);
		messageList.setOnTouchListener(this);
		actionText.setOnClickListener(this);
		actionText.setVisibility(View.VISIBLE);

		backButton.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(this);
	}

	/**
	 * 初始化表情插件、图片、位置等Fragmetn
	 */
	private void initFragments() {
		// 表情
		emojiconFragment = new com.rockerhieu.emojicon.h();
		// Both commits are asynchronous; onCheckedChanged later shows or hides these same
		// instances without adding them again.
		fragmentManager.beginTransaction().add(R.id.layout_more, emojiconFragment)
				.hide(emojiconFragment).commit();

		// 图片、语音、位置等
		moreFragment = new ChatMoreFragment();
		fragmentManager.beginTransaction().add(R.id.layout_more, moreFragment)
				.hide(moreFragment).commit();
	}

	/**
	 * 初始化键盘弹出/隐藏监听
	 */
	private void initKeyboardListener() {
		// The root view also gets this touch listener, but its id falls to onTouch's default
		// branch, which returns false.
		View content = findViewById(R.id.main);
		content.setOnTouchListener(this);
		ViewTreeObserver viewTreeObserver = content.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new KeyboardVisibilityListener(
				this, content));
	}

	/**
	 * Stores the measured height for later panels, and the panel takes it.
	 */
	public void markReady(int keyboardHeight) {

		// Persisted first, so onCreate and the panel toggles can reuse the height on later opens.
		dao.setSoftInputHeight(keyboardHeight);

		ViewGroup.LayoutParams params = moreLayout.getLayoutParams();

		// Only a changed height is applied, so repeated calls with the same value request no new
		// layout.
		if (params.height != keyboardHeight) {
			params.height = keyboardHeight;
			moreLayout.setLayoutParams(params);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent first lets loadChatFromIntent read the new extras instead of
		// the ones that started the activity.
		setIntent(intent);
		loadChatFromIntent();
	}

	/**
	 * 显示聊天记录
	 */
	private void loadChatFromIntent() {
		// 取消通知
		NotificationHelper.getInstance().cancelNotification(MessageCategory.chat);

		// Name and avatar are also kept for the notify entries that sendMessage and onBackPressed
		// write.
		chatName = getIntent().getStringExtra("name");
		chatAvatar = getIntent().getStringExtra("avatar");
		titleText.setText(chatName);

		String userJid = getIntent().getStringExtra("userJid");
		String groupJid = getIntent().getStringExtra("groupJid");
		// With neither jid present the screen closes and nothing below runs.
		if (TextUtils.isEmpty(userJid) && TextUtils.isEmpty(groupJid)) {
			showToast("数据错误");
			finish();
		} else {
			// messages is the same list handed to every new ChatAdapter, so clearing it here also
			// empties whatever adapter was showing.
			messages.clear();
			// userJid wins when both extras are present; the action label set in each branch is
			// later compared in onClick to choose the detail screen.
			if (!TextUtils.isEmpty(userJid)) {
				chatJid = userJid;
				actionText.setText("TA的资料");
				messageAdapter = new ChatAdapter(this, messages, false,
						speexPlayer);
				chatBottomView.setVisibility(View.VISIBLE);
			} else {
				chatJid = groupJid;
				actionText.setText("团队空间");
				messageAdapter = new ChatAdapter(this, messages, true,
						speexPlayer);
				// The input bar is hidden when dao has no group under this jid, so the user can
				// only type into groups that dao knows.
				if (dao.getGroupByName(chatJid) == null) {
					chatBottomView.setVisibility(View.GONE);
				} else {
					chatBottomView.setVisibility(View.VISIBLE);
				}
			}
			messageList.setAdapter(messageAdapter);
			messageManager.setCurrentJid(chatJid);

			messages.addAll(dao.getRecentMessages(chatJid));
			messageAdapter.notifyDataSetChanged();
			// Scrolls to the newest message: with 10 messages this selects position 9, with none
			// it passes -1.
			messageList.setSelection(messageAdapter.getCount() - 1);

			dao.clearNotifyUnread(chatJid);

			// A stored draft goes back into the input and is deleted, so it is restored once;
			// setting the text also brings in the send button through afterTextChanged.
			Message2 draft = dao.getDraft(chatJid);
			if (draft != null) {
				messageInput.setText(draft.getTitle());
				draft.delete();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		hidePanelsAndKeyboard();
		messageManager.setCurrentJid("");
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clears the unread count again, as on load and in onDestroy.
		dao.clearNotifyUnread(chatJid);
		if (speexPlayer != null) {
			speexPlayer.stopRecording();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadChatFromIntent();
	}

	public void onClick(View v) {
		Editable text;
		ChatMessage message = null;
		switch (v.getId()) {
		case R.id.title_text:
			hidePanelsAndKeyboard();
			// Offers one entry for the other output mode: verified true, shown with the speaker
			// icon, offers the handset label and false offers the speaker label;
			// SpeakerToggleListener receives the choice.
			new ListPickerDialog(
					this,
					new String[] { userSettings.getVerified() ? "听筒模式"
							: "扬声器模式" }, new SpeakerToggleListener(this))
					.show();
			break;
		case R.id.action:
			if (inputMethodManager.isActive()) {
				inputMethodManager
						.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			// The label text set in loadChatFromIntent is the only group marker here; either
			// screen gets chatJid under the extra "jid".
			if (actionText.getText().toString().equals("团队空间")) {
				startActivity(new Intent(ChatActivity.this,
						GroupDetailActivity.class).putExtra("jid", chatJid));
			} else {
				startActivity(new Intent(ChatActivity.this,
						PersonalInfoActivity.class).putExtra("jid", chatJid));
			}
			break;
		case R.id.img_back:
			// Closes directly without going through onBackPressed, so no draft or preview is
			// written on this path.
			finish();
			break;
		case R.id.btn_send:// 发送文本消息
			text = messageInput.getText();
			// Empty input only shows a toast; text is sent as type 0 and the input cleared, which
			// hides the send button again through afterTextChanged.
			if (text != null && text.length() > 0) {
				message = new ChatMessage();
				message.setContent(text.toString());
				message.setType(0);
				sendQuickMessage(message);
				messageInput.setText("");
			} else {
				showToast("当前内容为空");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public EditText k() {
		return messageInput;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only IME_ACTION_SEND sends, through the send button's own path so the empty check
		// applies; true is returned for every action, so the editor never handles one itself.
		switch (actionId) {
		case EditorInfo.IME_ACTION_SEND:
			onClick(sendButton);
			break;

		default:
			break;
		}

		return true;
	}

	/**
	 * 发送消息
	 * 
	 * @param message
	 *            消息内容
	 */
	public Message2 sendMessage(ChatMessage message, String filePath) {
		String title = "";

		// The title becomes the notify-entry preview: type 0 uses the text itself, types 1 to 3
		// fixed labels, and every other type leaves it empty.
		switch (message.getType()) {
		case 0:
			title = message.getContent();
			break;
		case 1:
			title = "[语音]";
			break;
		case 2:
			title = "[图片]";
			break;
		case 3:
			title = "[位置]";
			break;
		case 4:
			message.getContent();
			break;
		default:
			break;
		}

		// A jid containing "groups" is sent as groupchat and previewed under the group's name and
		// avatar from dao; otherwise the name and avatar from the intent are used.
		if (chatJid.contains("groups")) {
			message.setChatType("groupchat");
			dao.updateNotifyEntry(chatJid, dao.getGroupByName(chatJid)
					.getName(), title,
					dao.getGroupByName(chatJid).getAvatar());
		} else {
			message.setChatType("chat");
			dao.updateNotifyEntry(chatJid, chatName, title, chatAvatar);
		}
		message.setToJid(chatJid);
		message.setUser(new UserInfo(userSettings));

		// Without a file path the message goes out directly and null is returned; with one,
		// MessageHandler's result for the file message is passed back.
		if (TextUtils.isEmpty(filePath)) {
			MessageHandler.getInstance().sendMessage(message);
			return null;
		} else {
			return MessageHandler.getInstance().sendMessage(message, filePath);
		}
	}

	public void sendQuickMessage(ChatMessage message) {
		sendMessage(message, null);
	}

	public void startBackgroundTask(String fileName) {
		// Starts a new plain thread on each call, with no pooling, so ImageSendTask runs off the
		// main thread.
		new Thread(new ImageSendTask(this, fileName)).start();
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The setChecked calls below re-enter this method for the box whose state changes:
		// checking more while emoji is checked first runs the emoji-unchecked branch, which hides
		// emoji and shows the keyboard, and then this branch hides the keyboard again.
		if (buttonView.equals(moreCheckBox)) {
			if (isChecked) {
				if (emojiconCheckBox.isChecked()) {
					emojiconCheckBox.setChecked(false);
				}
				// hidePanelsAndKeyboard hides the container here because emoji is now unchecked,
				// so the container must be made visible after this call, not before it.
				hidePanelsAndKeyboard();
				moreLayout.setVisibility(View.VISIBLE);
				fragmentManager.beginTransaction().show(moreFragment).commit();

				// Reapplies the stored height, which may have been measured after onCreate.
				int keyboardHeight = dao.getSoftInputHeight();
				if (keyboardHeight > 0) {
					ViewGroup.LayoutParams params = moreLayout
							.getLayoutParams();
					params.height = keyboardHeight;
					moreLayout.setLayoutParams(params);
				}
			} else {
				moreLayout.setVisibility(View.GONE);
				fragmentManager.beginTransaction().hide(moreFragment).commit();

				// The keyboard comes back only in text mode; in voice mode the input is GONE.
				if (messageInput.getVisibility() == View.VISIBLE) {
					showSoftKeyboard();
				}
			}
		} else if (buttonView.equals(switchCheckBox)) {
			if (isChecked) {
				// Voice mode closes both panels first; each setChecked(false) runs its own
				// unchecked branch.
				if (moreCheckBox.isChecked() || emojiconCheckBox.isChecked()) {
					moreCheckBox.setChecked(false);
					emojiconCheckBox.setChecked(false);
				}
				hidePanelsAndKeyboard();
				emojiconCheckBox.setVisibility(View.GONE);
				recordButton.setVisibility(View.VISIBLE);
				messageInput.setVisibility(View.GONE);
			} else {
				emojiconCheckBox.setVisibility(View.VISIBLE);
				recordButton.setVisibility(View.GONE);
				messageInput.setVisibility(View.VISIBLE);
				showSoftKeyboard();
			}
		} else if (buttonView.equals(emojiconCheckBox)) {
			// 如果当前表情面板已经显示，则隐藏软键盘
			if (isChecked) {
				if (moreCheckBox.isChecked()) {
					moreCheckBox.setChecked(false);
				}
				// Emoji is already checked at this point, so hidePanelsAndKeyboard keeps the
				// container visible while it closes the keyboard.
				hidePanelsAndKeyboard();

				int keyboardHeight = dao.getSoftInputHeight();
				if (keyboardHeight > 0) {
					ViewGroup.LayoutParams params = moreLayout
							.getLayoutParams();
					params.height = keyboardHeight;
					moreLayout.setLayoutParams(params);
				}

				moreLayout.setVisibility(View.VISIBLE);
				fragmentManager.beginTransaction().show(emojiconFragment).commit();
			} else {
				// Only the emoji fragment is hidden; showSoftKeyboard then leaves the container
				// visible.
				fragmentManager.beginTransaction().hide(emojiconFragment).commit();
				showSoftKeyboard();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// With a panel open, back only closes it and stays on the screen; super.onBackPressed runs
		// only when both panels are closed.
		if (moreCheckBox.isChecked() || emojiconCheckBox.isChecked()) {
			moreCheckBox.setChecked(false);
			emojiconCheckBox.setChecked(false);
		} else {
			// Defaults to now, replaced by the last message's time only when there is no draft and
			// the chat has messages.
			java.util.Date lastDate = new java.util.Date();
			String abstract1 = "";
			Editable text = messageInput.getText();
			// Non-empty input is saved as a draft and previewed with a red prefix inside an HTML
			// font tag; it takes precedence over the last message.
			if (text.length() > 0) {
				abstract1 = String.format(
						"<font color='#e01b04'>[草稿]</font>:%s", text.toString());
				dao.saveDraft(chatJid, text.toString());
			} else if (messages.size() > 0) {
				// The adapter's last item is the newest message, the same position
				// loadChatFromIntent selects.
				Message2 lastMessage = (Message2) messageAdapter.getItem(messageAdapter
						.getCount() - 1);
				lastDate = lastMessage.getCreateTime();
				String userName = "";
				UserInfo user = lastMessage.getPayloadObject();
				// In group chats a message from another user gets a sender prefix, using dao's
				// friend name for that id when non-empty and the message's own user name
				// otherwise.
				if (chatJid.contains("group") && user != null) {
					if (user.getId() != dao.getUserId()) {
						userName = String
								.format("%s: ",
										TextUtils.isEmpty(dao.getFriendName((int) user.getId()))?user.getName():dao.getFriendName((int) user.getId()));
					}
				}
				String result = "";
				String json = "";
				Activity2 activity;
				// Status picks the preview: 0 and 12 use the title, 1 to 3 fixed labels after the
				// sender prefix, 4, 13 and 14 parse the title as JSON with gson; any other value
				// gives an empty preview.
				switch (lastMessage.getStatus()) {
				case 0:
					result = String.format("%s%s", userName, lastMessage.getTitle());
					break;
				case 1:
					result = String.format("%s[语音]", userName);
					break;
				case 2:
					result = String.format("%s[图片]", userName);
					break;
				case 3:
					result = String.format("%s[位置]", userName);
					break;
				case 4:
					json = lastMessage.getTitle();
					activity = gson.fromJson(json, Activity2.class);
					result = "[赛事活动] " + activity.getName();
					break;
				case 12:
					result = lastMessage.getTitle();
					break;
				case 13:
					json = lastMessage.getTitle();
					Topic topic = gson.fromJson(json, Topic.class);
					result = "[草根谈] " + topic.getTitle();
					break;
				case 14:
					json = lastMessage.getTitle();
					activity = gson.fromJson(json, Activity2.class);
					// For status 14 the parsed activity type picks the label: 0 shows the bare
					// name, 1 to 4 a labelled name, any other type leaves the preview empty.
					switch (activity.getType()) {
					case 0:
						result = activity.getName();
						break;
					case 1:
						result = "[赛事活动] " + activity.getName();
						break;
					case 2:
						result = "[话题堆] " + activity.getName();
						break;
					case 3:
						result = "[团队约战] " + activity.getName();
						break;
					case 4:
						result = "[个人约伴] " + activity.getName();
						break;
					default:
						break;
					}
					break;
				default:
					break;
				}
				abstract1 = result;
			}

			// Written in every case that leaves the screen, so an empty chat with no draft stores
			// an empty preview stamped with the current time.
			dao.updateNotifyEntryAt(chatJid, chatName, abstract1,
					chatAvatar, lastDate);
			super.onBackPressed();
		}
		// Runs after every back press, including one that only closes a panel.
		hidePanelsAndKeyboard();
	}

	private void showSoftKeyboard() {
		moreLayout.setVisibility(View.VISIBLE);
		messageInput.requestFocus();
		// SHOW_FORCED shows the keyboard even though the request did not come from the user, and
		// it stays up until explicitly hidden, as hidePanelsAndKeyboard does.
		inputMethodManager.showSoftInput(messageInput,
				InputMethodManager.SHOW_FORCED);
	}

	private void hidePanelsAndKeyboard() {
		// The container stays visible only while the emoji panel is checked; the more branch of
		// onCheckedChanged reopens it after calling this.
		if (emojiconCheckBox.isChecked()) {
			moreLayout.setVisibility(View.VISIBLE);
		} else {
			moreLayout.setVisibility(View.GONE);
		}

		inputMethodManager.hideSoftInputFromWindow(
				messageInput.getWindowToken(), 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Text in the box swaps the more toggle for the send button; an empty box swaps them back.
		if (s.length() > 0) {
			sendButton.setVisibility(View.VISIBLE);
			moreCheckBox.setVisibility(View.GONE);
		} else {
			sendButton.setVisibility(View.GONE);
			moreCheckBox.setVisibility(View.VISIBLE);
		}
	}

	public void onEventMainThread(Summary event) {

		if (event != null && !TextUtils.isEmpty(event.getSummary())) {
			// A summary equal to chatJid reloads the whole list from dao; other jids leave the
			// list alone.
			if (event.getSummary().equals(chatJid)) {
				messages.clear();
				messages.addAll(dao.getRecentMessages(chatJid));
				messageAdapter.notifyDataSetChanged();
			}
		}

		// Every Summary event, matching or not, rechecks for group chats whether dao still knows
		// the group, and hides or shows the input bar to match.
		if (chatJid.contains("group")) {
			if (dao.getGroupByName(chatJid) == null) {
				chatBottomView.setVisibility(View.GONE);
			} else {
				chatBottomView.setVisibility(View.VISIBLE);
			}
		}
	}

	public void onEventMainThread(Caption event) {

		if (event != null && !TextUtils.isEmpty(event.getCaption())) {
			// Reads every shown message of this chat back from its row when the caption matches
			// chatJid.
			if (event.getCaption().equals(chatJid)) {
				for (Message2 message : messages) {
					message.refresh();
				}
				messageAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dao.clearNotifyUnread(chatJid);
	}

	@Override
	public boolean onTouch(final View v, MotionEvent event) {
		int action;
		switch (v.getId()) {
		// Touching the input closes both panels and opens the keyboard; false is returned so the
		// EditText still handles the touch itself.
		case R.id.et_message:
			moreCheckBox.setChecked(false);
			emojiconCheckBox.setChecked(false);
			showSoftKeyboard();
			break;
		case R.id.lv_message:
			// Touching the list closes the keyboard and the panels and returns false, so the list
			// still scrolls.
			inputMethodManager
					.hideSoftInputFromWindow(v.getWindowToken(), 0);
			if (emojiconCheckBox.isChecked()) {
				emojiconCheckBox.setChecked(false);
			}
			moreLayout.setVisibility(View.GONE);
			break;
		case R.id.btn_record:
			if (audioRecorder == null) {
				audioRecorder = new AudioRecorder(new AudioRecordListener(this));
			}
			action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:// 点击按钮开始录音
				// Each press records into a new audio file for the current user id and clears the
				// cancel flag.
				audioFile = ImageUrls.getImageFile(ImageType.TYPE_AUDIO,
						dao.getUserId());
				recordCanceled = false;
				if (audioRecorder != null) {
					audioRecorder.setRecording(false);
				}
				// The recorder's flag is cleared before startRecording and set after it;
				// ChatRecordProgressListener is passed in and the time text starts at 00:00.
				audioRecorder.startRecording(audioFile, 5,
						new ChatRecordProgressListener(this));
				recordTimeText.setText("00:00");
				audioRecorder.setRecording(true);

				recordPopupLayout.setVisibility(View.VISIBLE);
				recordingView.setVisibility(View.VISIBLE);
				recordCancelView.setVisibility(View.GONE);
				recordTooShortView.setVisibility(View.GONE);
				break;
			case MotionEvent.ACTION_UP:// 录音完成
				if (audioRecorder.isRecording()) {
					audioRecorder.setRecording(false);
				}
				
				// DurationTimerTask is scheduled 500 ms after release on a Timer thread, not on
				// the main thread.
				new Timer().schedule(new DurationTimerTask(this), 500l);

				break;
			case MotionEvent.ACTION_MOVE:// 滑动取消
				// Y is relative to the record button, so a negative value means the finger is
				// above its top edge: y = -30 shows the cancel view and sets the flag, and sliding
				// back to y = 10 restores the recording view.
				if (event.getY() < 0) {
					recordingView.setVisibility(View.GONE);
					recordCancelView.setVisibility(View.VISIBLE);
					recordTooShortView.setVisibility(View.GONE);
					recordCanceled = true;
				} else {
					recordingView.setVisibility(View.VISIBLE);
					recordCancelView.setVisibility(View.GONE);
					recordTooShortView.setVisibility(View.GONE);
					recordCanceled = false;
				}
				break;
			default:
				break;
			}
			// Every record-button event is consumed, so the MOVE and UP events that follow a DOWN
			// keep coming to this listener.
			return true;
		default:
			break;
		}

		return false;
	}

}
