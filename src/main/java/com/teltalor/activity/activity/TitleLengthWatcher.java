package com.teltalor.activity.activity;

import android.text.Editable;
import android.widget.EditText;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

class TitleLengthWatcher extends LimitTextWatcher {

    final ActivityUpdateActivity activity;

    TitleLengthWatcher(ActivityUpdateActivity activity, EditText textView, int limit) {
        super(textView, limit);
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Super runs first. The title is then read from titleInput rather than from s.
        super.afterTextChanged(s);
        String inputTitle = activity.titleInput.getText().toString();
        // Restricted words only raise a toast; the text is kept and nothing is blocked here.
        if (inputTitle.contains("艾克米") || inputTitle.contains("aikemi") || inputTitle.contains("acmeone"))
            activity.showToast("活动主题包含限制字符，请修改");
        // Warns at 40 or more as measured by StringUtils.getCharWeight, and does so on every edit
        // while at or past that length.
        if (StringUtils.getCharWeight(inputTitle) >= 40)
            activity.showToast("主题超过字数上限");
    }
}
