/*
 * Supplies the day labels for OrderTimeDialog's horizontal day wheel. Item i is the date i days
 * after the dialog's baseDate, labelled with a weekday name taken from the owner plus the month
 * and day. It reads the owner's hasPresetDate and weekdayNames, so both must stay package-visible.
 */
package com.teltalor.view.dialog;

import android.content.Context;

import antistatic.spinnerwheel.a.b_2;

import java.util.Calendar;

class DayWheelAdapter2 extends b_2 {
    private Calendar baseDate;

    private int dayCount;

    final OrderTimeDialog owner;

    protected DayWheelAdapter2(OrderTimeDialog owner, Context context,
                               Calendar baseDate, int dayCount) {
        super(context);
        this.owner = owner;
        this.baseDate = baseDate;
        this.dayCount = dayCount;
    }

    @Override
    public int a() {
        return dayCount;
    }

    // 返回从基准日期起第index天的显示文本
    @Override
    protected CharSequence b(int index) {
        // Cloned so that adding days never moves the shared baseDate, which the dialog also uses
        // to turn the selected index back into a date.
        Calendar c = (Calendar) baseDate.clone();
        c.add(Calendar.DAY_OF_YEAR, index);

        String result;
        if (index == 0 && !owner.hasPresetDate) {// 如果调用对话框时没有预设日期信息，那么只有下标为0的时候才显示蓝色的“今天”
            a(0xff0000f0);
            result = String.format("今天 %02d月%02d日", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        } else {
            a(0xff111111);
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes
            // weekdayNames; e.g. 1 gives 周日.
            result = String.format("%s %02d月%02d日", owner.weekdayNames[c.get(Calendar.DAY_OF_WEEK) - 1], c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        }

        return result;
    }
}
