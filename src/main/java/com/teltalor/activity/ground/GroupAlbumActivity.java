/*
 * Lists a group's activities as albums. The adapter is built on the still-empty pictures list
 * before the single request in onCreate, and GroupAlbumLoadCallback receives the reply with this
 * screen. There is no paging or refresh here.
 */
package com.teltalor.activity.ground;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.AlbumAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

/**
 * Lists the activities of group "groupId" as albums; a row opens that activity's album.
 */
public class GroupAlbumActivity extends BaseActivity implements View.OnClickListener {

    /** The group's activities, one album each. */
    ArrayList<Activity2> pictures = new ArrayList<>();
    AlbumAdapter albumAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_album);
        ((TextView) findViewById(R.id.title_text)).setText("团队相册");
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
        ListView albumList = (ListView) findViewById(R.id.album_list);
        // pictures is the list handed to the adapter and is still empty at this point.
        albumAdapter = new AlbumAdapter(this, pictures);
        albumList.setAdapter(albumAdapter);
        // Row taps go to GroupAlbumItemClickListener with this screen; the request below reads
        // groupId straight from the intent, which gives 0 when it is missing.
        albumList.setOnItemClickListener(new GroupAlbumItemClickListener(this));
        // List type 5 is a group's activities.
        executeRequest(ApiRequests.getActivities(0, 20, 5, getIntent().getIntExtra("groupId", 0), "", 0,
                new GroupAlbumLoadCallback(this), new GroupAlbumErrorCallback(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
