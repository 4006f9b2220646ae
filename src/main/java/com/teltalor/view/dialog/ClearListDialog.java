/*
 * Asks the user to confirm clearing one type of notification list. On confirm it hides the given
 * list, shows its empty-state view, and tells DataManager to clear and mark read the entries for
 * messageType. Cancel only dismisses.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;

/**
 * 
 * @ClassName: ClearListDialog
 * @Description: 信息列表中删除时候显示的对话框
 * 
 */
public class ClearListDialog extends Dialog implements View.OnClickListener
{
	private Context context;
	private ListView listView;
	private TextView emptyView;
	/**
	 * Key passed unchanged to both DataManager calls, so it selects which notifications are
	 * cleared and marked read.
	 */
	private String messageType;
	private DataManager app;

	public ClearListDialog(Context context, ListView listView, TextView emptyView, String messageType)
	{
		super(context, R.style.dialog);
		this.context = context;
		this.listView = listView;
		this.emptyView = emptyView;
		this.messageType = messageType;
		app = DataManager.getInstance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 为确认框设置内容
		setContentView(R.layout.message_list_clean);
		// 设置窗口宽度和高度
		Window dialogWindow = this.getWindow();
		// The width is 80% of the screen (1080 px gives 864), and the height wraps the content.
		dialogWindow.setLayout((int) (app.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

		Button clear = (Button) findViewById(R.id.clean);
		Button cancel = (Button) findViewById(R.id.cancel);
		clear.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.cancel:
			dismiss();
			break;
		case R.id.clean:
			// Only the caller's views are switched here; the list adapter itself is not touched.
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			// Entries are cleared first and then marked read for the same type, before the dialog
			// closes.
			app.clearNotifyEntry(messageType);
			app.markNotifiesRead(messageType);
			dismiss();
			break;
		default:
			break;
		}
	}

}
