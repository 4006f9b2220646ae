package com.teltalor.activity.stadium;

import android.text.Editable;
import android.widget.EditText;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

/**
 * Length-limited watcher for the name. Each change bumps changeCount, and a toast shows when
 * StringUtils.getCharWeight returns exactly 60.
 */
class StadiumNameTextWatcher extends LimitTextWatcher {
    final StadiumDetailsEditActivity activity;

    StadiumNameTextWatcher(StadiumDetailsEditActivity activity, EditText target, int limitLength) {
        super(target, limitLength);
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        activity.changeCount++;
        if(StringUtils.getCharWeight(activity.venueNameEdit.getText().toString()) == 60){
            activity.showToast("场馆名称文字长度已达上限");
        }
    }
}
