/*
 * loadEvent sends the detail request with EventDetailFirstLoadCallback and
 * EventDetailErrorCallback. fetchData and g send the list requests, each with its own callback
 * pair. The package-visible fields (event, the two lists, the page counters, the flags, adapter,
 * listView, headerView, count) are the state this class shares with those callbacks. A return from
 * the apply or registration screens goes through onActivityResult back into loadEvent.
 */
package com.teltalor.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.EventAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Activity2;
import com.teltalor.model.ActivityNews;
import com.teltalor.model.Feed;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

import java.util.ArrayList;

import me.maxwin.view.a_2;
import me.maxwin.view.b_2;
import se.emilsjolander.stickylistheaders.XStickyListHeadersListView;

/**
 * Detail screen of an event (activity type 1), loaded by the "activityId" intent extra. A header
 * shows the event; below it EventAdapter's two tabs list the event's news articles (joinInfos,
 * paged by memberPage) and its shows (participants, paged by groupPage), 20 per page. The bottom
 * bar leads to signing up or to the user's own registration.
 */
public class EventDetailActivity extends BaseActivity implements View.OnClickListener, a_2, b_2,
        AbsListView.OnScrollListener {

    /**
     * Request code of the apply and registration screens; their return reloads the event (they
     * set no result code).
     */
    private static final int APPLY_REQUEST_CODE = 16;

    /**
     * Read from the intent at creation, with 0 as the default; every request of this screen uses
     * this id.
     */
    int activityId;
    /**
     * Null until the first detail load has filled it; updateApplyButton and addHeader read it
     * without a check, so they must only run after that.
     */
    Activity2 event;
    View bottomLayout;
    private TextView applyText;
    XStickyListHeadersListView listView;
    View headerView;
    /** Number of completed event loads; the header is re-attached from the second load on. */
    int count;
    ArrayList<Feed> participants = new ArrayList<Feed>();
    ArrayList<ActivityNews> joinInfos = new ArrayList<ActivityNews>();
    EventAdapter adapter;
    /** Whether the articles tab may load another page. */
    boolean loadingMore;
    /** Whether the shows tab may load another page. */
    boolean loadingHeader;
    /** Next articles page; the refresh callback sets 2 after page 1. */
    int memberPage = 1;
    /** Next shows page; page 1 comes with the event itself. */
    int groupPage = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_detail);
        ((TextView) findViewById(R.id.title_text)).setText("赛事详情");
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
        bottomLayout = findViewById(R.id.lay_bottom);
        applyText = (TextView) findViewById(R.id.txt_apply);

        // A missing extra gives 0, and that value is sent as it is.
        activityId = getIntent().getIntExtra("activityId", 0);
        loadEvent();
    }

    private void loadEvent() {
        executeRequest(ApiRequests.getActivityDetail(activityId, new EventDetailFirstLoadCallback(this),
                new EventDetailErrorCallback(this)));
    }

    /**
     * Offers the user's registration when he is a member (is_member 1; is_signer then holds its
     * state: 0 signed up, -1 under review, -2 rejected); otherwise offers signing up.
     */
    final void updateApplyButton() {
        // Any is_member value other than 1 falls to the sign-up branch.
        if (event.getIsMember() == 1) {
            applyText.setText("我的报名");
            // Each call sets a new listener that replaces the previous one, so repeated loads do
            // not stack clicks.
            applyText.setOnClickListener(new JoinInformationClickListener(this));
        } else {
            applyText.setText("我要报名");
            applyText.setOnClickListener(new ApplyClickListener(this));
        }
    }

    /**
     * Inflates the header once and fills it from event; descriptions over five lines get the
     * expand link.
     */
    final void addHeader() {
        // Reloads reuse the header that is already inflated, and only its contents are written
        // again below.
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.event_detail_header, null);
        }
        // The URL is built with the small event image type, but the display options are those of
        // the show type.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_EVENT_SMALL, event.getCoverImage()),
                (ImageView) headerView.findViewById(R.id.img_cover),
                ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
        ((TextView) headerView.findViewById(R.id.txt_name)).setText(event.getName());
        ((TextView) headerView.findViewById(R.id.txt_time)).setText(event.getTimeTxt());
        ((TextView) headerView.findViewById(R.id.txt_address)).setText(event.getAddress());
        TextView introText = (TextView) headerView.findViewById(R.id.txt_intro);
        introText.setText(event.getIntro());
        // The line count is only known after layout, so the check for more than five lines is left
        // to DescriptionLayoutListener, which gets both the intro and the expand view.
        introText.getViewTreeObserver().addOnGlobalLayoutListener(
                new DescriptionLayoutListener(this, introText, (TextView) headerView.findViewById(R.id.txt_whole)));
    }

    /**
     * Reloads the first page of both tabs: the shows (after a tab switch or a deleted show) and
     * the news articles.
     */
    public void fetchData() {
        // Both requests ask for page 1 with 20 items, and their callbacks are separate, so they
        // may complete in either order.
        executeRequest(ApiRequests.getActivityShows(activityId, 1, 20, new EventDetailReloadCallback(this),
                new EventDetailReloadErrorCallback(this)));
        executeRequest(ApiRequests.getActivityArticles(activityId, 1, 20, new EventDetailRefreshCallback(this),
                new EventDetailRefreshErrorCallback(this)));
    }

    /**
     * Pull-to-refresh reloads both tabs.
     */
    @Override
    public void f() {
        fetchData();
    }

    /**
     * Load-more asks for the next page of the tab on screen.
     */
    @Override
    public void g() {
        // Tab 0 is the articles tab; any other tab index loads shows.
        if (adapter.getCurrentTab() == 0) {
            // Uses the stored next page; this method does not advance the counter.
            executeRequest(ApiRequests.getActivityArticles(activityId, memberPage, 20,
                    new EventDetailLoadMoreCallback(this), new EventDetailLoadMoreErrorCallback(this)));
        } else {
            executeRequest(ApiRequests.getActivityShows(activityId, groupPage, 20, new EventDetailMoreLoadCallback(this),
                    new EventDetailMoreLoadErrorCallback(this)));
        }
    }

    /**
     * Required by OnScrollListener; nothing happens on scrolling.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored, so any return under request code 16 refreshes the
        // event and with it the apply button.
        if (requestCode == APPLY_REQUEST_CODE) {
            loadEvent();
        }
    }
}
