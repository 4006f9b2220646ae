/*
 * Shows a grid screen titled with the sport's name plus "海报", with a cancel button, and requests
 * the cover images for the sport id from the launching intent; the load result goes to the two
 * callback objects built with this screen.
 */
package com.teltalor.activity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;

public class ChoosePicActivity extends BaseActivity {

    GridView picGrid;
    String coverImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_pic);
        TextView title = (TextView) findViewById(R.id.title_text);
        TextView back = (TextView) findViewById(R.id.txt_back);
        back.setText("取消");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new BackClickListener(this));
        coverImage = getIntent().getStringExtra("cover_image");
        // sportId defaults to 0 when the extra is missing, and the same default feeds both the
        // title lookup and the request.
        title.setText(dao.getStadiumTypeName(getIntent().getIntExtra("sportId", 0)) + "海报");
        picGrid = (GridView) findViewById(R.id.gridView);
        executeRequest(ApiRequests.getSportCoverImages(getIntent().getIntExtra("sportId", 0),
                new PicsLoadSuccessCallback(this), new PicsLoadErrorCallback(this)));
    }
}
