/*
 * Lists orders fetched with getOrders and 0 as the first argument, 20 per page, with no stadium
 * ids involved. The adapter is built over orders in onViewCreated; each onResume reloads page 0
 * through f(), and the listener classes update pageIndex, orders and the adapter. From onStart or
 * onResume until onPause the fragment is registered with the default EventBus, where any Separator
 * event also triggers f().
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

public class WaitingOrderFragment extends BaseFragment implements a_2, b_2 {
    XListView listView;
    PendingOrderAdapter adapter;
    int pageIndex;
    int pageSize;
    ArrayList<Order> orders;

    public WaitingOrderFragment() {
        pageIndex = 0;
        pageSize = 20;
        orders = new ArrayList();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        return layoutinflater.inflate(R.layout.stadium_new_order_waiting, null);
    }

    // 加载下一页
    @Override
    public void g() {
        submitRequest(ApiRequests.getOrders(0, pageIndex + 1, pageSize, new WaitingOrderMoreSuccess(this), new WaitingOrderMoreError(this)));
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    // 从第一页重新加载
    @Override
    public void f() {
        submitRequest(ApiRequests.getOrders(0, 0, pageSize, new WaitingOrderRefreshSuccess(this), new WaitingOrderRefreshError(this)));
    }

    /**
     * EventBus calls this on the main thread for each posted Separator; the event's contents are
     * not read.
     */
    public void onEventMainThread(Separator separator) {
        f();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus eventbus = EventBus.getDefault();
        // greenrobot EventBus rejects registering the same object twice, hence the check here and
        // in onStart.
        if (!eventbus.isRegistered(this)) {
            eventbus.register(this);
        }
        f();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus eventbus = EventBus.getDefault();
        if (!eventbus.isRegistered(this)) {
            eventbus.register(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // 列表
        listView = (XListView) view.findViewById(R.id.order_list);
        // The adapter exists before any request, so even the first response has an adapter to
        // notify.
        adapter = new PendingOrderAdapter(getActivity(), orders, 0);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(this);
        listView.setPullRefreshEnable(this);
    }
}
