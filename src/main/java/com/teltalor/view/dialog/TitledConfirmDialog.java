/*
 * A confirm dialog whose title, body text and button labels all come from the caller, shown at 80%
 * of the screen width. Ok calls ConfirmListener2.onConfirm and then dismisses; cancel only
 * dismisses.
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

public class TitledConfirmDialog extends Dialog implements View.OnClickListener{

	private ConfirmListener2 listener;
	private Context context;
	private String title,content,okText,cancelText;
	
	public TitledConfirmDialog(Context context,String title,String content, String okText,String cancelText,ConfirmListener2 listener) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.title = title;
		this.content = content;
		this.listener = listener;
		this.okText = okText;
		this.cancelText = cancelText;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Here the width is set on the window attributes before setContentView, the reverse of the
		// order in the other dialogs of this package.
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);
		setContentView(R.layout.title_context_confirm_dialog);
		TextView view;
		view = (TextView)findViewById(R.id.title);
		view.setText(title);
		// The body text goes into the view whose id is context.
		view = (TextView)findViewById(R.id.context);
		view.setText(content);
		
		TextView ok = (TextView)findViewById(R.id.ok);
		ok.setOnClickListener(this);
		ok.setText(okText);
		
		TextView cancel = (TextView)findViewById(R.id.cancel);
		cancel.setText(cancelText);
		cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch(v.getId()){
		case R.id.ok:
			// The listener is called without a null check, before the dialog closes.
			listener.onConfirm();
			dismiss();
			break;
		case R.id.cancel:
			dismiss();
			break;
		}
	}
	
}
