package com.teltalor.activity.login;

import com.teltalor.view.dialog.ConfirmCallback2;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * On confirm, unbinds the Sina account using activity.sinaBindingId, but only while isBindingSina
 * is true.
 */
class BindingSinaListener implements ConfirmCallback2{

    final BindingActivity activity;

    BindingSinaListener(BindingActivity bindingActivity) {
        activity=bindingActivity;
    }

    @Override
    public void onConfirm() {
        if (activity.isBindingSina) {
            // The flag is cleared before the unbind call, so a second confirm does not repeat it.
            activity.isBindingSina=false;
            activity.unbindAccount(activity.sinaBindingId, SHARE_MEDIA.SINA);
        }
    }
}
