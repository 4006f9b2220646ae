/*
 * Stand-in for the short name under which the app extends support-v4's CursorAdapter: no
 * registry serves this name, so it is the served adapter. a(context, cursor, parent) is newView,
 * a(view, context, cursor) bindView, b(cursor) swapCursor.
 */
package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 extends CursorAdapter {
    public a_2(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
    }

    public abstract View a(Context context, Cursor cursor, ViewGroup parent);

    public abstract void a(View view, Context context, Cursor cursor);

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return a(context, cursor, parent);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        a(view, context, cursor);
    }

    /** Same as swapCursor(cursor). */
    public Cursor b(Cursor cursor) {
        return swapCursor(cursor);
    }
}
