/*
 * Lists orders for the user's stadiums in two steps. loadOrders fetches the stadiums, then
 * OrderListInitSuccessListener joins their ids into orderIds, attaches the adapter and calls f. f
 * fetches page 0 of those stadiums' orders and g fetches page pageIndex + 1, 20 at a time, while
 * the refresh and more listeners update orders. The whole load runs when the view is created and
 * again on each Separator event received while resumed.
 */
package com.teltalor.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltalor.R;
import com.teltalor.adapter.StadiumOrderAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.event.Separator;
import com.teltalor.fragment.BaseFragment;
import com.teltalor.model.Order;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

public class OrderListFragment extends BaseFragment implements a_2, b_2 {
    XListView orderList;
    StadiumOrderAdapter adapter;

    /**
     * Comma-separated stadium ids set by OrderListInitSuccessListener. f and g send this value, so
     * they rely on that step having run.
     */
    String orderIds;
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
        orderList.setPullLoadEnable(this);
        orderList.setPullRefreshEnable(this);
        loadOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because it unregisters on pause, Separator events posted while paused do not reload the
        // list.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(Separator sc) {
        loadOrders();
    }

    private void loadOrders() {
        submitRequest(ApiRequests.getUserStadiums(daoManager.getUserId(), new OrderListInitSuccessListener(this), new OrderListInitErrorListener(this)));
    }

    @Override
    public void g() {
        submitRequest(ApiRequests.getStadiumOrders(0, pageIndex + 1, pageSize, orderIds, new OrderListMoreSuccessListener(this), new OrderListMoreErrorListener(this)));
    }

    @Override
    public void f() {
        submitRequest(ApiRequests.getStadiumOrders(0, 0, pageSize, orderIds, new OrderListRefreshSuccessListener(this), new OrderListRefreshErrorListener(this)));
    }
}
