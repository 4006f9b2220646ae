/*
 * Handles a successful team-description save by copying the field's text into the target view,
 * closing the popup and then showing a success toast.
 */
package com.teltalor.view.popup;

import android.widget.Toast;

import com.android.volley.Response;

class DescriptionSaveCallback implements Response.Listener<Object> {
	
	private final EditPopupWindow owner;
	
	DescriptionSaveCallback(EditPopupWindow window) {
		owner = window;
	}
	@Override
	public void onResponse(Object result) {
		
		owner.targetView.setText(owner.inputField.getText().toString());
		owner.dismiss();
		Toast.makeText(owner.context, "修改成功" , Toast.LENGTH_SHORT).show();
	}

}
