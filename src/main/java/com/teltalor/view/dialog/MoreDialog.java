/*
 * A dialog at 80% of the screen width with update and cancel actions, both routed to one
 * MoreListener and each followed by dismiss. showButtons decides whether those two actions appear.
 * A touch outside also closes the dialog, with no callback.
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

public class MoreDialog extends Dialog implements View.OnClickListener{

	private TextView updateButton;
	private TextView cancelButton;
	private boolean showButtons;
	private MoreListener listener;

	public MoreDialog(Context context, boolean showButtons,MoreListener listener) {
		super(context, R.style.CustomDialog);
		this.showButtons = showButtons;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);
		cancelButton = (TextView) findViewById(R.id.cancel);
		updateButton = (TextView) findViewById(R.id.update);
		cancelButton.setOnClickListener(this);;
		updateButton.setOnClickListener(this);

		// Both views are hidden together with GONE, so when showButtons is false neither callback
		// can be reached by a click.
		if (showButtons) {
			updateButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			updateButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
		}
		this.setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.cancel:
			// Cancel notifies the listener here, unlike the cancel buttons of this package's
			// confirm dialogs.
			listener.onCancel();
			dismiss();
			break;
		case R.id.update:
			listener.onUpdate();
			dismiss();
			break;
		}
	}

}
