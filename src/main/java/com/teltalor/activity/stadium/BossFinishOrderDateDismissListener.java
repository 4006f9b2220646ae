/*
 * When the date dialog closes, reads the Date pair stored under tag_first on the time text view,
 * copies its start and end into the order, and asks the activity to price that range.
 */
package com.teltalor.activity.stadium;

import android.content.DialogInterface;

import com.teltalor.R;
import com.teltalor.model.BookingRecord;

import java.util.Date;

class BossFinishOrderDateDismissListener implements DialogInterface.OnDismissListener {
    final BossFinishOrderActivity activity;

    BossFinishOrderDateDismissListener(BossFinishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null tag means no range was picked, so the order times and price are left unchanged.
        if (activity.timeText.getTag(R.id.tag_first) != null) {
            activity.order.setStartTime(((Date[]) activity.timeText.getTag(R.id.tag_first))[0]);
            activity.order.setEndTime(((Date[]) activity.timeText.getTag(R.id.tag_first))[1]);
            BookingRecord extraRecord = new BookingRecord();
            extraRecord = (BookingRecord) activity.timeText.getTag(R.id.tag_second);

            // Passes both ends as epoch milliseconds, with index 0 as the start and index 1 as the
            // end.
            activity.queryPrice(((Date[]) activity.timeText.getTag(R.id.tag_first))[0].getTime(), ((Date[]) activity.timeText.getTag(R.id.tag_first))[1].getTime());
        }
    }
}
