/*
 * Supplies the day wheel of DateTimePickerDialog with dayCount labels, one per day counted from a
 * base Calendar. It reads the picker's hasInitialDate and weekNames to choose each label.
 */
package com.teltalor.view.dialog;

import android.content.Context;

import antistatic.spinnerwheel.a.b_2;

import java.util.Calendar;
import java.util.Locale;

class DayWheelAdapter extends b_2 {

    private Calendar baseDate;
    private int dayCount;
    final DateTimePickerDialog picker;

    protected DayWheelAdapter(DateTimePickerDialog picker, Context context, Calendar baseDate, int dayCount) {
        super(context);
        this.picker = picker;
        this.baseDate = baseDate;
        this.dayCount = dayCount;
    }

    @Override
    public int a() {
        return dayCount;
    }

    @Override
    protected CharSequence b(int index) {
        // Works on a clone so the shared base calendar is not shifted; for example, index 2 from a
        // Monday base gives a Wednesday label.
        Calendar currentDate = (Calendar) baseDate.clone();
        currentDate.add(Calendar.DAY_OF_YEAR, index);
        // Only the first row, and only when no initial date was given, gets the today label; every
        // other row shows its weekday name.
        if (index == 0 && !picker.hasInitialDate) {
            a(-15658735);  // 字体颜色
            return String.format(Locale.US, "今天 %02d月%02d日", currentDate.get(Calendar.MONTH) + 1, currentDate.get(Calendar.DATE));
        } else {
            a(-15658735);  // 字体颜色
            return String.format(Locale.US, "%s %02d月%02d日", picker.weekNames[currentDate.get(Calendar.DAY_OF_WEEK) - 1], currentDate.get(Calendar.MONTH) + 1, currentDate.get(Calendar.DATE));
        }
    }
}
