/*
 * Stand-in for the StickyListHeadersAdapter of se.emilsjolander's stickylistheaders, whose served
 * AAR needs its own R: a list adapter that also gives each row's section header.
 */
package se.emilsjolander.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {
    /** The header view of the section that holds position. */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /** Rows with the same id share one section and so one header. */
    long getHeaderId(int position);
}
