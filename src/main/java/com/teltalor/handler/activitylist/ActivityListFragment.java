/*
 * Shows a paged list of Activity2 records in an XListView, in a mode held in activityType: 0 is
 * the tabbed default list, 1, 2, 3 and 6 are personal lists picked from a title popup, 5 is one
 * group's list and 7 is the event tab. onViewCreated builds the title bar, tabs, header and
 * adapter for the mode, then calls listView.b(). f() fetches page 0 and g() fetches page pageIndex
 * + 1. The callback classes in this package write results into the shared items list and pageIndex
 * and notify the attached adapter; ActivityListErrorListener handles failures.
 */
package com.teltalor.handler.activitylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.activity.activity.ActivityCreateActivity;
import com.teltalor.activity.activity.ActivityFilterActivity;
import com.teltalor.activity.activity.BroadcastActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.adapter.ActivityListAdapter;
import com.teltalor.adapter.EventListAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.fragment.BaseFragment;
import com.teltalor.model.Activity2;
import com.teltalor.view.popup.ListDownPopupWindow;

import java.util.LinkedList;

import me.maxwin.view.XListView;

public class ActivityListFragment extends BaseFragment implements View.OnClickListener ,RadioGroup.OnCheckedChangeListener, me.maxwin.view.a_2 ,me.maxwin.view.b_2 {


    /**
     * Package-private, like items, the adapters and the empty-state views, so the callback classes
     * in this package can update them directly.
     */
    XListView listView;

    /**
     * Adapter for every mode except 7. It wraps items, so callbacks change that list and then call
     * notifyDataSetChanged.
     */
    ActivityListAdapter adapter;

    /**
     * Adapter for mode 7, created during setup or each time the event tab is checked, over the
     * same items list.
     */
    EventListAdapter eventAdapter;
    /**
     * Current mode. It is sent as the type argument of getActivities, and f(), g() and the
     * callbacks use it to pick a request and a layout.
     */
    int activityType;

    /**
     * User id from daoManager, except in mode 5, where it is the group id from the arguments; sent
     * as the id argument of every list request.
     */
    private int activityId;

    /**
     * Cached by createHeaderView so the tab header is inflated only once per fragment instance.
     */
    private View headerView;

    private RadioGroup tabGroup;
    private TextView title_text;

    /**
     * Empty-state container, shown in place of the list when a first page comes back empty.
     */
    RelativeLayout no_activity;

    /**
     * myself, group_activity and no_match are alternative empty-state texts; the first-page
     * callbacks show one of them according to the mode.
     */
    TextView myself;

    TextView group_activity;

    TextView no_match;
    ImageView filter_image;

    private LinearLayout title_layout;

    private TextView image_action;

    /**
     * Shown with the empty state in modes 0 and 7, and hidden by the event callback once rows
     * arrive.
     */
    View header;

    /**
     * Single backing list for both adapters: first-page callbacks clear and refill it, load-more
     * callbacks append to it, and a 404 empties it.
     */
    LinkedList<Activity2> items = new LinkedList<Activity2>();

    /**
     * Both request codes let onActivityResult resume the action that needed a login: 456 switches
     * to mode 6, and 123 opens BroadcastActivity.
     */
    private int selfRequestCode = 456;

    private int loginRequestCode = 123;

    /**
     * Last page loaded. First-page callbacks reset it to 0 and load-more callbacks add 1 on
     * success, so after the first page g() asks for page 1, then for page 2 once page 1 arrives.
     */
    int pageIndex = 0;
    /**
     * The callbacks compare each response against this. A page of exactly 20 rows calls
     * setPullLoadEnable again, while any other size, such as 13, calls listView.c().
     */
    int pageSize = 20;

    /**
     * Not reassigned in this class; passed as the key argument of list requests other than the
     * event refresh in f().
     */
    private String key = "";

