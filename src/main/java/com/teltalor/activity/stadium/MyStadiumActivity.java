/*
 * Lists stadiums for the current user, either the user's own stadiums (wayIn 6) or the followed
 * ones (any other value). onCreate shows a loading dialog, registers with EventBus and attaches an
 * adapter that shares the stadiums list. Data is fetched in onResume and again each time a Frame
 * event arrives. The two sources use separate callback pairs.
 */
package com.teltalor.activity.stadium;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.StadiumAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.event.Frame;
import com.teltalor.model.Stadium;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 我的场馆、收藏的场馆
 */
public class MyStadiumActivity extends BaseActivity {

    ListView collectList;
    StadiumAdapter stadiumAdapter;
    Dialog loadingDialog;
    ArrayList<Stadium> stadiums = new ArrayList<Stadium>();
    TextView emptyVenueText;
    private int wayIn = 0;//6 从我的场馆跳转过来，其他从收藏的场馆跳转过来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stadium_my_stadium);
        wayIn = getIntent().getIntExtra("wayIn", 0);
        // Shown before any request is made; hiding it is left to the cancel listener and the
        // request callbacks.
        loadingDialog = LoadingDialogFactory.create(this, "场馆信息加载中");
        loadingDialog.setOnCancelListener(new MyStadiumCancelListener(this));
        loadingDialog.show();

        EventBus.getDefault().register(this);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        emptyVenueText = (TextView) findViewById(R.id.no_venue);
        if (wayIn == 6) titleText.setText("我的场馆");
        else titleText.setText("收藏的场馆");
        collectList = (ListView) findViewById(R.id.collect);
        // The adapter gets this same list instance along with wayIn.
        stadiumAdapter = new StadiumAdapter(this, stadiums, wayIn);
        collectList.setAdapter(stadiumAdapter);

        findViewById(R.id.img_back).setOnClickListener(new MyStadiumBackClickListener(this));
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);

    }


    /**
     * Also runs right after onCreate on first launch, so the first load happens here and not in
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchData();
    }

    private void fetchData() {
        // Any wayIn other than 6, including a missing extra read as 0, loads the followed
        // stadiums.
        if (wayIn != 6)
            executeRequest(ApiRequests.getSubscribedStadiums(dao.getUserId(),
                    new MyStadiumResultCallback(this), new MyStadiumErrorCallback(this)));
        else executeRequest(ApiRequests.getUserStadiums(dao.getUserId(),
                new MyStadiumReloadCallback(this), new MyStadiumReloadErrorCallback(this)));

    }


    /**
     * With greenrobot EventBus, a method named onEventMainThread receives posted Frame events on
     * the main thread, so the reload can safely touch views.
     */
    public void onEventMainThread(Frame frame) {
        fetchData();
    }
}
