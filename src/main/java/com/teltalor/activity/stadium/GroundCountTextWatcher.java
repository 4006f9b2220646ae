/*
 * Length-limited watcher for the ground-count field of StadiumDetailsEditActivity. It runs the
 * LimitTextWatcher handling first, then counts the edit in changeCount.
 */
package com.teltalor.activity.stadium;

import android.text.Editable;
import android.widget.EditText;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

class GroundCountTextWatcher extends LimitTextWatcher {
    final StadiumDetailsEditActivity activity;

    GroundCountTextWatcher(StadiumDetailsEditActivity activity, EditText target, int limitLength) {
        super(target, limitLength);
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        activity.changeCount++;
        // The check is exact equality on StringUtils.getCharWeight of groundInfoEdit, so the toast
        // shows only when the weight is exactly 600.
        if(StringUtils.getCharWeight(activity.groundInfoEdit.getText().toString())==600){
            activity.showToast("场地数量文字长度已达上限");
        }
    }
}
