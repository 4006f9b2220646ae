/*
 * Dismisses the directory popup on any click of the view it is set on.
 */
package com.teltalor.gallery;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {

    final DirectoryPopup popup;

    PopupCloseListener(DirectoryPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
