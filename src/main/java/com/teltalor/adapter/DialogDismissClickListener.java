package com.teltalor.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only cancels the given dialog; the stored adapter is not used in the click.
 */
final class DialogDismissClickListener implements View.OnClickListener {
    final EventAdapter adapter;
    final Dialog dialog;

    DialogDismissClickListener(EventAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
