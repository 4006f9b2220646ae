/*
 * Closes the photo viewer on click by popping the back stack of the owning fragment's manager.
 */
package com.teltalor.fragment;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final ShowPhotoFragment owner;

    CloseClickListener2(ShowPhotoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.getFragmentManager().popBackStack();
    }
}
