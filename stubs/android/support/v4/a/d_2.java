/*
 * Stand-in for the short name under which the app makes support-v4's CursorLoader: no registry
 * serves this name, so it is the served CursorLoader.
 */
package android.support.v4.a;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

public class d_2 extends CursorLoader implements e<Cursor> {
    public d_2(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
               String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }
}
