/*
 * Shows the user's list of booking requests. If started with "need_delay" equal to 1, it opens an
 * information dialog and posts a refresh runnable 700 ms later instead of fetching at once;
 * otherwise it fetches immediately. fetchData only starts the request, and its result and error
 * callbacks deal with the response.
 */
package com.teltalor.activity.stadium;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.StadiumDemandAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.VenueDemand;
import com.teltalor.view.dialog.MessageDialog;

import java.util.ArrayList;

import me.maxwin.view.XListView;

/**
 * 订场需求列表
 */
public class MyDemandActivity extends BaseActivity {

    XListView demandList;
    StadiumDemandAdapter demandAdapter;
    ArrayList<VenueDemand> demands;
    TextView noResultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stadium_my_demand);

        ((TextView) findViewById(R.id.title_text)).setText("询场信息");

        demandList = (XListView) findViewById(R.id.demand_list);
        noResultText = (TextView) findViewById(R.id.no_result);
        // A missing "need_delay" reads as 0 and takes the immediate-fetch branch.
        if (getIntent().getIntExtra("need_delay", 0) == 1) {
            // The Handler is created on the UI thread here, so the runnable runs on that thread
            // after 700 ms.
            new Handler().postDelayed(new MyDemandRefreshRunnable(this), 700);
            (new MessageDialog(this, "提示", "您的订场需求已发送给指定的场馆，请等待场馆的反馈!", "我知道了", new MyDemandDialogCallback(this))).show();
        } else fetchData();

        //actionbar
        findViewById(R.id.img_back).setOnClickListener(new MyDemandBackClickListener(this));
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);

    }

    final void fetchData() {
        executeRequest(ApiRequests.getDemands(new MyDemandResultCallback(this), new MyDemandErrorCallback(this)));
    }

}
