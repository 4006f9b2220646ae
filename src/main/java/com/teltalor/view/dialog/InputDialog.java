/*
 * Shows a titled text-entry dialog with a live length counter and hands the entered text to an
 * InputCallback on OK. onCreate sizes the field from maxLines and picks a counting watcher by
 * input type. CharCountWatcher counts characters for numeric input, and ByteCountWatcher counts
 * two-byte units for other input with a limit of maxCount * 2. The watchers read countView,
 * inputView and maxCount directly, so those stay package-private. OK refuses empty input unless
 * allowEmpty is set; Cancel closes without calling back.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.teltalor.R;
import com.teltalor.dao.DataManager;

import java.util.Locale;

public class InputDialog extends Dialog implements View.OnClickListener
{
	private Context context;
	private InputCallback callback;
	private String title, hint;
	private boolean allowEmpty;
	/**
	 * These three fields are shared with the count watchers and are set in onCreate, before any
	 * text change can fire.
	 */
	TextView countView;
	EditText inputView;
	int maxCount;
	private int maxLines;
	private int inputType;

	/**
	 * Only applies the dialog style; the public constructors fill the fields.
	 */
	private InputDialog(Context context)
	{
		super(context, R.style.CustomDialog);
	}

	public InputDialog(Context context, String title, String hint, int maxLines, int inputType, int maxCount,
			boolean allowEmpty, InputCallback callback)
	{
		this(context);
		this.context = context;
		this.title = title;
		this.hint = hint;
		this.maxLines = maxLines;
		this.inputType = inputType;
		this.maxCount = maxCount;
		this.allowEmpty = allowEmpty;
		this.callback = callback;
	}

	public InputDialog(Context context, String title, String hint, int maxCount, boolean allowEmpty,
			InputCallback callback)
	{
		// Convenience form for a single-line plain text field.
		this(context, title, hint, 1, InputType.TYPE_CLASS_TEXT, maxCount, allowEmpty, callback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_view_input);

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);

		TextView titleView = (TextView) findViewById(R.id.title);
		// An empty or null title hides the title view entirely.
		if (!TextUtils.isEmpty(title))
		{
			titleView.setText(title);
		}
		else
		{
			titleView.setVisibility(View.GONE);
		}

		countView = (TextView) findViewById(R.id.count);
		// Shows "0/maxCount" until the first text change lets a watcher take over.
		countView.setText(String.format(Locale.US, "%d/%d", 0, maxCount));

		inputView = (EditText) findViewById(R.id.edit_text);
		inputView.setHint(hint);
		inputView.setInputType(inputType);
		// A maxLines below 1 is treated as one line and the default height is kept. Otherwise the
		// height fits that many lines plus padding, so 3 lines of 40 px with 10 px top and bottom
		// padding give 140 px.
		if (maxLines < 1)
			maxLines = 1;
		else
			inputView.setHeight(inputView.getLineHeight() * maxLines + inputView.getPaddingTop()
					+ inputView.getPaddingBottom());
		// Single-line mode applies only when exactly one line is requested.
		inputView.setSingleLine(maxLines == 1);
		// 数字输入按字符计数，其他按字节计数（中文占两个）
		if (inputType == InputType.TYPE_CLASS_NUMBER)
			inputView.addTextChangedListener(new CharCountWatcher(this, inputView, maxCount));
		else
			inputView.addTextChangedListener(new ByteCountWatcher(this, inputView, maxCount * 2));

		findViewById(R.id.ok).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ok:
			String input = inputView.getText().toString();
			// Empty text reaches the callback only when allowEmpty is true; otherwise a toast
			// appears and the dialog stays open.
			if (allowEmpty || !TextUtils.isEmpty(input))
			{
				if (input == null)
					input = "";
				callback.onInput(input);
				dismiss();
			}
			else
			{
				Toast.makeText(context, "输入内容为空", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.cancel:
			// cancel() rather than dismiss(), so any cancel listener fires; the InputCallback is
			// not called.
			cancel();
			break;
		default:
			break;
		}
	}
}
