/*
 * Stand-in for the short name under which the app implements StickyListHeadersAdapter; hands on
 * to it.
 */
package se.emilsjolander.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;

public interface g extends StickyListHeadersAdapter {
    View a(int position, View convertView, ViewGroup parent);

    long a(int position);

    @Override
    default View getHeaderView(int position, View convertView, ViewGroup parent) {
        return a(position, convertView, parent);
    }

    @Override
    default long getHeaderId(int position) {
        return a(position);
    }
}
