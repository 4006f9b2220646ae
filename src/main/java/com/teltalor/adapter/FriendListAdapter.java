/*
 * Lists friends under sticky headers with a fast-scroll section index. getView binds each row
 * through ItemHolder: the avatar through ImageLoader, a level icon, and the remark or else the
 * nickname, and it attaches ShareClickListener2 to the row. The section index is built once in the
 * constructor from a fixed 27-entry letter table. createSectionIndices must run before
 * buildSectionLabels, because buildSectionLabels sizes its output from those indices and fills
 * sectionList, which getSections returns.
 */
package com.teltalor.adapter;

import android.content.Context;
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
import com.teltalor.dao.user.Friend;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.PinyinHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class FriendListAdapter extends BaseAdapter implements
        SectionIndexer ,StickyListHeadersAdapter{

    private List<Friend> friends;
    private LayoutInflater inflater;
    DataManager userDao;
    Context context;
    String tag;
    String groupName;
    int sourceType;
    int sourceId;
    /**
     * Fixed section table: "@" followed by A to Z, 27 entries.
     */
    private String[] sectionLetters = {"@", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"};
    private int[] sectionIndices;
    /**
     * One label per entry in sectionLetters, kept in table order.
     */
    private String[] sectionLabels;
    /**
     * Sorted distinct labels; it is initialised at declaration so buildSectionLabels can add to it
     * during the constructor.
     */
    private List<String> sectionList = new ArrayList<String>();
    private ImageLoader imageLoader;

    public FriendListAdapter(Context context, List<Friend> friends,
                             int sourceId, String gropName, int type,String tag) {
        this.friends = friends;

        this.context = context;
        inflater = LayoutInflater.from(context);
        sectionIndices = createSectionIndices();
        sectionLabels = buildSectionLabels();
        imageLoader = ImageLoader.getInstance();
        userDao = DataManager.getInstance();
        this.sourceId = sourceId;
        this.sourceType = type;
        this.groupName = gropName;
        this.tag=tag;

    }

    private int[] createSectionIndices() {
        int[] indices = new int[sectionLetters.length];
        for (int i = 0; i < sectionLetters.length; i++) {
            indices[i] = i;
        }
        return indices;
    }

    private String[] buildSectionLabels() {
        String[] result = new String[sectionIndices.length];
        // The TreeSet drops duplicate labels and sorts them in natural String order; if the labels
        // stay single letters, "@" sorts before "A" because its character code is lower.
        TreeSet<String> catalog = new TreeSet<String>();
        for (int i = 0; i < sectionIndices.length; i++) {
            // substring(0) keeps the whole toPinyin result, so each label is that full string in
            // upper case.
            result[i] = PinyinHelper.toPinyin(sectionLetters[i])
                    .substring(0).toUpperCase();
            catalog.add(result[i]);
        }
        sectionList.addAll(catalog);

        return result;
    }

    public String[] getSectionTitles() {
        return sectionList.toArray(new String[sectionList.size()]);
    }

    /**
     * Maps a section (an index into the sorted sectionList) to the first index in sectionLabels
     * with the same text, or to 0 when nothing matches.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < sectionLabels.length; i++) {
            if (sectionLabels[i].equals(sectionList.get(sectionIndex))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Reverse lookup: takes the label at the given index of sectionLabels and returns its place in
     * sectionList, or 0 if it is absent.
     */
    @Override
    public int getSectionForPosition(int position) {
        for (int i = 0; i < sectionList.size(); i++) {
            if (sectionList.get(i).equals(sectionLabels[position])) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }



    @Override
    public View getHeaderView(int position, View convertView,
                                    ViewGroup parent) {
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.friend_header, parent,false);
        }
        return convertView;

    }

    /**
     * Every position returns header id 0, so all rows share one sticky header.
     */
    @Override
    public long getHeaderId(int postion) {

        return 0;
    }

    @Override
    public Object[] getSections() {

        return getSectionTitles();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ground_friend_item, null);
            holder = new ItemHolder(this);
            holder.avatar = (ImageView) convertView.findViewById(R.id.head);
            holder.title = (TextView) convertView.findViewById(R.id.name);
            holder.container = (RelativeLayout) convertView
                    .findViewById(R.id.myFriendsItem);
            holder.icon = (ImageView) convertView.findViewById(R.id.dip);
            convertView.setTag(holder);

        } else {
            holder = (ItemHolder) convertView.getTag();

        }

        final Friend friend = friends.get(position);

        imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, friend.getAvatar()), holder.avatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR_ROUND));


        // Level 1 or above shows the icon; lower levels hide it, which also clears an icon left on
        // a row recycled from a higher-level friend.
        if (friend.getLevel()>=1) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // A null or empty remark falls back to the nickname.
        if ((friend.getRemark() == null) || (friend.getRemark().equals(""))) {

            holder.title.setText(friend.getNickname());
        } else {
            holder.title.setText(friend.getRemark());
        }



                // A new listener on each bind captures this row's Friend, so a recycled container
                // never acts on the friend it showed before.
                holder.container.setOnClickListener(new ShareClickListener2(this,friend));
        return convertView;
    }


}
