/*
 * Opens a ShareDialog labelled with the report text. Its custom button and its share buttons are
 * handled by ReportDialogCallback for this item.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.view.dialog.ShareDialog;

final class ReportClickListener implements View.OnClickListener {
    final EventAdapter adapter;
    final com.teltalor.model.Feed item;

    ReportClickListener(EventAdapter adapter, com.teltalor.model.Feed item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        new ShareDialog(adapter.activity, "举报", new ReportDialogCallback(this)).show();
    }
}
