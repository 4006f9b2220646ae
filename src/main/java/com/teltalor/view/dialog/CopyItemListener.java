/*
 * Handles the single copy item of CopyableTextDialog's menu by copying that dialog's text to the
 * clipboard and showing a short toast.
 */
package com.teltalor.view.dialog;

import android.content.DialogInterface;
import android.widget.Toast;

class CopyItemListener implements DialogInterface.OnClickListener {
	final CopyableTextDialog dialog;
	CopyItemListener(CopyableTextDialog dialog){
		this.dialog = dialog;
	}
	public void onClick(DialogInterface dialog2, int which) {
		// contentView is assigned only when the dialog's item was non-null. That is also the only
		// case in which the long-click path to this menu is installed.
		CopyableTextDialog.copyToClipboard(dialog.contentView.getText().toString(), dialog.context);
		Toast.makeText(dialog.context, "文本已复制到粘贴板", Toast.LENGTH_SHORT).show();
	}
}
