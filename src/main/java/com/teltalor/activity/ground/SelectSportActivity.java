/*
 * Shows two sport grids, SportTypeGridAdapter on top and SportGridAdapter below, to pick a sport
 * for a group or a group type. The "groupId" extra decides the title and is handed to both
 * adapters. EventBus registration lets each Husk event rebuild the grids. A RESULT_OK child result
 * for request 0 is passed back to the caller, which then finishes too.
 */
package com.teltalor.activity.ground;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.SportGridAdapter;
import com.teltalor.adapter.SportTypeGridAdapter;
import com.teltalor.event.Husk;
import de.greenrobot.event.EventBus;

public class SelectSportActivity extends BaseActivity implements View.OnClickListener {
    private SportTypeGridAdapter sportAdapter;
    private SportGridAdapter otherAdapter;
    private TextView titleView;
    private GridView sportGrid;
    private GridView otherGrid;
    private TextView cancelView;
    //关联的群组ID
    private int groupId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sport_gridview);
        EventBus.getDefault().register(this);
        sportGrid = (GridView) findViewById(R.id.sport_gridview);
        otherGrid = (GridView) findViewById(R.id.other_sport_gridview);
        cancelView = (TextView) findViewById(R.id.txt_back);
        cancelView.setText("取消");
        cancelView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(this);
        titleView = (TextView)findViewById(R.id.title_text);
        // The id is 0 when the extra is absent, which selects the group-type mode.
        groupId = getIntent().getIntExtra("groupId",0);
        fetchData();
    }

    private void fetchData(){
        // Both branches build the same two adapter types; they differ only in the title and
        // whether the real groupId or 0 is passed.
        if(groupId != 0){
            titleView.setText("选择运动类目");
            sportAdapter = new SportTypeGridAdapter(this,groupId,null);
            otherAdapter = new SportGridAdapter(this, groupId,null);
            sportGrid.setAdapter(sportAdapter);
            otherGrid.setAdapter(otherAdapter);
        }else{
            titleView.setText("选择团队类型");
            sportAdapter = new SportTypeGridAdapter(this,0,null);
            otherAdapter = new SportGridAdapter(this,0,null);
            sportGrid.setAdapter(sportAdapter);
            otherGrid.setAdapter(otherAdapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards success and closes; SelectGroupActivity, which starts this screen with request
        // 0, then closes on the same RESULT_OK.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
    public void onEventMainThread(Husk event){
        // Each Husk event replaces both adapters with new instances, so the grids reload from
        // scratch.
        fetchData();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_back:
                finish();
                break;
        }
    }
}
