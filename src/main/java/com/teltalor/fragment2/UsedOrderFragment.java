/*
 * Shows a paged list of stadium orders, passing 2 as the first argument of getStadiumOrders where
 * AlreadyOrderFragment passes 1, for the current user's stadiums. onViewCreated fetches those
 * stadiums; UsedOrderInitSuccess fills orderIds, builds the adapter and calls f() for page 0, and
 * g() later asks for page pageIndex + 1, appended by UsedOrderMoreSuccess. Listener classes reach
 * the package-private fields directly.
 */
package com.teltalor.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltalor.R;
import com.teltalor.adapter.StadiumOrderAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.fragment.BaseFragment;
import com.teltalor.model.Order;

import java.util.ArrayList;

import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

/**
 * 已消费
 */
public class UsedOrderFragment extends BaseFragment implements a_2, b_2 {
    XListView listView;
    StadiumOrderAdapter adapter;
    int pageIndex;
    int pageSize;
    ArrayList<Order> orders;
    /**
     * Comma-joined stadium ids from UsedOrderInitSuccess; null until then and sent with every page
     * request.
     */
    String orderIds;

    public UsedOrderFragment() {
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
        submitRequest(ApiRequests.getStadiumOrders(2, pageIndex + 1, pageSize, orderIds, new UsedOrderMoreSuccess(this), new OrderErrorCallback(this)));

    }

    // 从第一页重新加载
    @Override
    public void f() {
        submitRequest(ApiRequests.getStadiumOrders(2, 0, pageSize, orderIds, new OrderSuccessCallback(this), new OrderWaitingErrorListener(this)));

    }

    private void loadStadiumInfo() {
        submitRequest(ApiRequests.getUserStadiums(daoManager.getUserId(), new UsedOrderInitSuccess(this), new UsedOrderInitError(this)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        listView = (XListView) view.findViewById(R.id.order_list);
        listView.setPullLoadEnable(this);
        listView.setPullRefreshEnable(this);
        // listView is assigned first because UsedOrderInitSuccess sets its adapter.
        loadStadiumInfo();
    }
}
