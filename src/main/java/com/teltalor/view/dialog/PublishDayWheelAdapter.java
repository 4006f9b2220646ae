/*
 * Supplies the day labels for PublishTimeDialog's day wheel, each built from the dialog's baseDate
 * plus the item index, with item views inflated from R.layout.time_picker_layout_text. The
 * constructor stores a LayoutInflater in the inherited field b, which a(int, View, ViewGroup) uses
 * when no view is passed in to reuse.
 */
package com.teltalor.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import antistatic.spinnerwheel.a.b_2;

import com.teltalor.R;

import java.util.Calendar;

class PublishDayWheelAdapter extends b_2 {
    private Calendar baseDate;
    private int dayCount;
    final PublishTimeDialog owner;

    protected PublishDayWheelAdapter(PublishTimeDialog owner, Context context,
                                     Calendar baseDate, int dayCount) {
        super(context);
        this.baseDate = baseDate;
        this.dayCount = dayCount;
        this.owner = owner;
        b = LayoutInflater.from(context);
    }

    @Override
    public int a() {
        return dayCount;
    }

    @Override
    public View a(int index, View cachedView, ViewGroup parent) {
        View view = null;
        // Indices outside 0 to dayCount - 1 return null. Otherwise a passed-in view is refilled
        // instead of inflating a new one.
        if (index >= 0 && index < a()) {
            if (cachedView == null)
                cachedView = b.inflate(R.layout.time_picker_layout_text, null);
            TextView textView = ((TextView) cachedView.findViewById(R.id.time_picker));
            if (textView != null) {
                CharSequence text = b(index);
                // A null label becomes an empty string, and setEllipsize(null) turns off
                // truncation of the label.
                textView.setText(text == null ? "" : text);
                textView.setEllipsize(null);
            }
            view = cachedView;
        }
        return view;
    }

    @Override
    protected CharSequence b(int index) {
        // Cloned so that adding days leaves the dialog's baseDate unchanged.
        Calendar c = (Calendar) baseDate.clone();
        c.add(Calendar.DAY_OF_YEAR, index);

        String result;
        if (index == 0 && !owner.hasPresetDate) {// 如果调用对话框时没有预设日期信息，那么只有下标为0的时候才显示“今天”
            // Both branches pass the same value to a, so index 0 differs from the other items only
            // by its 今天 prefix in place of a weekday name.
            a(0xff111111);
            result = String.format("今天 %02d月%02d日", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        } else {
            a(0xff111111);
            result = String.format("%s %02d月%02d日", owner.weekdayNames[c.get(Calendar.DAY_OF_WEEK) - 1], c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        }

        return result;
    }
}
