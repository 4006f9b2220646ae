/*
 * Shows a list of strings in a dialog and forwards a tapped item to the caller's listener, then
 * closes. The list is 80% of the screen wide, and tapping outside dismisses the dialog without any
 * callback.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.teltalor.R;
import com.teltalor.adapter.StringArrayAdapter;
import com.teltalor.dao.DataManager;

public class ListPickerDialog extends Dialog implements AdapterView.OnItemClickListener
{
	private String[] items;
	private AdapterView.OnItemClickListener itemListener;

	public ListPickerDialog(Context context, String[] items, AdapterView.OnItemClickListener li)
	{
		super(context, R.style.CustomDialog);
		this.items = items;
		this.itemListener = li;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_dialog);

		ListView listView = (ListView) findViewById(R.id.listView);
		// Changes the existing layout params object in place before the list is attached to a
		// window.
		listView.getLayoutParams().width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);
		listView.setAdapter(new StringArrayAdapter(getContext(), items));
		listView.setOnItemClickListener(this);
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The caller sees the full click arguments before the dialog is dismissed; itemListener
		// must be non-null.
		itemListener.onItemClick(parent, view, position, id);
		dismiss();
	}
}
