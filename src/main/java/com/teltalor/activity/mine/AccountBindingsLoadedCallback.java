/*
 * Copies a fetched list of account bindings into the activity's userList and fills the binding
 * rows of MinePersonalInfoMyAccountActivity from it. The type given at construction picks which
 * views are updated: 0 updates only the Sina row on sinaText, and 1 fills the phone row for
 * account type 0 and the Sina row on regSinaText for account type 1. Each entry is written to
 * activity.currentUser in turn, so after the loop currentUser holds the last entry.
 */
package com.teltalor.activity.mine;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.model.AccountInfo;

import java.util.ArrayList;

class AccountBindingsLoadedCallback implements Response.Listener<ArrayList<AccountInfo>> {
	final MinePersonalInfoMyAccountActivity activity;
	final int type;
	
	AccountBindingsLoadedCallback(MinePersonalInfoMyAccountActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public void onResponse(ArrayList<AccountInfo> response) {
		// Clearing first makes userList hold only this response, so a repeated load does not
		// duplicate entries.
		activity.userList.clear();
		activity.userList.addAll(response);
		for (int i = 0; i < activity.userList.size(); i++) {
			activity.currentUser = activity.userList.get(i);
			// A type other than 0 or 1 matches no case, so only userList and currentUser change.
			switch (type) {
			case 0:
				switch (activity.currentUser.getAccountType()) {
				case 0:
					break;
				case 1:
					activity.sinaText.setText("新浪微博（" + activity.currentUser.getAccountAlias() + "）");
					activity.hasSina = true;
					activity.bindName = activity.currentUser.getAccountAlias();
					activity.sinaBindingId = activity.currentUser.getId();
					activity.sinaText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sina, 0, 0, 0);
					break;
				case 2:
					break;
				case 3:
					break;
				case 4:
					break;
				case 5:
					break;
				case 6:
					break;
				}
				break;
			case 1:
				switch (activity.currentUser.getAccountType()) {
				case 0:
					// The phone row shows the stored user's province value, not a field of the
					// binding entry.
					activity.phoneText.setText("手机号码（" + activity.dao.getUser().getProvince() + "）");
					activity.hasPhone = true;
					activity.userPhone = activity.dao.getUser().getProvince();
					activity.phoneText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_phone, 0, 0, 0);
					break;
				case 1:
					activity.regSinaText.setText("新浪微博（" + activity.currentUser.getAccountAlias() + "）");
					activity.hasSina = true;
					activity.bindName = activity.currentUser.getAccountAlias();
					activity.sinaBindingId = activity.currentUser.getId();
					break;
				case 2:
					break;
				case 3:
					break;
				case 4:
					break;
				case 5:
					break;
				case 6:
					break;
				}
				break;
			}
		}
	}
}
