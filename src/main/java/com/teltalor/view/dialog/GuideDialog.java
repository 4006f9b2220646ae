/*
 * Displays a guide message with an optional title and a single acknowledge button that runs a
 * GuideCallback and closes the dialog. The three-argument constructor passes a null title, which
 * hides the title view. Tapping outside also closes the dialog, without calling the callback.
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

public class GuideDialog extends Dialog implements View.OnClickListener
{
	private Context context;
	private String title, content;
	private GuideCallback callback;

	public GuideDialog(Context context, String title, String content, GuideCallback callback)
	{
		super(context, R.style.CustomDialog);
		this.context = context;
		this.title = title;
		this.content = content;
		this.callback = callback;
	}

	public GuideDialog(Context context, String txt, GuideCallback callback)
	{
		// A null title is what onCreate checks to hide the title row; an empty string would still
		// show it.
		this(context, null, txt, callback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_dialog);

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);

		findViewById(R.id.know).setOnClickListener(this);
		// An outside tap closes the dialog without invoking onKnow.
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
		case R.id.know:
			// The callback runs before dismiss and must be non-null.
			callback.onKnow();
			dismiss();
			break;
		default:
			break;
		}
	}

}
