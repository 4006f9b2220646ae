/*
 * Extends the length-limiting watcher so that, after each edit, the feedback screen's counter
 * shows the text's character weight, halved, out of 500.
 */
package com.teltalor.activity.mine;

import android.text.Editable;
import android.widget.EditText;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

import java.util.Locale;

/**
 * 监听文本框输入，显示已输入字数
 */
class FeedbackContentWatcher extends LimitTextWatcher {
    
    FeedbackContentWatcher(FeedbackActivity activity, EditText editText, int maxLength) {
        super(editText, maxLength);
        this.activity = activity;
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        
        int len = StringUtils.getCharWeight(activity.editText.getText().toString());
        // The weight counts in halves. A weight of 8 shows "4/500", while 7 shows "3.5/500" with
        // one decimal.
        if (len % 2 == 0) {
            activity.countText.setText(String.format(Locale.US, "%d/%d", len / 2, 500));
        } else {
            activity.countText.setText(String.format(Locale.US, "%.1f/%d", (float) len / 2, 500));
        }
    }
    
    final FeedbackActivity activity;
}
