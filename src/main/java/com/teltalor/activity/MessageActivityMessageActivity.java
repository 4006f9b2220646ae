/*
 * Lists stored notifications for the conversation named by the "jid" extra, with the display
 * chosen by the integer "num" extra (0 to 3). onCreate loads the lists from DataManager, clears
 * the unread count, sets up the action button and registers on EventBus. fetchData then picks the
 * title, adapter and background for the type. onResume and each Holder event reload the lists in
 * place and notify the adapter, and onPause clears the unread count again. Type 3 only sets a
 * title and attaches no adapter.
 */
package com.teltalor.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.adapter.CommentAdapter2;
import com.teltalor.adapter.MessageStrangerAdapter;
import com.teltalor.adapter.TribeMessageAdapter;
import com.teltalor.api.DateAdapter;
import com.teltalor.api.SqlDateAdapter;
import com.teltalor.api.TimeAdapter;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Notify;
import com.teltalor.dao.user.NotifyList;
import com.teltalor.event.Holder;
import com.teltalor.model.Notice;

import java.sql.Date;
import java.sql.Time;
import java.util.List;

public class MessageActivityMessageActivity extends BaseActivity
        implements  View.OnClickListener{

    private static final com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(java.util.Date.class, new DateAdapter())
            .registerTypeAdapter(Date.class, new SqlDateAdapter("yyyy-MM-dd"))
            .registerTypeAdapter(Time.class, new TimeAdapter()).create();
    ListView listView;
    Bundle extras;
    TextView emptyView;
    private DataManager database = DataManager.getInstance();
    private List<Notify> messages;
    private int type;
    private TextView actionButton;
    private TextView titleText;
    private LinearLayout background;
    private TribeMessageAdapter groupAdapter;
    private CommentAdapter2 commentAdapter;
    private MessageStrangerAdapter strangerAdapter;
    /**
     * Used by type 1; the other types work on messages.
     */
    private List<NotifyList> strangerMessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity);

        background = (LinearLayout)findViewById(R.id.background);
        // Receiving extras through Intent
        extras = getIntent().getExtras();
        // getExtras returns null for an intent without extras, so callers must always supply "num"
        // and "jid".
        type = extras.getInt("num");

        titleText = (TextView) findViewById(R.id.title_text);

        listView = (ListView) findViewById(R.id.listView);
        actionButton = (TextView) findViewById(R.id.action);
        actionButton.setVisibility(View.VISIBLE);
        emptyView = (TextView) findViewById(R.id.nothing);
        messages = database.getNotifies(extras.getString("jid"));
        strangerMessages = database.loadNotifyListRaw();
        // Cleared on open and again in onPause, so messages that arrive while the screen is
        // visible are also marked read.
        database.clearNotifyUnread(extras.getString("jid"));

        setupActionButton();
        de.greenrobot.event.EventBus.getDefault().register(this);

        // Runs after setupActionButton, because both branch on type, which is already set.
        fetchData();
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(new MessageBackClickListener(this));
    }


    private void fetchData() {
        switch (type){
            case 0:
                titleText.setText("团队动态");

                messages = database.getNotifies(extras.getString("jid"));

                // Drops "group_join" items whose Notice has no group, deleting them from storage
                // as well. Example with [A (such a join), B]: at i=0, A is removed, B shifts to 0,
                // i-- gives -1, and the loop's i++ rechecks index 0.
                if(messages.size()!=0)
                    for(int i=0;i<messages.size();i++) {
                        Notice notice = null;
                        try {
                            notice = gson.fromJson(messages.get(i).getUrl(), Notice.class);

                        } catch (com.google.gson.JsonParseException exception) {
                            // A url that fails to parse leaves notice null, so the item is kept
                            // and the url is logged.
                            Log.e("。。。。。",messages.get(i).getUrl());
                        }
                        if (notice!=null && notice.getGroup() == null && messages.get(i).getType().equals("group_join")) {
                            Notify notify= messages.get(i);
                            messages.remove(i);
                            notify.delete();
                            // the next item has moved into this index
                            i--;
                        }
                    }
                // The adapter holds this same list object, which onEventMainThread later refills
                // in place.
                groupAdapter = new TribeMessageAdapter(this,messages);
                listView.setAdapter(groupAdapter);
                background.setBackgroundColor(Color.parseColor("#edeef3"));
                break;
            case 1:
                titleText.setText("非族友对话");
                strangerMessages  = database.loadNotifyListRaw();
                strangerAdapter = new MessageStrangerAdapter(this,strangerMessages);
                listView.setAdapter(strangerAdapter);
                background.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case 2:
                titleText.setText("评论信息");
                messages = database.getNotifies(extras.getString("jid"));
                commentAdapter = new CommentAdapter2(this,messages);
                listView.setAdapter(commentAdapter);
                background.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case 3:
                titleText.setText("乐行团队");
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        database.clearNotifyUnread(extras.getString("jid"));
    }

    public void onEventMainThread(Holder holder) {
        // The reload copies fresh lists without reapplying the group_join filter from fetchData.
        switch (type){
            case 0:
                // Clearing and refilling, rather than reassigning, keeps the list that the adapter
                // already holds.
                messages.clear();
                messages.addAll(database.getNotifies(extras.getString("jid")));
                groupAdapter.notifyDataSetChanged();
                break;
            case 1:
                strangerMessages.clear();
                strangerMessages.addAll(database.loadNotifyListRaw());
                strangerAdapter.notifyDataSetChanged();
                break;
            case 2:
                messages.clear();
                messages.addAll(database.getNotifies(extras.getString("jid")));
                commentAdapter.notifyDataSetChanged();
                break;
            case 3:
                titleText.setText("乐行团队");
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The holder argument is never read, so a null value works here.
        onEventMainThread(null);
    }

    /**
     * setup action button listener
     */
    private void setupActionButton() {
        // Type 1 gets a settings button; every other type, including 3, gets the clear action.
        if (type != 1) {
            actionButton.setText("清空");
            actionButton.setOnClickListener(new MessageDialogClickListener(this));

        } else {
            actionButton.setText("设置");
            actionButton.setOnClickListener(new MessageSettingClickListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
