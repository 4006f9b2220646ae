/*
 * OK action of the rules dialog: sets signingFlag to "0001", rulesText to the has-requirements
 * label and rulesFlag to 1; RulesCancelListener reverses all three.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.OkListener;

class RulesConfirmListener implements OkListener {

    final ActivityUpdateActivity activity;

    RulesConfirmListener(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        activity.activityInfo.setSigningFlag("0001");
        activity.rulesText.setText("报名要求(有)");
        activity.rulesFlag = 1;
    }
}
