package com.teltalor.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.ActivityMessageAdapter;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Notify;
import com.teltalor.api.DateAdapter;
import com.teltalor.api.SqlDateAdapter;
import com.teltalor.api.TimeAdapter;

import java.sql.Date;
import java.sql.Time;
import java.util.List;

/**
 * 活动通知界面
 *
 */
public class ActivityMessageActivity extends BaseActivity {
    private ListView listView;
    private TextView titleText;
    private TextView emptyView;
    private List<Notify> messages;

    private static final com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(java.util.Date.class, new DateAdapter())
            .registerTypeAdapter(Date.class, new SqlDateAdapter("yyyy-MM-dd"))
            .registerTypeAdapter(Time.class, new TimeAdapter())
            .create();


    private ActivityMessageAdapter adapter;
  private  DataManager dao2 = DataManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_activity);
        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("通知");
        listView = (ListView) findViewById(R.id.listView);
        emptyView = (TextView) findViewById(R.id.nothing);
        // Notifications are loaded under the key MessageHandler stores them at. getUser() must not
        // return null here, or this line throws.
        messages = dao2.getNotifies(dao2.getUser().getAccessToken() + "@im.example");

        // The adapter is given the same list that was just loaded, so the rows reflect that list.
        adapter = new ActivityMessageAdapter(this, messages);
        listView.setAdapter(adapter);

        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityMessageActivity.this.finish();
            }
        });

        // Unread markers are cleared only after the list has been loaded, so this screen still
        // gets the notifications as they were. The key used here is "comment@teltalor", not the
        // key used to load the list.
        dao2.clearNotifyUnread("comment@teltalor");

    }

}