    /**
     * Packs the mode and an id into the arguments. onViewCreated reads "type" (default 0) but
     * reads "id" only in mode 5, so the id passed for mode 6 from activitySelf is not used.
     */
    public static ActivityListFragment newInstance(int type, int groupId) {
        ActivityListFragment fragment = new ActivityListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("id", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One listener instance is shared by all requests from this fragment.
     */
    private Response.ErrorListener errorListener = new ActivityListErrorListener(this);

    /**
     * Called from the title popup with 1, 2, 3 or 6; other values keep the old title. The adapter
     * is left in place, since all of these modes use adapter.
     */
    public void setListType(int type){
        activityType = type;

        switch (type){
            case 1:
                title_text.setText("我发起的");
                break;
            case 2:
                title_text.setText("我报名的");
                break;
            case 3:
                title_text.setText("我围观的");
                break;
            case 6:
                title_text.setText("我的活动");
                break;
        }
        listView.b();
    }

    /**
     * Used by the group tab with 0. It creates adapter on first use, then puts it back in place of
     * eventAdapter before calling listView.b().
     */
    public void showAdapter(int type){
        activityType = type;
        if (adapter == null) {
            adapter = new ActivityListAdapter(getActivity(), items);
        }
        listView.setAdapter(adapter);
        listView.b();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        listView = (XListView)view.findViewById(R.id.xListView);

        no_activity = (RelativeLayout) view.findViewById(R.id.no_activity);

        title_layout = (LinearLayout) view.findViewById(R.id.title_layout);

        myself = (TextView) view.findViewById(R.id.myself);

        filter_image = (ImageView)view.findViewById(R.id.filter_image);

        group_activity = (TextView) view.findViewById(R.id.group_activity);

        title_text = (TextView)view.findViewById(R.id.title_text);

        image_action = (TextView)view.findViewById(R.id.image_action);

        title_layout.setOnClickListener(this);

        // Checking the group tab below can call onCheckedChanged and so showAdapter(0), which uses
        // listView and image_action; both are looked up above this point, and activityType is
        // overwritten from the arguments afterwards.
        tabGroup = (RadioGroup) view.findViewById(R.id.radio);
        tabGroup.setOnCheckedChangeListener(this);
        tabGroup.check(R.id.group_act);

        no_match = (TextView)view.findViewById(R.id.no_match);

        header = view.findViewById(R.id.header);

        view.findViewById(R.id.activitySelf).setOnClickListener(this);
        view.findViewById(R.id.activityShow).setOnClickListener(this);

        activityType = getArguments().getInt("type", 0);
        activityId = daoManager.getUserId();
        // Drops any adapter attached by the tab check above, before the switch adds a header and
        // attaches the adapter for the mode.
        listView.setAdapter(null);

        switch (activityType){
            // Modes 0 and 7 show the tabs, the filter action and the sport_tab header instead of
            // the title bar.
            case 0:
                title_layout.setVisibility(View.GONE);
                tabGroup.setVisibility(View.VISIBLE);
                image_action.setVisibility(View.VISIBLE);
                image_action.setOnClickListener(this);
                listView.addHeaderView(createHeaderView());
                adapter = new ActivityListAdapter(getActivity(), items);
                listView.setAdapter(adapter);
                break;
            case 1:
                title_layout.setVisibility(View.VISIBLE);
                tabGroup.setVisibility(View.GONE);
                title_text.setText("我发起的");
                adapter = new ActivityListAdapter(getActivity(), items);
                listView.setAdapter(adapter);
                break;
            case 2:
                title_layout.setVisibility(View.VISIBLE);
                tabGroup.setVisibility(View.GONE);
                title_text.setText("我报名的");
                adapter = new ActivityListAdapter(getActivity(), items);
                listView.setAdapter(adapter);
                break;
            case 3:
                title_layout.setVisibility(View.VISIBLE);
                tabGroup.setVisibility(View.GONE);
                title_text.setText("我围观的");
                adapter = new ActivityListAdapter(getActivity(), items);
                listView.setAdapter(adapter);

                break;
            // Group mode: the title is fixed, so it is made non-clickable and the filter image is
            // hidden; the id comes from the arguments instead of the user.
            case 5:
                title_layout.setVisibility(View.VISIBLE);
                title_layout.setClickable(false);
                filter_image.setVisibility(View.GONE);
                tabGroup.setVisibility(View.GONE);
                image_action.setVisibility(View.GONE);
                title_text.setText("团队活动");
                activityId = getArguments().getInt("id", 0);
                adapter = new ActivityListAdapter(getActivity(), items);
                listView.setAdapter(adapter);
                break;
            case 6:
                title_layout.setVisibility(View.VISIBLE);
                tabGroup.setVisibility(View.GONE);
                image_action.setVisibility(View.GONE);
                title_text.setText("我的活动");
                adapter = new ActivityListAdapter(getActivity(), items);
                listView.setAdapter(adapter);
                break;
            // Event mode attaches EventListAdapter rather than ActivityListAdapter.
            case 7:
                title_layout.setVisibility(View.GONE);
                tabGroup.setVisibility(View.VISIBLE);
                image_action.setVisibility(View.VISIBLE);
                image_action.setOnClickListener(this);
                listView.addHeaderView(createHeaderView());
                eventAdapter = new EventListAdapter(this.getActivity(), items);
                listView.setAdapter(eventAdapter);
                break;
        }

        listView.setPullRefreshEnable(this);//设置下拉刷新
        listView.setPullLoadEnable(this);//设置上拉刷新
        listView.b();//开始刷新
    }

    /**
     * Inflates the tab header once and wires its activitySelf and activityShow buttons to onClick;
     * later calls return the same view.
     */
    private View createHeaderView(){
        if (headerView == null){
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.sport_tab, null);
            headerView.findViewById(R.id.activitySelf).setOnClickListener(this);
            headerView.findViewById(R.id.activityShow).setOnClickListener(this);
        }
        return headerView;
    }

    // pull-down refresh: reload the first page
    @Override
    public void f()
    {
        // Mode 5 uses FirstPageSuccessCallback, which fills the list without any empty-state
        // handling.
        if (activityType == 5) {
            Request request = ApiRequests.getActivities(0, pageSize, activityType, activityId, key, 0, new FirstPageSuccessCallback(this), errorListener);

            submitRequest(request);
        }else if(activityType == 7){
            // Events send an empty key and 1 as the sixth argument, and use the callback that
            // notifies eventAdapter.
            Request request = ApiRequests.getActivities(0, pageSize, activityType, activityId, "", 1, new FirstPageEventSuccessCallback(this), errorListener);

            submitRequest(request);
        }else{
            // All other modes send the stored key and 0, with the callback that shows an empty
            // state when no rows come back.
            Request request = ApiRequests.getActivities(0, pageSize, activityType, activityId, key, 0, new FirstPageListSuccessCallback(this), errorListener);

            submitRequest(request);
        }
    }

    // pull-up load: fetch the next page
    @Override
    public void g() {

        // pageIndex is raised only by the load-more callbacks, so after a failed request the next
        // pull asks for the same page again. Events pass 1 as the sixth argument; other modes pass
        // 0.
        if (activityType == 7){
            Request request = ApiRequests.getActivities(pageIndex+1, pageSize, activityType, activityId, key, 1, new LoadMoreEventSuccessCallback(this), errorListener);

            submitRequest(request);
        }else {
            Request request = ApiRequests.getActivities(pageIndex + 1, pageSize, activityType, activityId, key, 0, new LoadMoreListSuccessCallback(this), errorListener);

            submitRequest(request);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.title_layout:
                // Maps the mode to its popup row: 1 to 0, 2 to 1, 3 to 2 and 6 to 3. Any other
                // mode leaves -1.
                int index = -1;
                switch (activityType){
                    case 1:
                        index = 0;
                        break;
                    case 2:
                        index = 1;
                        break;
                    case 3:
                        index = 2;
                        break;
                    case 6:
                        index = 3;
                        break;
                }

                // Switched to the clicked drawable here, and restored by FilterDismissListener
                // when the popup closes.
                filter_image.setBackgroundResource(R.drawable.show_filter_click);
                String[] titles = new String[]{
                        "我发起的",
                        "我报名的",
                        "我围观的",
                        "我的活动"
                };
                // FilterItemClickListener turns the chosen row back into a mode and calls
                // setListType.
                FilterItemClickListener onItemClickListener = new FilterItemClickListener(this);
                ListDownPopupWindow popupWindow = new ListDownPopupWindow(getActivity(), titles, onItemClickListener, index, 1);

                popupWindow.setOnDismissListener(new FilterDismissListener(this));
                popupWindow.showAsDropDown(v, 0, 0);

                break;
            case R.id.image_action:
                startActivity(new Intent(getActivity(), ActivityFilterActivity.class));
                break;
            case R.id.activityShow:
                // Without login, the login screen is started for a result, so onActivityResult can
                // open BroadcastActivity afterwards.
                if (daoManager.hasLoginInfo()){
                    startActivity(new Intent(getActivity(), BroadcastActivity.class));
                }else{
                    showToast("请先登录再操作");
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), loginRequestCode);
                }
                break;
            case R.id.activity_create:
                // Creating needs a login and at least one group. The login screen here is started
                // without a result, so nothing resumes after signing in, and request code 0 is not
                // handled in onActivityResult.
                if (daoManager.hasLoginInfo()){

                    if (daoManager.getGroups().size() != 0){
                        startActivityForResult(new Intent(getActivity(), ActivityCreateActivity.class), 0);
                    }else{
                        showToast("您当前未加入团队，请加入一个团队后再进行发布运动操作");
                    }
                }else{
                    showToast("请先登录再操作");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;

            case R.id.activitySelf:
                // Hides the tabs, then replaces the container with a new fragment in mode 6 and
                // adds it to the back stack. Without login, selfRequestCode lets onActivityResult
                // do the same after signing in.
                if (daoManager.hasLoginInfo()){
                    tabGroup.setVisibility(View.GONE);
                    getFragmentManager().beginTransaction().replace(R.id.container, newInstance(6, daoManager.getUserId())).addToBackStack((String) null).commit();
                }else{
                    showToast("请先登录再操作");
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), selfRequestCode);
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result counts; a cancelled login does nothing.
        if(resultCode == Activity.RESULT_OK) {

            if (requestCode == loginRequestCode){
                startActivity(new Intent(getActivity(), BroadcastActivity.class));
            }else if (requestCode == selfRequestCode) {
                tabGroup.setVisibility(View.GONE);
                getFragmentManager().beginTransaction().replace(R.id.container, newInstance(6, daoManager.getUserId())).addToBackStack((String) null).commit();

            }
        }
    }

    /**
     * Both tabs share items, so rows from the previous tab stay on screen until a first-page
     * callback replaces them.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId){
            case R.id.group_act:
                image_action.setVisibility(View.VISIBLE);
                showAdapter(0);
                break;
            // The event tab sets mode 7 directly and builds a fresh EventListAdapter on every
            // switch.
            case R.id.event_act:
                image_action.setVisibility(View.GONE);
                activityType = 7;
                eventAdapter = new EventListAdapter(getActivity(), items);
                listView.setAdapter(eventAdapter);
                listView.b();
                break;
        }
    }
}
