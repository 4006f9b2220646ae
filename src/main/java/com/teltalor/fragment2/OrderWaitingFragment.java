/*
 * Shows a pull-to-refresh, pull-to-load list of reservations for the user's stadiums. loadOrders
 * fetches the user's stadiums on every resume and on each Separator event. f and g fetch stadium
 * inquiries filtered by orderIds, f from page 0 and g from page pageIndex + 1, 20 per request.
 * This class only enables pulling and attaches no adapter; orderAdapter, orders, orderIds and
 * pageIndex are package-visible fields the response listeners can reach.
 */
package com.teltalor.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltalor.R;
import com.teltalor.adapter.DemandInfoAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.event.Separator;
import com.teltalor.fragment.BaseFragment;
import com.teltalor.model.Reservation;
import com.teltalor.model.Stadium;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

public class OrderWaitingFragment extends BaseFragment implements a_2, b_2 {
    DemandInfoAdapter orderAdapter;
    XListView orderList;

    Stadium orderItem;
    int pageIndex = 0;
    int pageSize = 20;
    ArrayList<Reservation> orders = new ArrayList<>();
    String orderIds = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stadium_new_order_waiting, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        orderList = (XListView) view.findViewById(R.id.order_list);
        orderList.setPullLoadEnable(this);
        orderList.setPullRefreshEnable(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // The load runs on every resume, which also covers the first display, since onViewCreated
        // starts no request.
        loadOrders();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            // The check prevents a second registration, because onResume registers too; onPause
            // unregisters, so each resume registers again.
            eventBus.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(Separator sc) {
        loadOrders();
    }

    private void loadOrders() {
        // Only the stadium lookup starts here; the inquiry requests go through f and g.
        submitRequest(ApiRequests.getUserStadiums(daoManager.getUserId(), new StadiumListSuccess(this), new StadiumInfoError(this)));
    }

    @Override
    public void g() {
        submitRequest(ApiRequests.getStadiumInquiries(pageIndex + 1, pageSize, orderIds, new StadiumMoreSuccess(this), new StadiumInfoLoadError(this)));
    }

    @Override
    public void f() {
        submitRequest(ApiRequests.getStadiumInquiries(0, pageSize, orderIds, new StadiumRefreshSuccess(this), new StadiumInfoFetchError(this)));
    }
}
