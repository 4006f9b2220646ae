/*
 * Shows a pinyin-sorted list of friends or of groups from the local dao, with a side bar of the
 * adapter's section titles that jumps to a section and briefly shows its letter. The "flag" extra
 * decides whether the radio group lets the user switch lists or the screen is locked to one list
 * under a fixed title. The other extras go unchanged to the adapters. Views must be found before
 * listeners are registered, and listeners before refreshTabs checks a button, since a
 * checked-button change is what reloads a list.
 */
package com.teltalor.activity.chat;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.FriendListAdapter;
import com.teltalor.adapter.FriendListAdapter2;
import com.teltalor.dao.user.Friend;
import com.teltalor.dao.user.Group;
import com.teltalor.view.SideBar;
import com.teltalor.view.SideBarTouchListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ChatListActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener, SideBarTouchListener {

	private TextView noGroupView;
	private StickyListHeadersListView listView;
	private List<Friend> friends = new ArrayList<>();
	private List<Group> groups = new ArrayList<>();
	private FriendListAdapter friendAdapter;
	private FriendListAdapter2 groupAdapter;
	private SideBar sideBar;
	private RadioGroup radioGroup;
	private int flag;// 跳转进该页面的标记
	private TextView noFriendView;
	private TextView titleView;
	/**
	 * Package-private so HideFriendLabelTask and HideGroupLabelTask can hide it.
	 */
	TextView showLetterView;
	private ImageView backButton;

	/**
	 * activityId (0 when the extra is absent), activityName and activity are read from the intent
	 * and only passed on to the adapters.
	 */
	private int activityId;
	private String activityName;
	private String activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_list);
		// Despite its name, fetchData only looks up views; it must run first because every later
		// step uses those fields.
		fetchData();
		readIntentExtras();
		initListeners();
		refreshTabs();
	}

	private void fetchData() {
		listView = (StickyListHeadersListView) findViewById(R.id.xListView);
		radioGroup = (RadioGroup) findViewById(R.id.radio);
		noFriendView = (TextView) findViewById(R.id.no_friend);
		noGroupView = (TextView) findViewById(R.id.no_group);
		titleView = (TextView) findViewById(R.id.title);

		showLetterView = (TextView) findViewById(R.id.show);
		sideBar = (SideBar) findViewById(R.id.sideBar);
		backButton = (ImageView) findViewById(R.id.img_back);

	}

	private void readIntentExtras() {
		flag = getIntent().getIntExtra("flag", 0);
		activityId = getIntent().getIntExtra("activityId", 0);
		activityName = getIntent().getStringExtra("activityName");
		activity = getIntent().getStringExtra("activity");
	}

	private void initListeners() {
		sideBar.setOnTouchingLetterChangedListener(this);
		radioGroup.setOnCheckedChangeListener(this);
		// The listener is already registered, so a selection change made here goes through
		// onCheckedChanged and loads friends.
		radioGroup.check(R.id.friend_check);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
	}

	private void refreshTabs() {
		// Odd flags 1 to 11 lock the screen to friends, even flags 2 to 12 lock it to groups, and
		// 0 lets the user switch. Any other value leaves the tabs and title as laid out. Example:
		// flag 7 hides the tabs, shows 我的族友 and checks friends.
		if (flag == 1 || flag == 3 || flag == 5 || flag == 7 || flag == 9
				||flag==11) {
			radioGroup.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			titleView.setText("我的族友");
			radioGroup.check(R.id.friend_check);
		} else if (flag == 2 || flag == 4 || flag == 6 || flag == 8 || flag == 10
				||flag ==12) {
			radioGroup.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			titleView.setText("我的团队");
			radioGroup.check(R.id.group_check);
		} else if (flag == 0) {
			radioGroup.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.GONE);
		}

		// Loads whichever list is checked now, so an unlisted flag falls back to the friends check
		// from initListeners.
		if (radioGroup.getCheckedRadioButtonId() == R.id.friend_check) {
			loadFriends();
		} else {
			loadGroups();
		}
	}

	private void loadFriends() {
		// Collections.sort is stable, so friends with equal pinyin keep the dao's order.
		friends = dao.getFriendsByName();
		Collections.sort(friends, new FriendNameComparator(this));
		// An empty list shows only the no-friend text and leaves the adapter and side bar as they
		// were.
		if (friends.size() == 0) {
			listView.setVisibility(View.GONE);
			noGroupView.setVisibility(View.GONE);
			noFriendView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			noGroupView.setVisibility(View.GONE);
			noFriendView.setVisibility(View.GONE);
			// FriendListAdapter takes the shared item's JSON before its name, the other way round
			// from FriendListAdapter2: its share sends the name and keeps the JSON as the row.
			friendAdapter = new FriendListAdapter(this, friends, flag,
					activity, activityId, activityName);
			// Side-bar indexes come from the adapter's titles, so onSectionTouched can map them
			// back through getPositionForSection.
			sideBar.setSections(friendAdapter.getSectionTitles());
			listView.setAdapter(friendAdapter);
		}
	}

	private void loadGroups() {
		groups = dao.getGroups();
		Collections.sort(groups, new GroupNameComparator(this));
		// Same pattern as loadFriends, with the no-group text for an empty result.
		if (groups.size() == 0) {
			listView.setVisibility(View.GONE);
			noGroupView.setVisibility(View.VISIBLE);
			noFriendView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
			noGroupView.setVisibility(View.GONE);
			noFriendView.setVisibility(View.GONE);
			groupAdapter = new FriendListAdapter2(this, groups, flag,
					activityName, activityId, activity);
			sideBar.setSections(groupAdapter.getSectionTitles());
			listView.setAdapter(groupAdapter);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.friend_check:
			friends.clear();
			loadFriends();
			break;
		case R.id.group_check:
			groups.clear();
			loadGroups();
			break;
		}
	}

	@Override
	public void onSectionTouched(int position) {
		if (radioGroup.getCheckedRadioButtonId() == R.id.friend_check) {
			// A null adapter means no non-empty list of this kind has loaded yet, so there is
			// nothing to jump to.
			if (friendAdapter == null) {
				return;
			}
			String[] sectionTitles = friendAdapter.getSectionTitles();
			// Out-of-range indexes, such as -1 or the title count, are ignored.
			if (position >= 0 && position < sectionTitles.length) {
				String letter = sectionTitles[position];
				// Header views come before adapter rows in list positions: a section starting at
				// row 7 with one header selects position 8.
				listView.setSelection(friendAdapter
						.getPositionForSection(position)
						+ listView.getHeaderViewsCount());
				showLetterView.setVisibility(View.VISIBLE);
				showLetterView.setText(letter);

				// A Handler on the calling thread hides the letter again 1500 ms later.
				new Handler().postDelayed(new HideFriendLabelTask(this), 1500);
			}
		} else {
			if (groupAdapter == null) {
				return;
			}
			String[] sectionTitles = groupAdapter.getSectionTitles();
			if (position >= 0 && position < sectionTitles.length) {
				String letter = sectionTitles[position];
				listView.setSelection(groupAdapter
						.getPositionForSection(position)
						+ listView.getHeaderViewsCount());
				showLetterView.setVisibility(View.VISIBLE);
				showLetterView.setText(letter);

				new Handler().postDelayed(new HideGroupLabelTask(this), 1500);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back image is handled; any other id does nothing.
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;

		}
	}
}
