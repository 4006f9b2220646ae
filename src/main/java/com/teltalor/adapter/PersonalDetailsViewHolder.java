/*
 * Shared view cache for the three tab layouts of PersonalDetailsAdapter. Each tab's getView fills
 * only its own fields and leaves the others null. The refresh callbacks read albumList,
 * emptyLayout and emptyText through the adapter's holder field.
 */
package com.teltalor.adapter;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.view.ScrollGridView;
import com.tonicartos.widget.stickygridheaders.PullToRefreshStickyGridHeadersGridView;

class PersonalDetailsViewHolder {
    final PersonalDetailsAdapter outer;
    LinearLayout qrCardLayout;
    TextView ageText;
    TextView areaText;
    TextView sloganText;
    ScrollGridView photoGrid;
    TextView confirmButton;
    /**
     * Used by the refresh and load-more callbacks, which call j() and setMode on it.
     */
    PullToRefreshStickyGridHeadersGridView albumList;
    LinearLayout emptyLayout;
    TextView emptyText;
    ListView groupList;

    PersonalDetailsViewHolder(PersonalDetailsAdapter outer) {
        this.outer = outer;
    }
}
