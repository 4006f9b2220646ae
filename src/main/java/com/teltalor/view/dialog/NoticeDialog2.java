/*
 * Displays a notice with an optional title and one OK button that runs a NoticeCallback and closes
 * the dialog. The three-argument constructor passes a null title, which hides the title view.
 * Tapping outside also closes it, without calling the callback.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;

public class NoticeDialog2 extends Dialog implements View.OnClickListener
{
	private Context context;
	private String title, content;
	private NoticeCallback callback;

	public NoticeDialog2(Context context, String title, String content, NoticeCallback callback)
	{
		super(context, R.style.CustomDialog);
		this.context = context;
		this.title = title;
		this.content = content;
		this.callback = callback;
	}

	public NoticeDialog2(Context context, String txt, NoticeCallback callback)
	{
		// A null title is what onCreate checks to hide the title row; an empty string would still
		// show it.
		this(context, null, txt, callback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_dialog);

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);

		findViewById(R.id.ok).setOnClickListener(this);
		// An outside tap closes the dialog without invoking onOk.
		setCanceledOnTouchOutside(true);

		((TextView)findViewById(R.id.content)).setText(content);
		TextView titleView = (TextView) findViewById(R.id.title);
		if(title == null)
			titleView.setVisibility(TextView.GONE);
		else{
			titleView.setVisibility(TextView.VISIBLE);
			titleView.setText(title);
		}
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ok:
			// The callback runs before dismiss and must be non-null.
			callback.onOk();
			dismiss();
			break;
		default:
			break;
		}
	}

}
