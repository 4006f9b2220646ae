/*
 * Lets the user pick nearby stadiums for a sport before sending a booking request. The nearby list
 * is loaded for "sport_id" into an adapter that tracks the selection and holds the send view. On
 * send, at least one stadium must be selected. The distinct type ids of the selected stadiums are
 * then gathered, and PublishDemandActivity is started with the ids as text and wayIn 3.
 */
package com.teltalor.activity.stadium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.StadiumPickAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Stadium;
import com.teltalor.model.StadiumType;

import java.util.ArrayList;

/**
 * 选择要推送需求的场馆
 */
public class PublicPickStadiumActivity extends BaseActivity implements View.OnClickListener {

    TextView onlineNumText;
    StadiumPickAdapter stadiumAdapter;
    ArrayList<Stadium> stadiums = new ArrayList<>();
    int sportId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stadium_publish_needs_pick_stadium);

        ((TextView) findViewById(R.id.title_text)).setText("选择场馆");
        ListView listView = (ListView) findViewById(R.id.stadiumList);

        TextView sendText = ((TextView) findViewById(R.id.send));
        sendText.setOnClickListener(this);

        onlineNumText = (TextView) findViewById(R.id.num_online);
        sportId = getIntent().getExtras().getInt("sport_id");
        // The adapter gets sendText as well as the shared stadiums list.
        stadiumAdapter = new StadiumPickAdapter(this, stadiums, sendText);
        listView.setAdapter(stadiumAdapter);
        fetchData();

        findViewById(R.id.img_back).setOnClickListener(new PickStadiumBackListener(this));
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
    }

    private void fetchData() {
        executeRequest(ApiRequests.getNearbyStadiums(sportId, new PickStadiumLoadCallback(this),
                new PickStadiumErrorCallback(this)));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                // Covers both a null selection and an empty one before anything is read from the
                // adapter.
                if (stadiumAdapter.getSelectedIds() == null || stadiumAdapter.getSelectedIds().size() == 0) {
                    showToast("请至少选择一家场馆");
                    return;
                }
                // Stadiums with no types are skipped, and contains() drops repeats, e.g. types [1,
                // 2] and [2, 3] give [1, 2, 3].
                ArrayList<Integer> typeIds = new ArrayList<Integer>();
                for (Stadium stadium : stadiumAdapter.getSelectedItems()) {
                    if (stadium.getTypes() == null || stadium.getTypes().size() == 0) continue;
                    for (StadiumType type : stadium.getTypes()) {
                        if (!typeIds.contains(type.getId())) typeIds.add(type.getId());
                    }
                }

                // The standard collection format gives text such as "[4, 7]", and the substring
                // below strips the brackets to "4, 7".
                String selectedIds = stadiumAdapter.getSelectedIds().toString();
                int size = stadiumAdapter.getSelectedIds().size();
                String publishStadiumIds = selectedIds.substring(1, selectedIds.length() - 1);
                // typeIds is sent as its list text, e.g. "[1, 2, 3]", which PublishDemandActivity
                // passes to StringUtils.parseSportIds when its ground dialog opens.
                startActivity(new Intent(this, PublishDemandActivity.class)
                        .putExtra("stadium_ids", publishStadiumIds)
                        .putExtra("picked_num", size).putExtra("venue_name", stadiumAdapter.getFirstSelectedName())
                        .putExtra("sport_id", sportId).putExtra("wayIn", 3)
                        .putExtra("typeIds", typeIds.toString()));
                break;
        }
    }
}
