/*
 * Lets the user switch six new-message notification options (sound, vibrate, comments, friends,
 * groups, news). Each check box starts from the stored NotifySetting. Every tap flips one box,
 * copies its new state into the same settings object and saves it immediately.
 */
package com.teltalor.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.dao.user.NotifySetting;

public class MineSettingsRemindSettingActivity extends BaseActivity
		implements View.OnClickListener {

	private NotifySetting settings;

	private CheckedTextView soundCheck;
	private CheckedTextView vibrateCheck;
	private CheckedTextView commentCheck;
	private CheckedTextView friendCheck;
	private CheckedTextView groupCheck;
	private CheckedTextView newsCheck;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_settings_new_message_remind);
		((TextView)findViewById(R.id.title_text)).setText("新消息提醒");
		// This single settings object is both the source of the initial check states and the
		// target of every write in onClick.
		settings = dao.getNotifySetting();
		soundCheck = (CheckedTextView) findViewById(R.id.sound);
		soundCheck.setChecked(settings.getSound());
		soundCheck.setOnClickListener(this);

		vibrateCheck = (CheckedTextView) findViewById(R.id.vibrate);
		vibrateCheck.setChecked(settings.getVibrate());
		vibrateCheck.setOnClickListener(this);

		commentCheck = (CheckedTextView) findViewById(R.id.newComment);
		commentCheck.setChecked(settings.getNewComment());
		commentCheck.setOnClickListener(this);

		friendCheck = (CheckedTextView) findViewById(R.id.newFriend);
		friendCheck.setChecked(settings.getNewFriend());
		friendCheck.setOnClickListener(this);

		groupCheck = (CheckedTextView) findViewById(R.id.newGroup);
		groupCheck.setChecked(settings.getNewGroup());
		groupCheck.setOnClickListener(this);

		newsCheck = (CheckedTextView) findViewById(R.id.newNews);
		newsCheck.setChecked(settings.getNewNews());
		newsCheck.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sound:
			// The box is toggled before isChecked is read, so the stored value is the state after
			// the tap: a box that was checked saves false.
			soundCheck.toggle();
			settings.setSound(soundCheck.isChecked());
			break;
		case R.id.vibrate:
			vibrateCheck.toggle();
			settings.setVibrate(vibrateCheck.isChecked());
			break;
		case R.id.newComment:
			commentCheck.toggle();
			settings.setNewComment(commentCheck.isChecked());
			break;
		case R.id.newFriend:
			friendCheck.toggle();
			settings.setNewFriend(friendCheck.isChecked());
			break;
		case R.id.newGroup:
			groupCheck.toggle();
			settings.setNewGroup(groupCheck.isChecked());
			break;
		case R.id.newNews:
			newsCheck.toggle();
			settings.setNewNews(newsCheck.isChecked());
			break;
		}
		// Runs after any click, including an id not listed above, so each tap is persisted without
		// a separate save step.
		settings.update();
	}
}
