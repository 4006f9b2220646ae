/*
 * Lists friend recommendations, which dao returns as Recommend items, and lets the user clear
 * them. On creation it cancels the recommend-friend notification and resets the recommendation dot
 * to zero. It then runs fetchData, which clears the notice of any recommendation whose id matches
 * an existing friend. Finally it shows the no-result text or the list through NewFriendsAdapter.
 * fetchData runs again on pause, and the action button clears all recommendations.
 */
package com.teltalor.activity.ground;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.NewFriendsAdapter;
import com.teltalor.dao.user.Friend;
import com.teltalor.dao.user.Recommend;
import com.teltalor.message.MessageCategory;
import com.teltalor.message.NotificationHelper;

public class NewFriendActivity extends BaseActivity implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ground_new_friend);

        NotificationHelper.getInstance().cancelNotification(MessageCategory.recommend_friend);

        ((TextView)findViewById(R.id.title_text)).setText("新的族友");
        TextView act = (TextView) findViewById(R.id.action);
        act.setText("清空");
        // The action button is greyed and made unclickable when the recommendation list is empty,
        // using the count as it stands before fetchData runs below.
        if(dao.getActivities().size()==0){
            act.setTextColor(Color.parseColor("#4c4c4c"));
            act.setClickable(false);
        }else{
            act.setTextColor(Color.parseColor("#ffffff"));
            act.setClickable(true);
        }
        act.setVisibility(View.VISIBLE);
        act.setOnClickListener(this);
        ImageView btn = (ImageView)findViewById(R.id.img_back);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(this);
        TextView noResult = (TextView)findViewById(R.id.no_result);
        ListView listView = (ListView)findViewById(R.id.mygroupPeopleList);
        // A dot count of 0 marks the recommendations as seen once this screen opens.
        dao.setRecommendFriendDot(0);
        fetchData();
        // This second emptiness check runs after fetchData, so it sees whatever dao returns once
        // matching notices were cleared.
        if(dao.getActivities().size()==0){
            noResult.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }else{
            noResult.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            NewFriendsAdapter adapter = new NewFriendsAdapter(this, dao.getActivities());
            listView.setAdapter(adapter);
        }
    }
    /**
     * Nested loop over recommendations × friends: each id match calls clearActivityNotice with the
     * id cast to int, e.g. a recommendation with id 42 and a friend with id 42 clears notice 42.
     */
    private void fetchData(){
        //移除已是好友的推荐
        for(Recommend recommend : dao.getActivities()){
            for(Friend f : dao.getFriendsByName()){
                if(f.getId()==recommend.getId()){
                    dao.clearActivityNotice((int)recommend.getId());
                }
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The same pruning runs when the screen pauses, so recommendations that by then match a
        // friend are cleared on leaving.
        fetchData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.action:
                // Clears every stored recommendation through dao; the button only takes clicks if
                // the list was non-empty at creation.
                dao.clearActivities();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
