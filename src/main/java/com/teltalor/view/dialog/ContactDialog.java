/*
 * Shows a name and a mobile number in a full-width dialog. Tapping the contact image passes the
 * stored mobile to ContactListener.onCall and closes the dialog. A touch outside also closes it,
 * with no callback.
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

public class ContactDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private ContactListener listener;
	private String mobile,name;

	public ContactDialog(Context context,String name,String mobile,ContactListener listener) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.listener =listener;
		this.name = name;
		this.mobile = mobile;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// The full screen width from DataManager, with no 0.8 factor.
		params.width = DataManager.getInstance().getScreenWidth();
		findViewById(R.id.img_contact).setOnClickListener(this);
		this.setCanceledOnTouchOutside(true);
		TextView view = (TextView)findViewById(R.id.txt_mobile);
		view.setText(mobile);
		view = (TextView)findViewById(R.id.txt_name);
		view.setText(name);
	}

	@Override
	public void onClick(View v) {

		switch(v.getId()){
		case R.id.img_contact:
			// The number passed on is the one given to the constructor, not whatever txt_mobile
			// currently shows.
			listener.onCall(mobile);
			dismiss();
			break;
		
		}
	}

}
