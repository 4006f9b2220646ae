/*
 * Replaces the fragment's order list with a successful response and refreshes its list view,
 * turning off load-more when fewer items than a full page came back.
 */
package com.teltalor.fragment2;

import com.android.volley.Response;

import java.util.Date;
import java.util.List;

class OrderSuccessCallback implements Response.Listener<Object> {

    final UsedOrderFragment page;

    OrderSuccessCallback(UsedOrderFragment page){
        this.page = page;
    }

    @Override
    public void onResponse(Object o) {

        List items = (List) o;

        // fewer items than a full page: nothing more to load
        if (items.size() < page.pageSize)
            page.listView.disableLoadMore();
        // Clearing before addAll means the list holds only this response; pageIndex is reset to 0.
        page.pageIndex = 0;
        page.orders.clear();
        page.listView.setRefreshTime(new Date());
        page.orders.addAll(items);
        page.adapter.notifyDataSetChanged();
    }
}
