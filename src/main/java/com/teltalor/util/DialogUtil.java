/*
 * Builds list dialogs with AlertDialog.Builder, shows them at once and passes the tapped row's
 * index and text to the listener. Tapping a row also closes the dialog, as setItems lists do.
 */
package com.teltalor.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Item pick dialogs.
 */
public class DialogUtil {

    /**
     * Reasons offered by the report dialog; the last one only closes it.
     */
    private static final String[] REPORT_REASONS = {"色情低俗", "广告骚扰", "其他", "取消"};

    /**
     * Receives the picked item's position and label.
     */
    public interface DzItemDlgListener {
        /**
         * Both dialogs here ignore the returned boolean.
         */
        boolean OnItemClick(int position, String item);
    }

    /**
     * Shows the items as a list; an empty title shows none.
     */
    public static void showItemsDialog(Context context, String title, final String[] items,
                                       final DzItemDlgListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null title is skipped too, because TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes items, so the listener sees the same text that the row showed.
                listener.OnItemClick(which, items[which]);
            }
        });
        builder.show();
    }

    /**
     * Shows the title and message above the report reasons.
     */
    public static void showReportDialog(Context context, String title, String message,
                                        final DzItemDlgListener listener) {
        TextView header = new TextView(context);
        int padding = StringUtils.dpToPx(16);
        header.setPadding(padding, padding, padding, padding);
        // The custom view replaces the plain title so the message can sit above the list; a null
        // title or message prints as "null".
        header.setText(title + "\n" + message);
        new AlertDialog.Builder(context)
                .setCustomTitle(header)
                .setItems(REPORT_REASONS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The last row also reaches the listener, with index 3.
                        listener.OnItemClick(which, REPORT_REASONS[which]);
                    }
                })
                .show();
    }
}
