/*
 * Shows a given message with ok and cancel buttons at 80% of the screen width. Ok calls
 * ConfirmAction.onConfirm and then dismisses; cancel only dismisses.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;

public class ConfirmDialog3 extends Dialog implements View.OnClickListener{

	private ConfirmAction listener;
	private String content;
	
	public ConfirmDialog3(Context context, String content,ConfirmAction listener) {
		super(context, R.style.CustomDialog);
		this.content = content;
		this.listener = listener;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm);
		TextView view = (TextView)findViewById(R.id.content);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// The width is the screen width times 0.8, truncated to an int; for example, 720 becomes
		// 576.
		params.width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);
		view.setText(content);
		findViewById(R.id.ok).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.ok:
			// The callback runs before dismiss, and the listener must be non-null for ok clicks.
			listener.onConfirm();
			dismiss();
			break;
		case R.id.cancel:
			dismiss();
			break;
		}
		
	}
}
