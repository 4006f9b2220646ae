/*
 * Length-limited watcher for the business-hours field of StadiumDetailsEditActivity. It runs the
 * LimitTextWatcher handling first, then counts the edit in changeCount.
 */
package com.teltalor.activity.stadium;

import android.text.Editable;
import android.widget.EditText;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

class BusinessHoursTextWatcher extends LimitTextWatcher {
    final StadiumDetailsEditActivity activity;

    BusinessHoursTextWatcher(StadiumDetailsEditActivity activity, EditText target, int limitLength) {
        super(target, limitLength);
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        activity.changeCount++;
        // The check is exact equality on StringUtils.getCharWeight of venueTimeEdit, so the toast
        // shows only when the weight is exactly 60.
        if(StringUtils.getCharWeight(activity.venueTimeEdit.getText().toString())==60){
            activity.showToast("营业时间文字长度已达上限");
        }
    }
}
