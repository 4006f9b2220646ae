/*
 * Cancel action of the rules dialog: sets signingFlag to "0000", clears rulesText and shows the
 * none hint, and sets rulesFlag to 0, the opposite of RulesConfirmListener's "0001" and 1.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.CancelListener;

class RulesCancelListener implements CancelListener {

    final ActivityUpdateActivity activity;

    RulesCancelListener(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.activityInfo.setSigningFlag("0000");
        activity.rulesText.setText("");
        activity.rulesText.setHint("报名要求(无)");
        activity.rulesFlag = 0;
    }
}
