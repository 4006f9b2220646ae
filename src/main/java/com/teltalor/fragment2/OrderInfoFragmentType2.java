/*
 * Shows a pull-to-refresh, pull-to-load list of kind-2 orders through PendingOrderAdapter and
 * loads the first page once when the view is created. f fetches page 0 and g fetches page
 * pageIndex + 1, 20 orders per request. OrderInfoType2MoreSuccessListener appends load-more
 * results and advances pageIndex. Unlike the kind-1 list, it does not listen on the event bus and
 * does not reload on resume.
 */
package com.teltalor.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltalor.R;
import com.teltalor.adapter.PendingOrderAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.fragment.BaseFragment;
import com.teltalor.model.Order;

import java.util.ArrayList;

import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

public class OrderInfoFragmentType2 extends BaseFragment implements a_2, b_2 {
    XListView orderList;
    PendingOrderAdapter adapter;

    int pageIndex = 0;
    int pageSize = 20;
    ArrayList<Order> orders = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stadium_new_order_waiting, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        orderList = (XListView) view.findViewById(R.id.order_list);
        adapter = new PendingOrderAdapter(getActivity(), orders, 2);
        orderList.setAdapter(adapter);
        orderList.setPullLoadEnable(this);
        orderList.setPullRefreshEnable(this);

        // The adapter is attached before this first request, so its reply has a list to update.
        f();
    }

    @Override
    public void g() {
        submitRequest(ApiRequests.getOrders(2, pageIndex + 1, pageSize, new OrderInfoType2MoreSuccessListener(this), new OrderInfoErrorHandler(this)));
    }

    @Override
    public void f() {
        submitRequest(ApiRequests.getOrders(2, 0, pageSize, new OrderInfoRefreshSuccess(this), new OrderInfoFetchError(this)));
    }
}
