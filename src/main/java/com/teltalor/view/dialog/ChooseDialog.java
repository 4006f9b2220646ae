/*
 * A dialog with a title, two caller-labelled buttons and an optional notice line, all set from
 * constructor arguments in onCreate. Only the ok button reaches the ChooseListener, which gets
 * onChoose before the dialog closes. Cancel and a touch outside just close it.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;

public class ChooseDialog extends Dialog implements View.OnClickListener{

	private ChooseListener listener;
	private String title,okText,cancelText;
	private Context context;
	/**
	 * Only the value 1 shows the notice view. Any other value hides it with GONE, so it takes no
	 * layout space.
	 */
	private int showNotice;
	
	public ChooseDialog(Context context,String title,String okText, String cancelText,int showNotice,ChooseListener listener) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.title = title;
		this.okText = okText;
		this.cancelText = cancelText;
		this.listener = listener;
		this.showNotice = showNotice;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_dialog);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// The width is DataManager's screen width times 0.8, cast down to an int; for example, a
		// 1080-pixel screen gives 864.
		params.width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);
		Button ok = (Button)findViewById(R.id.ok);
		ok.setText(okText);
		Button cancel = (Button)findViewById(R.id.cancel);
		cancel.setText(cancelText);
		ok.setOnClickListener(this);
		cancel.setOnClickListener(this);
		
		this.setCanceledOnTouchOutside(true);
		
		TextView notice = (TextView)findViewById(R.id.notice);
		if(showNotice ==1){
			notice.setVisibility(View.VISIBLE);
		}else{
			notice.setVisibility(View.GONE);
		}
		
		TextView view = (TextView)findViewById(R.id.title);
		view.setText(title);
	}

	@Override
	public void onClick(View v) {

		switch(v.getId()){
		case R.id.ok:
			// The listener is called while the dialog is still showing, and it must be non-null
			// because nothing checks it.
			listener.onChoose();
			dismiss();
			break;
		case R.id.cancel:
			dismiss();
			break;
		}
	}
	
}
