/*
 * Closes telDialog with dismiss(), so no cancel listener runs and no typed phone value is applied.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class StadiumEditDismissClickListener implements View.OnClickListener {
    final StadiumDetailsEditActivity activity;

    StadiumEditDismissClickListener(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.telDialog.dismiss();
    }
}
