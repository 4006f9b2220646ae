/*
 * A two-choice dialog at 80% of the screen width, where type picks which choice gets the yes
 * background. Ok calls OkListener.onOk and cancel calls CancelListener.onCancel, and each is
 * followed by dismiss.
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

public class CreatePhoneDialog extends Dialog implements View.OnClickListener{

	private int type;
	private OkListener okListener;
	private CancelListener cancelListener;
	
	public CreatePhoneDialog(Context context,int type,OkListener okListener,CancelListener cancelListener) {
		super(context, R.style.CustomDialog1);
		this.okListener = okListener;
		this.cancelListener = cancelListener;
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_phone_dialog);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);
		TextView cancel = (TextView)findViewById(R.id.cancel_text);
		TextView ok = (TextView)findViewById(R.id.ok_text);
		// type 0 gives cancel_text the yes background and ok_text the no background. Any other
		// value swaps the two.
		if(type==0){
			cancel.setBackgroundResource(R.drawable.activity_create_background_yes);
			ok.setBackgroundResource(R.drawable.activity_create_background_no);
		}else{
			cancel.setBackgroundResource(R.drawable.activity_create_background_no);
			ok.setBackgroundResource(R.drawable.activity_create_background_yes);
		}
		// Clicks are wired to the ok and cancel views, not to the ok_text and cancel_text views
		// styled above.
		findViewById(R.id.ok).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ok:
			okListener.onOk();
			dismiss();
			break;
		case R.id.cancel:
			// Both listeners are called without a null check, so both must be supplied.
			cancelListener.onCancel();
			dismiss();
			break;
		}
	}
}
