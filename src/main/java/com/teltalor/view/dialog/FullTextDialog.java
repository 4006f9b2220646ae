/*
 * A full-screen dialog that shows a Feed's content under a fixed title. It has no buttons or click
 * handling of its own.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Feed;
import com.rockerhieu.emojicon.EmojiconTextView;

public class FullTextDialog extends Dialog{

	private Feed feed;
	private Context context;

	public FullTextDialog(Context context,Feed feed) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.feed = feed;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.whole_text_dialog);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// Width and height both come from DataManager's screen size, so the dialog covers the
		// whole screen.
		params.width = DataManager.getInstance().getScreenWidth();
		params.height = DataManager.getInstance().getScreenHeight();
		((TextView) findViewById(R.id.title_text)).setText("全文");
		// A null feed leaves the text view with whatever the layout defines.
		if(feed!=null){
			EmojiconTextView contentView = (EmojiconTextView) findViewById(R.id.textView);
			contentView.setText(feed.getContent());
		}
	}
}
