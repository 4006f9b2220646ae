/*
 * Shows the given text with ok and cancel buttons in its own layout. Ok calls
 * ContentConfirmListener.onConfirm and then dismisses; cancel only dismisses.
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

public class MessageConfirmDialog extends  Dialog implements View.OnClickListener{

	private ContentConfirmListener listener;
	private String content;
	
	public MessageConfirmDialog(Context context, String content,ContentConfirmListener listener) {
		super(context, R.style.CustomDialog);
		this.content = content;
		this.listener = listener;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancle_dialog);
		TextView view = (TextView)findViewById(R.id.content);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// The width is 80% of DataManager's screen width, truncated to an int.
		params.width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);
		view.setText(content);
		findViewById(R.id.ok).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.ok:
			// The listener must be set, and it is called before the dialog closes.
			listener.onConfirm();
			dismiss();
			break;
		case R.id.cancel:
			dismiss();
			break;
		}
		
	}

}
