/*
 * Shows a pull-to-refresh, pull-to-load list of kind-1 orders through PendingOrderAdapter. The
 * refresh and more listeners rewrite the shared orders list. f requests page 0 and g requests page
 * pageIndex + 1, 20 orders each time, and the listeners then update pageIndex, orders and the list
 * view. Each resume and each Separator event on the event bus calls f, so the list reloads from
 * the first page.
 */
package com.teltalor.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltalor.R;
import com.teltalor.adapter.PendingOrderAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.event.Separator;
import com.teltalor.fragment.BaseFragment;
import com.teltalor.model.Order;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

public class OrderInfoFragmentType1 extends BaseFragment implements a_2, b_2 {
    XListView orderList;
    PendingOrderAdapter adapter;

    /**
     * Index of the last loaded page. A refresh resets it to 0, and each successful load-more
     * raises it by one; after a refresh, g asks for page 1.
     */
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
        adapter = new PendingOrderAdapter(getActivity(), orders, 1);
        orderList.setAdapter(adapter);
        orderList.setPullLoadEnable(this);
        orderList.setPullRefreshEnable(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus eventBus = EventBus.getDefault();
        // The check keeps the fragment from being registered twice, since onResume registers as
        // well.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus eventBus = EventBus.getDefault();
        // Registers again here because onPause unregisters and a pause-resume cycle does not pass
        // through onStart.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        f();
    }

    public void onEventMainThread(Separator sc) {
        f();
    }

    @Override
    public void g() {
        submitRequest(ApiRequests.getOrders(1, pageIndex + 1, pageSize, new OrderInfoType1MoreSuccessListener(this), new OrderInfoType1MoreErrorListener(this)));
    }

    @Override
    public void f() {
        submitRequest(ApiRequests.getOrders(1, 0, pageSize, new OrderInfoType1RefreshSuccessListener(this), new OrderInfoType1RefreshErrorListener(this)));
    }
}
