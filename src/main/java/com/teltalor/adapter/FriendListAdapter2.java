/*
 * Binds a list of Group records to rows that show an avatar, the description as name, and a badge.
 * It also supplies section data for an alphabetical index and sticky headers. Each row gets a
 * FriendItemClickListener3 that reads the context, mode, extra, groupJid, groupName and dao fields
 * kept here, so these fields carry a chat or share request through to ShareConfirmListener2. The
 * section arrays are built once in the constructor from the fixed letters table and do not depend
 * on the group list.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Group;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.PinyinHelper;
import com.teltalor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class FriendListAdapter2 extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

	/**
	 * Package-private because the click and share listeners start activities from it and cast it
	 * to ChatListActivity.
	 */
	Context context;
	private LayoutInflater inflater;
	private List<Group> friends;
	private final ImageLoader imageLoader;
	
	DataManager dao;
	/**
	 * mode 0 means a tap opens the chat, and other values mean a tap shares. extra is stored as
	 * the activity or article id of the shared item.
	 */
	int mode, extra;
	/**
	 * groupJid is appended as text after the share message prefix, and groupName is passed to
	 * MessageHandler.sendAndTrack.
	 */
	String groupJid, groupName;

	private String[] sectionLetters;
	private int[] sectionIndexes;
	private String[] letters = { "@", "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z" };

	/**
	 * Sorted, de-duplicated titles filled by createSectionLetters; getSections and both position
	 * lookups index into it.
	 */
	private List<String> sectionTitles = new ArrayList<String>();

	public FriendListAdapter2(Context context, List<Group> friends, int mode,
			String groupJid, int extra, String groupName) {
		this.friends = friends;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = ImageLoader.getInstance();
		// Order matters: createSectionLetters sizes its array from sectionIndexes.length, so
		// running it first would throw NullPointerException.
		sectionIndexes = createSectionIndexes();
		sectionLetters = createSectionLetters();
		dao = DataManager.getInstance();
		this.mode = mode;
		this.extra = extra;
		this.groupJid = groupJid;
		this.groupName = groupName;
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null, and getItemId returns 0 for every row, so callers cannot reach a Group
		// through the adapter; getView reads the list directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder3 holder;
		// New rows are inflated and their views cached in a FriendViewHolder3 tag; recycled rows
		// reuse the cached views.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ground_friend_item, null);
			holder = new FriendViewHolder3(this);
			holder.avatar = (ImageView) convertView.findViewById(R.id.head);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.item = (RelativeLayout) convertView.findViewById(R.id.myFriendsItem);
			holder.badge = (ImageView) convertView.findViewById(R.id.dip);
			convertView.setTag(holder);
		} else {
			holder = (FriendViewHolder3) convertView.getTag();
		}
		final Group friend = friends.get(position);
		// An empty icon falls back to a built-in default picked from the member count. Otherwise
		// the icon is loaded by ImageLoader with round group-avatar options.
		if (TextUtils.isEmpty(friend.getIcon())) {
			holder.avatar.setImageResource(StringUtils.getGroupDefaultIcon(friend.getMemberCount()));
		} else {
			ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_GROUPAVATAR, friend.getIcon()), 
					holder.avatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_GROUPAVATAR_ROUND));
		}
		// Any flags value of 1 or more shows the badge. Lower values hide it so a recycled row
		// drops an earlier badge.
		if (friend.getFlags() >= 1) {
			holder.badge.setVisibility(View.VISIBLE);
		} else {
			holder.badge.setVisibility(View.GONE);
		}
		holder.name.setText(friend.getDescription());
		// A new listener is made on every bind so a recycled row always acts on the Group it
		// currently shows.
		holder.item.setOnClickListener(new FriendItemClickListener3(this,friend));
		
		return convertView;
	}

	/**
	 * Creates an int array that contains the position values for each possible
	 * section.
	 */
	private int[] createSectionIndexes() {
		// Produces 0, 1, …, 26, one per entry of letters; ind and i advance together.
		int[] indexes = new int[letters.length];
		int ind = 0;

		for (int i = 0; i < letters.length; i++) {
			indexes[ind++] = i;
		}
		return indexes;
	}

	/**
	 * Creates a String array that contains the names for each section.
	 */
	private String[] createSectionLetters() {
		String[] sectionLetters;
		sectionLetters = new String[sectionIndexes.length];
		for (int i = 0; i < sectionIndexes.length; i++) {
			String temp = letters[i];
			// substring(0) keeps the whole pinyin string, which is then upper-cased.
			sectionLetters[i] = PinyinHelper.toPinyin(temp).substring(0)
					.toUpperCase();
		}
		// The TreeSet sorts the converted letters and drops any duplicates before they become
		// sectionTitles.
		Set<String> sectionSet = new TreeSet<String>();
		for (String s : sectionLetters) {
			sectionSet.add(s);
		}
		sectionTitles.addAll(sectionSet);
		return sectionLetters;
	}

	@Override
	public Object[] getSections() {
		return getSectionTitles();
	}

	public String[] getSectionTitles() {
		return sectionTitles
				.toArray(new String[sectionTitles.size()]);
	}

	@Override
	public int getPositionForSection(int section) {
		int itemCount = 0;
		// Returns the index i in sectionLetters of the title at section, or 0 when no letter
		// matches. itemCount always equals i. For example, if title 3 is "C" and sectionLetters[3]
		// is "C", it returns 3.
		for (int i = 0; i < this.sectionLetters.length; ++i, itemCount += 1) {
			if (sectionLetters[i].equals(sectionTitles.get(section))) {
				return itemCount;
			}
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		int sectionCount = 0;
		// position indexes sectionLetters, so it must be below letters.length (27). The result is
		// the index of the matching title, or 0.
		for (int i = 0; i < sectionTitles.size(); ++i, sectionCount += 1) {
			if (sectionTitles.get(i).equals(sectionLetters[position])) {
				return sectionCount;
			}
		}
		return 0;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// Reuses a supplied header view; otherwise inflates one without attaching it to parent.
		return convertView == null ? inflater.inflate(R.layout.friend_header, parent, false) : convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// Every row reports header id 0, so the sticky list treats them all as one section under
		// one header.
		return 0;
	}
}
