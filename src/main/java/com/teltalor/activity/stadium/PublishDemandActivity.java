/*
 * Edits a booking request and submits it. onCreate starts a VenueDemand with the sport id and an
 * amount of 1 and reads the extras. fetchData fills the labels according to wayIn and, for sport
 * ids 1 and 2 only, shows the ground-type row and requests the sport list. The time dialog and the
 * ground dialog report back through listeners. Send checks the form for the current wayIn and,
 * only if it passes, submits with a loading dialog that cannot be cancelled.
 */
package com.teltalor.activity.stadium;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.StadiumType;
import com.teltalor.model.VenueDemand;
import com.teltalor.util.StringUtils;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.teltalor.view.dialog.PublishTimeDialog;
import com.teltalor.view.dialog.VenueTypeDialog;

import java.util.ArrayList;

/**
 * 提交需求详情
 */
public class PublishDemandActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText, sportText, sendText, onlineNumText;
    TextView timeText, groundText;
    VenueDemand demand;
    ImageView arrowImage;
    private Bundle extras;
    private LinearLayout groundTypeLayout;
    private int sportId, wayIn;

    /**
     * Replaced in onCreate by the "typeIds" extra, such as "[1, 2, 3]" from the stadium picker.
     */
    String typeIdsText = "";
    String[] groundNames;
    /**
     * Created on each submit and made non-cancelable; closing it is left to the submit callbacks.
     */
    Dialog submitDialog;
    private String stadiumIds;

    //场地默认选中
    ArrayList<StadiumType> pickedGrounds = new ArrayList<StadiumType>();
    ArrayList<Integer> typeIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stadium_publish_needs_details);
        titleText = (TextView) findViewById(R.id.title_text);
        demand = new VenueDemand();
        extras = getIntent().getExtras();
        wayIn = extras.getInt("wayIn");
        sportId = extras.getInt("sport_id");
        demand.setSportId(sportId);
        demand.setDemandAmount(1);

        stadiumIds = extras.getString("stadium_ids");
        // The type id string is passed to StringUtils.parseSportIds only when the ground dialog opens.
        typeIdsText = extras.getString("typeIds");
        onlineNumText = (TextView) findViewById(R.id.num_online);
        sportText = (TextView) findViewById(R.id.sport);
        timeText = (TextView) findViewById(R.id.time);
        ((RelativeLayout) findViewById(R.id.time_touch)).setOnClickListener(this);
        groundText = (TextView) findViewById(R.id.ground);
        sendText = (TextView) findViewById(R.id.send);
        arrowImage = (ImageView) findViewById(R.id.arrow);
        groundTypeLayout = (LinearLayout) findViewById(R.id.ground_type);

        fetchData();

        findViewById(R.id.img_back).setOnClickListener(new PublishDemandBackListener(this));
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);

    }

    private void fetchData() {
        titleText.setText("编辑预订信息");
        sportText.setText(dao.getSport(sportId).getName());
        groundText.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this call must come after it to keep the
        // ground text untappable for now.
        groundText.setClickable(false);
        sendText.setOnClickListener(this);
        // wayIn 6 takes a single stadium and a type id from the extras; other values show the
        // picked count from "picked_num".
        if (wayIn == 6) {
            demand.setStadiumIds(extras.getInt("stadiumId") + "");
            demand.setTypeId(extras.getInt("stadiumType"));
            onlineNumText.setText(String.format("已选择场馆：%s", extras.getString("venue_name")));
        } else
            onlineNumText.setText(String.format("已选择场馆：%s等%d家", extras.getString("venue_name"), extras.getInt("picked_num")));

        // Runs for every wayIn after the branch above, so the demand keeps the "stadium_ids" extra
        // in every case.
        demand.setStadiumIds(stadiumIds);
        // Only sport ids 1 and 2 use a ground type; every other sport hides the row and sets the
        // type id to 0.
        if (sportId == 1 || sportId == 2) {
            groundTypeLayout.setVisibility(View.VISIBLE);
            markReady(sportId);
        } else {
            groundTypeLayout.setVisibility(View.GONE);
            demand.setTypeId(0);
        }
    }

    /**
     * Requests the whole sport list and gives the sport id to the load callback.
     */
    private void markReady(int id) {
        executeRequest(ApiRequests.getSports(new PublishDemandLoadCallback(this, id), new PublishDemandTypeErrorCallback(this)));
    }

    private void submitDemand(VenueDemand demand) {
        submitDialog = LoadingDialogFactory.create(this, "信息提交中");
        submitDialog.setCancelable(false);
        submitDialog.show();
        executeRequest(ApiRequests.createDemand(demand, new PublishDemandSuccessCallback(this), new PublishDemandSubmitErrorCallback(this)));
    }

    /**
     * Only wayIn 3 and 6 can pass; any other value returns false. For example, wayIn 3 with sport
     * 1, a start time set and typeId 0 fails, while the same form with sport 5 passes.
     */
    private boolean isFormValid() {
        switch (wayIn) {
            case 3:
                if (sportId == 1 || sportId == 2) {
                    if (demand.getSportId() == 0 || demand.getStartTime() == null || demand.getTypeId() == 0)
                        return false;
                    else return true;
                } else {
                    if (demand.getSportId() == 0 || demand.getStartTime() == null)
                        return false;
                    else return true;
                }
            case 6:
                if (sportId == 1 || sportId == 2) {
                    // Only wayIn 6 also requires a non-empty stadium id string.
                    if (demand.getSportId() == 0 || demand.getStartTime() == null || demand.getTypeId() == 0 || demand.getStadiumIds().equals(""))
                        return false;
                    else return true;
                } else {
                    if (demand.getSportId() == 0 || demand.getStartTime() == null || demand.getStadiumIds().equals(""))
                        return false;
                    else return true;
                }
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ground:
                // Parses the type id text each time the dialog opens and passes pickedGrounds, so
                // earlier picks are shown again.
                new VenueTypeDialog(this, StringUtils.parseSportIds(typeIdsText), pickedGrounds, new PublishDemandItemClickListener(this)).show();
                break;
            case R.id.time_touch:
                PublishTimeDialog timeDialog = new PublishTimeDialog(timeText);
                timeDialog.getWindow().setWindowAnimations(R.style.AnimationInOut);
                timeDialog.setCanceledOnTouchOutside(true);
                timeDialog.show();
                // Attached after show(); it runs when the time dialog closes, including when it is
                // cancelled by a touch outside.
                timeDialog.setOnDismissListener(new PublishDemandDismissListener(this));
                break;
            case R.id.send:
                // Invalid forms only get a toast, and no request is sent.
                if (isFormValid()) {
                    submitDemand(demand);
                } else
                    showToast("请将需求填写完整");
                break;
        }
    }

}
