/*
 * Shows a delete dialog whose delete view carries a caller-supplied tag and reports clicks to a
 * caller-supplied listener. The dialog never dismisses itself on that click, so the listener has
 * to do it.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;

public class DeleteDialog extends Dialog
{
	private android.view.View.OnClickListener clickListener;
	/**
	 * Stored as the delete view's tag, so one shared listener can read it back from the clicked
	 * view to tell what to delete.
	 */
	private String deleteTag;

	public DeleteDialog(Context context, android.view.View.OnClickListener clickListener, String deleteTag)
	{
		super(context, R.style.CustomDialog);
		this.clickListener = clickListener;
		this.deleteTag = deleteTag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_delete_dialog);

		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Sets 90% of the screen width on the window's attribute object in place.
		lp.width = (int) (DataManager.getInstance().getScreenWidth() * 0.9); // 设置窗口宽度

		TextView deleteView = (TextView) findViewById(R.id.delete);
		deleteView.setTag(deleteTag);
		// The caller's listener receives the click directly; this class adds no dismiss or other
		// handling.
		deleteView.setOnClickListener(clickListener);
	}
}
