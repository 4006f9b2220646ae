package com.teltalor.activity.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Ties costDetailText to the checkbox. Checked shows it; unchecked uses GONE, so it takes no
 * space.
 */
class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityDetailActivity activity;

    ToggleVisibilityListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            //选中
            activity.costDetailText.setVisibility(View.VISIBLE);
        } else {
            //未选中
            activity.costDetailText.setVisibility(View.GONE);
        }
    }
}
