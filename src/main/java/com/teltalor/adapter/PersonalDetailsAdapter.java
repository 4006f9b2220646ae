/*
 * Adapter for a sticky-header list that holds one content row, whose layout follows the selected
 * tab: info, photo album or groups. The header is a RadioGroup tab bar. Checking a tab updates
 * selectedTab and notifies the adapter, so getView rebuilds the row. On the photo tab this adapter
 * is the pull-to-refresh listener. Pull-down and pull-up requests hand their results to the
 * Refresh and LoadMore callbacks. Those callbacks share page, pageSize, photos, albumAdapter and
 * holder with this class and change them in place.
 */
package com.teltalor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.ground.PersonalDetailsActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Feed;
import com.teltalor.model.Group;
import com.teltalor.model.UserProfile;
import com.teltalor.util.DateUtils;
import com.teltalor.view.ScrollGridView;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tonicartos.widget.stickygridheaders.PullToRefreshStickyGridHeadersGridView;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.XStickyListHeadersListView;

public class PersonalDetailsAdapter extends BaseAdapter implements RadioGroup.OnCheckedChangeListener,
        PullToRefreshBase.OnRefreshListener2<StickyGridHeadersGridView>, se.emilsjolander.stickylistheaders.StickyListHeadersAdapter {

    /**
     * These values are also the view-type ids returned by getItemViewType, so they must stay
     * within 0 to 2 to fit getViewTypeCount.
     */
    private final static int INFO = 0;
    private final static int PHOTO = 1;
    private final static int SHOW = 2;

    private int selectedTab = INFO;
    private PersonalDetailsActivity activity;
    private UserProfile user;
    private ArrayList<Group> groups;
    private XStickyListHeadersListView listView;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private List<Integer> ids;
    private PhotoGridAdapter photoAdapter;
    /**
     * The following fields are package-private because the refresh and load-more callbacks read
     * and change them.
     */
    AlbumGridAdapter albumAdapter;
    /**
     * Set by every getView call to the holder of the row just bound. The callbacks reach the album
     * list and the empty view through this field, so it must refer to the photo row's holder when
     * they run.
     */
    PersonalDetailsViewHolder holder;
    /**
     * The callbacks clear or extend this list in place and then notify albumAdapter, which was
     * created from it.
     */
    ArrayList<Feed> photos;

    private BelongGroupsAdapter groupsAdapter;
    /**
     * Next page to request on pull-up. It starts at 0, RefreshSuccessCallback resets it to 1, and
     * each successful load-more adds 1.
     */
    int page;
    int pageSize;

    /**
     * 构造方法
     */
    public PersonalDetailsAdapter(PersonalDetailsActivity activity, UserProfile user, ArrayList<Group> groups,
                                  ArrayList<Feed> paramFromServerResult, XStickyListHeadersListView listView, List<Integer> ids) {
        page = 0;
        // A response shorter than 40 items ends paging by switching the album list to pull-down
        // only.
        pageSize = 40;
        this.user = user;
        this.activity = activity;
        this.groups = groups;
        this.photos = paramFromServerResult;
        this.listView = listView;
        inflater = LayoutInflater.from(activity);
        imageLoader = ImageLoader.getInstance();
        this.ids = ids;
        photoAdapter = new PhotoGridAdapter(activity, ids);
        // Creates the grid adapter for the album tab from the initial photo list.
        albumAdapter = new AlbumGridAdapter(activity, activity.getSupportFragmentManager(), photos, 0);
    }

    @Override
    public int getCount() {
        // Every tab shows exactly one row.
        switch (selectedTab) {
            case INFO:
                return 1;
            case PHOTO:
                return 1;
            case SHOW:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Also refreshes the photo grid inside the info row, so tab switches and other
        // notifications redraw its thumbnails.
        photoAdapter.notifyDataSetChanged();
        super.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Three view types keep a separate recycled row per tab layout. Together with
        // getItemViewType returning selectedTab, any convertView passed in already has the current
        // tab's layout.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return selectedTab;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;
        // A holder is created only together with a new view. Only the fields of the inflated tab
        // are set, and the rest stay null.
        if (result == null) {
            holder = new PersonalDetailsViewHolder(this);
            int i = getItemViewType(position);
            switch (i) {
                case INFO:
                    result = inflater.inflate(R.layout.personal_details_info, null);
                    holder.ageText = (TextView) result.findViewById(R.id.age);
                    holder.areaText = (TextView) result.findViewById(R.id.area);
                    holder.sloganText = (TextView) result.findViewById(R.id.slogan);
                    holder.qrCardLayout = (LinearLayout) result.findViewById(R.id.qr_card_touch);
                    holder.photoGrid = (ScrollGridView) result.findViewById(R.id.gridView);
                    holder.confirmButton = (TextView) result.findViewById(R.id.confirm);
                    break;
                case PHOTO:
                    result = inflater.inflate(R.layout.personal_details_photo, null);
                    holder.albumList = (PullToRefreshStickyGridHeadersGridView) result.findViewById(R.id.album_list);
                    holder.albumList.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
                    holder.emptyLayout = (LinearLayout) result.findViewById(R.id.no_photo);
                    holder.emptyText = (TextView) result.findViewById(R.id.no_photo_text);
                    break;
                case SHOW:
                    result = inflater.inflate(R.layout.personal_details_group, null);
                    holder.groupList = (ListView) result.findViewById(R.id.groups);
                    break;
                default:
                    // selectedTab only ever holds INFO, PHOTO or SHOW, so this branch is not
                    // reached.
                    result = new View(activity);
                    break;
            }

            result.setTag(holder);
        } else
            holder = (PersonalDetailsViewHolder) result.getTag();

        switch (selectedTab) {
            case INFO:
                // The QR card entry appears only for user types of 1 or above.
                if (user.getType() >= 1)
                    holder.qrCardLayout.setVisibility(View.VISIBLE);
                else holder.qrCardLayout.setVisibility(View.GONE);

                holder.photoGrid.setAdapter(photoAdapter);

                // Whole years, computed as milliseconds to days divided by 365 and truncated. A
                // birthday 10,957 days ago gives 10957 / 365 = 30. One 364 days ago gives 0.
                int age = (int) ((DateUtils.now().getTime() - user.getBirthday().getTime())
                        / 1000 / 60 / 60 / 24 / 365);
                // An age of 0 or over 100 is shown as "暂未公布".
                if (age != 0 && age <= 100) {
                    holder.ageText.setText(age + "");
                } else {
                    holder.ageText.setText("暂未公布");
                }
                // An empty region leaves the area text as it was.
                if (!TextUtils.isEmpty(user.getRegionName()))
                    holder.areaText.setText(user.getRegionName());
                holder.sloganText.setText(user.getSlogan());
                break;

            case PHOTO:
                // Each bind sets this adapter as the refresh listener and re-enables both pull
                // directions. The callbacks narrow the mode to pull-down only when a short page or
                // a 404 arrives.
                holder.albumList.setAdapter(albumAdapter);
                holder.albumList.setOnRefreshListener(this);
                holder.albumList.setMode(PullToRefreshBase.Mode.BOTH);
                holder.albumList.setAdapter(albumAdapter);
                albumAdapter.notifyDataSetChanged();
                break;
            case SHOW:
                // A new BelongGroupsAdapter is created on every bind, over the same groups list.
                groupsAdapter = new BelongGroupsAdapter(activity, groups);
                holder.groupList.setAdapter(groupsAdapter);
                break;
            default:
                break;

        }
        return result;
    }

    /**
     * Maps the tab bar's radio ids to tabs. The adapter is notified only when the tab actually
     * changes, so re-checking the current tab does not rebuild the row. d() and b() on the list
     * view run in every matching case.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.info:
                if (selectedTab != INFO) {
                    selectedTab = INFO;
                    this.notifyDataSetChanged();
                }
                listView.d();
                listView.b();
                break;
            case R.id.photo:
                if (selectedTab != PHOTO) {
                    selectedTab = PHOTO;
                    this.notifyDataSetChanged();
                }
                listView.d();
                listView.b();
                break;
            case R.id.group:
                if (selectedTab != SHOW) {
                    selectedTab = SHOW;
                    this.notifyDataSetChanged();
                }
                listView.d();
                listView.b();
                break;
            default:
                break;
        }
    }

    /**
     * The single sticky header. It is inflated against the parent without attaching it. The
     * listener is set only on inflation, and a recycled header already carries it.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        RadioGroup result;
        if (convertView == null) {
            result = (RadioGroup) inflater.inflate(R.layout.personal_details_adapter_tab, parent, false);
            result.setOnCheckedChangeListener(this);
        } else {
            result = (RadioGroup) convertView;
        }
        // Syncs the checked button with selectedTab, so a recycled header shows the current tab.
        // Because the state already matches, onCheckedChanged's guarded branches do not notify
        // again.
        switch (selectedTab) {
            case INFO:
                result.check(R.id.info);
                break;
            case PHOTO:
                result.check(R.id.photo);
                break;
            case SHOW:
                result.check(R.id.group);
                break;
            default:
                result.check(R.id.info);
                break;
        }
        return result;
    }

    @Override
    public long getHeaderId(int position) {
        // Every row shares header id 0, so only one tab bar is shown.
        return 0;
    }

    /**
     * Pull-down always requests page 0 with pageSize items for this user. RefreshSuccessCallback
     * then replaces the photo list and sets page to 1.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<StickyGridHeadersGridView> refreshView) {
        activity.executeRequest(ApiRequests.getUserShowsByType(0, pageSize, 0,
                (int) user.getId(), new RefreshSuccessCallback(this), new RefreshErrorCallback(this)));
    }

    /**
     * Pull-up requests the current page. LoadMoreSuccessCallback appends the results and
     * increments page.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<StickyGridHeadersGridView> refreshView) {
        activity.executeRequest(ApiRequests.getUserShowsByType(page, pageSize, 0,
                (int) user.getId(), new LoadMoreSuccessCallback(this), new LoadMoreErrorCallback(this)));
    }
}
