package com.teltalor.view.dialog;

import com.a.a.ac;
import com.a.a.w;

/**
 * Failure path: re-enables the next button so the user can try again.
 */
class ResetClickableCallback implements w {
    final CostDialog dialog;

    ResetClickableCallback(CostDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(ac volleyError) {
        dialog.nextButton.setClickable(true);
    }
}
