/*
 * Text watcher that keeps LimitTextWatcher's handling and adds a team-name length toast for
 * ActivityUpdateActivity.
 */
package com.teltalor.activity.activity;

import android.text.Editable;
import android.widget.EditText;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

class OperatorLengthWatcher extends LimitTextWatcher {

    final ActivityUpdateActivity activity;

    OperatorLengthWatcher(ActivityUpdateActivity activity, EditText textView, int limit) {
        super(textView, limit);
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The parent runs first; the weight is then read from activity.operatorInput, not from s,
        // so it checks that field whichever EditText this watcher wraps.
        super.afterTextChanged(s);
        // Warns on every edit once StringUtils.getCharWeight reaches 440.
        if (StringUtils.getCharWeight(activity.operatorInput.getText().toString()) >= 440)
            activity.showToast("团队名称超过字数上限");
    }
}
