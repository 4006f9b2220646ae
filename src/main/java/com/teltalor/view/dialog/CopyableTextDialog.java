/*
 * A full-screen dialog that shows an Activity2's intro text under a fixed title, with a back image
 * that dismisses it through DismissClickListener. A long press on the text opens a copy menu
 * through LongClickCopyListener. CopyItemListener then reads contentView and context straight from
 * this class, which is why both fields are package-visible.
 */
package com.teltalor.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Activity2;
import com.rockerhieu.emojicon.EmojiconTextView;

public class CopyableTextDialog extends Dialog {
	
	Context context;
	private Activity2 item;
	/**
	 * Assigned only in onCreate when item is non-null, and otherwise left null.
	 */
	EmojiconTextView contentView;

	public CopyableTextDialog(Context context,Activity2 item) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.item = item;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.whole_text_dialog);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.width = DataManager.getInstance().getScreenWidth();
		params.height = DataManager.getInstance().getScreenHeight();
		((TextView) findViewById(R.id.title_text)).setText("活动介绍");
		
		ImageView back = (ImageView)findViewById(R.id.img_back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new DismissClickListener(this));
		
		// With a null item the text view keeps its layout content and no long-click copy is wired
		// up.
		if(item!=null){
			contentView = (EmojiconTextView)findViewById(R.id.textView);
			contentView.setText(item.getIntro());
			contentView.setOnLongClickListener(new LongClickCopyListener(this));
		}
	}
	
	public Dialog showCopyMenu(){
		Dialog ad = new AlertDialog.Builder(context)
        .setTitle("提示")
        .setNegativeButton("取消", null)
        .setItems(new String[]{"复制"},new CopyItemListener(this)).create();
		// With this set to false, a tap outside the menu does not close it; the cancel button or
		// the item must be used.
		ad.setCanceledOnTouchOutside(false);;
		ad.show();
		return ad;
	}
	
	@SuppressWarnings("deprecation")
	public static void copyToClipboard(String text,Context context){
	    android.text.ClipboardManager clip = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
	    // The text is trimmed before it is stored, so leading and trailing whitespace is not
	    // copied.
	    clip.setText(text.trim()); 
	}
}
