/*
 * Shows a feed of shows related to the current user, 20 per page, with a camera action that opens
 * SendShowActivity. onCreate shows a loading dialog that cannot be cancelled, may show a guide
 * once, and sets up the list. EventBus events keep the loaded feeds current: Version reloads page
 * 1, Score increases a comment count, and PageGroup replaces a feed's claps. A result with OK and
 * request code 2222 also reloads page 1.
 */
package com.teltalor.activity.square;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.SendShowActivity;
import com.teltalor.adapter.ShowListAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.event.PageGroup;
import com.teltalor.event.Score;
import com.teltalor.event.Version;
import com.teltalor.model.Clap;
import com.teltalor.model.Feed;
import com.teltalor.view.dialog.GuideDialog;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;

import me.maxwin.view.XListView;

public class NewShowActivity extends BaseActivity implements View.OnClickListener, me.maxwin.view.a_2, me.maxwin.view.b_2 {
    XListView listView;
    ShowListAdapter adapter;
    private TextView titleText;
    Dialog loadingDialog;
    /**
     * The last loaded page number, used by g() as page + 1.
     */
    int page = 1;
    ArrayList<Feed> shows = new ArrayList<Feed>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_show);
        EventBus.getDefault().register(this);
        loadingDialog = LoadingDialogFactory.create(this, "");
        loadingDialog.show();
        // Cancelling is turned off after show(), so back cannot dismiss the dialog while the list
        // loads.
        loadingDialog.setCancelable(false);
        findViewById(R .id.img_back).setVisibility(View.VISIBLE);
        findViewById(R .id.img_back).setOnClickListener(this);
        titleText = (TextView)findViewById(R.id.title_text);
        titleText.setText("运动SHOW");
        findViewById(R.id.image_action).setVisibility(View.VISIBLE);
        findViewById(R.id.image_action).setBackgroundResource(R.drawable.camera);
        findViewById(R .id.image_action).setOnClickListener(this);
        listView = (XListView)findViewById(R .id.list);
        listView.setBackgroundColor(Color.parseColor("#eeeeee"));
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        if (dao.needShowGuide()) {
            // The flag is turned off before the dialog appears, so it is already cleared however
            // the dialog is closed.
            dao.setNeedShowGuide(false);
            new GuideDialog(this, "SHOW出你的运动风采", "每个人只可以看到你的族友以及与你运动爱好一致的SHOW；\n\n你发出的运动SHOW也会显示给你的族友以及和你运动爱好一致的用户。", new NewShowDialogListener(this)).show();
        }
        setupList();
    }

    private void setupList() {
        adapter = new ShowListAdapter(this, shows, ShowListAdapter.TYPE_ITEM, new NewShowItemListener(this));
        listView.setAdapter(adapter);
        // Only the refresh listener is set here.
        listView.setPullRefreshEnable(this);

        stopListRefresh();
    }

    public void stopListRefresh() {
        // Guards against calls made before listView has been found.
        if (listView != null) {
            listView.b();
        }
    }

    @Override
    public void g() {
        // Results are tied to dao.getUserId(), for example page 3 requests page 4.
        executeRequest(ApiRequests.getRelatedShows(dao.getUserId(), page + 1, 20,
                        new NewShowLoadSuccessListener(this),
                        new NewShowLoadIgnoreListener(this)
                        ));
    }

    @Override
    public void f() {
        executeRequest(ApiRequests.getRelatedShows(dao.getUserId(), 1, 20,
                        new NewShowRefreshSuccessListener(this),
                        new NewShowLoadErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.image_action:
                Intent intent = new Intent(this, SendShowActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void onEventMainThread(Version version) {
        // Any Version event reloads page 1, whatever its content.
        f();
    }

    public void onEventMainThread(Score score) {
        for (Feed feed : shows) {
            // The first feed whose id equals the event's points gets its comment count raised by
            // one. If no feed matches, nothing changes.
            if (feed.getId() == score.getPoints()) {
                feed.setCommentNum(feed.getCommentNum() + 1);
                adapter.notifyDataSetChanged();
                return ;
            }
        }
    }

    public void onEventMainThread(PageGroup show) {
        for (Feed feed : shows) {
            if (feed.getId() == show.getPosition()) {
                boolean foundSelf = false;
                // foundSelf becomes true if any clap belongs to the current user. For example,
                // three claps including the user's own give clapped 1 and clapNum 3.
                for (Clap clap : show.getItems()) {
                    if (clap.getUserId() == dao.getUserId()) {
                        foundSelf = true;
                        break;
                    }
                }
                feed.setClaps(show.getItems());
                feed.setClapped(foundSelf ? 1 : 0);
                feed.setClapNum(show.getItems().size());
                adapter.notifyDataSetChanged();
                return ;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so a cancelled result or a different request code does not
        // reload.
        if (resultCode == RESULT_OK && requestCode == 2222) {
            f();
        }
    }
}
