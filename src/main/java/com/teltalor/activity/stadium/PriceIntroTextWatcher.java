/*
 * Length-limited watcher for the price-intro field of StadiumDetailsEditActivity. It runs the
 * LimitTextWatcher handling first, then counts the edit in changeCount.
 */
package com.teltalor.activity.stadium;

import android.text.Editable;
import android.widget.EditText;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

class PriceIntroTextWatcher extends LimitTextWatcher {
    final StadiumDetailsEditActivity activity;

    PriceIntroTextWatcher(StadiumDetailsEditActivity activity, EditText target, int limitLength) {
        super(target, limitLength);
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        activity.changeCount++;
        // The check is exact equality on StringUtils.getCharWeight of priceInfoEdit, so the toast
        // shows only when the weight is exactly 600.
        if(StringUtils.getCharWeight(activity.priceInfoEdit.getText().toString())==600){
            activity.showToast("价格说明文字长度已达上限");
        }
    }
}
