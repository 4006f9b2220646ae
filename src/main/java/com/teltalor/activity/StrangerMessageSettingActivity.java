/*
 * Settings screen for messages from strangers. It sets the title and a back button and keeps the
 * launch extras in a field. It wires a clear action and a notify toggle, each to its own listener
 * holding this activity. The toggle starts from the value dao.isStrangerNotify() returns.
 */
package com.teltalor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;

public class StrangerMessageSettingActivity extends BaseActivity {

	/**
	 * The launch extras, kept on the activity. They may be null when the intent carried none.
	 */
	Bundle extras;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stranger_message_setting_activity);
		
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("设置");
		
		ImageView back_button = (ImageView) findViewById(R.id.img_back);
		back_button.setVisibility(View.VISIBLE);
		back_button.setOnClickListener(new StrangerSettingBackListener(this));
		
		extras = getIntent().getExtras();
		
		findViewById(R.id.setting_clear).setOnClickListener(
				new StrangerClearClickListener(this));
				
		CheckedTextView shake = (CheckedTextView) findViewById(R.id.setting_shake);
		// The initial checked state comes from dao. The click listener gets the same
		// CheckedTextView so it can flip it.
		shake.setChecked(dao.isStrangerNotify());
		shake.setOnClickListener(new StrangerToggleClickListener(this, shake));
	}

}
