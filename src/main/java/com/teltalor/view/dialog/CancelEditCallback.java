/*
 * Dismisses EventApplyDialog without saving when its quit prompt hands back a choice.
 */
package com.teltalor.view.dialog;

class CancelEditCallback implements ChooseListener {
    final EventApplyDialog dialog;

    CancelEditCallback(EventApplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChoose() {
        dialog.dismiss();
    }
}
