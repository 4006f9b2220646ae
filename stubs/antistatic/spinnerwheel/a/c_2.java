/*
 * Stand-in for the short name of a spinnerwheel text adapter that the app builds for half-hour
 * times (no registry serves it): two items per value from minValue to maxValue, item 2n shows
 * value minValue + n in wholeFormat and item 2n + 1 in halfFormat.
 */
package antistatic.spinnerwheel.a;

import android.content.Context;

public class c_2 extends b_2 {

    private final int minValue;
    private final int maxValue;
    private final String wholeFormat;
    private final String halfFormat;

    public c_2(Context context, int minValue, int maxValue, String wholeFormat, String halfFormat) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.wholeFormat = wholeFormat;
        this.halfFormat = halfFormat;
    }

    @Override
    public int a() {
        return (maxValue - minValue + 1) * 2;
    }

    @Override
    protected CharSequence b(int index) {
        return String.format(index % 2 == 0 ? wholeFormat : halfFormat, minValue + index / 2);
    }
}
