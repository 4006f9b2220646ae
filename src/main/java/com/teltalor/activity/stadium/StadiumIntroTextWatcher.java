package com.teltalor.activity.stadium;

import android.text.Editable;
import android.widget.EditText;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

/**
 * Length-limited watcher for the intro. Each change bumps changeCount, and a toast shows when
 * StringUtils.getCharWeight returns exactly 600.
 */
class StadiumIntroTextWatcher extends LimitTextWatcher {
    final StadiumDetailsEditActivity activity;

    StadiumIntroTextWatcher(StadiumDetailsEditActivity activity, EditText target, int limitLength) {
        super(target, limitLength);
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        activity.changeCount++;
        if(StringUtils.getCharWeight(activity.venueInfoEdit.getText().toString())==600){
            activity.showToast("更多介绍文字长度已达上限");
        }
    }
}
