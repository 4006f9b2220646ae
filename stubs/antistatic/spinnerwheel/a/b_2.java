/*
 * Stand-in for the short name under which the app extends antistatic spinnerwheel's text adapter
 * (no registry serves it): the item count is a(), an item's text b(index), and the wheel gets
 * each item's view from a(index, cachedView, parent), a centred TextView by default.
 */
package antistatic.spinnerwheel.a;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class b_2 {

    protected LayoutInflater b;
    private final Context context;
    private int textColor = 0xff111111;

    protected b_2(Context context) {
        this.context = context;
        b = LayoutInflater.from(context);
    }

    /** The number of items. */
    public abstract int a();

    /** The text of the item at index. */
    protected abstract CharSequence b(int index);

    public int getItemsCount() {
        return a();
    }

    /** Sets the text colour of the items made after this call. */
    public void a(int color) {
        textColor = color;
    }

    /** The view of the item at index, or null outside the items. */
    public View a(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= a()) {
            return null;
        }
        TextView view = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
        CharSequence text = b(index);
        view.setText(text == null ? "" : text);
        // Unlike the library's text adapter, no text size is set here, so the items keep the
        // TextView default size.
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }
}
