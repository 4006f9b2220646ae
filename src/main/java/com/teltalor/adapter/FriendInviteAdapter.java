/*
 * Feeds a list of friends into a ListView so they can be invited into one group. Each row shows an
 * avatar, a badge, a display name and either an invite button or a status label. Per-row progress
 * lives in checkStates, keyed by position: 0 means invitable, 1 means an invite was sent here, and
 * 2 means the friend matches someone in selectedMembers. InviteClickListener moves a row from 0 to
 * 1 and sends the request, and FriendItemClickListener2 opens the friend's profile; both read
 * context and groupId straight from this adapter.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Friend;
import com.teltalor.model.GroupMember;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FriendInviteAdapter extends BaseAdapter {

    Context context;
    private List<Friend> friends;
    private ArrayList<GroupMember> selectedMembers;
    private LayoutInflater inflater;
    int groupId;
    /**
     * Keyed by list position, not by friend id, so the states only line up with rows while the
     * friends list keeps its order and size.
     */
    public SparseIntArray checkStates;
    private final ImageLoader imageLoader;
    private DataManager dataManager = DataManager.getInstance();

    public FriendInviteAdapter(Context context, List<Friend> friends,
                               ArrayList<GroupMember> selectedMembers, int groupId){

        this.friends = friends;
        this.context = context;
        this.selectedMembers = selectedMembers;
        this.groupId = groupId;
        inflater = LayoutInflater.from(context);
        this.imageLoader = ImageLoader.getInstance();
        this.checkStates = new SparseIntArray();

        // Every row starts at 0; getView later raises rows of existing members to 2 as they are
        // drawn.
        for(int i=0; i<friends.size(); i++){
            checkStates.put(i, 0);
        }
    }


    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, and getItemId returns 0, for every row; rows are reached only through
        // friends inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder2 holder;

        // Views are inflated and cached on first use. A recycled convertView reuses the holder in
        // its tag, so every widget state below has to be set again for the new position.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.ground_group_add_member_from_group_item, null);
            holder = new FriendViewHolder2(this);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.myFriendsItem);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.head);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.addedLabel = (TextView) convertView.findViewById(R.id.isAdd);
            holder.addButton = (Button) convertView.findViewById(R.id.add);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.dip);
            convertView.setTag(holder);
        } else{
            holder = (FriendViewHolder2) convertView.getTag();
        }

        final Friend friend = friends.get(position);
        if(friend != null){

            imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, friend.getAvatar()),
                    holder.avatarView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR_ROUND));

            // show the badge for level 1 and above
            if(friend.getLevel() >= 1){
                holder.badgeView.setVisibility(View.VISIBLE);
            }else{
                holder.badgeView.setVisibility(View.GONE);
            }

            // A non-empty name stored by DataManager for this friend id wins over the nickname;
            // the long id is cast to int for the lookup.
            if(TextUtils.isEmpty(dataManager.getFriendName((int) friend.getId()))) {
                holder.nameView.setText(friend.getNickname());
            } else{
                holder.nameView.setText(dataManager.getFriendName((int) friend.getId()));
            }


            // Runs once per selected member, and each pass can overwrite the one before. With an
            // empty selectedMembers, the body never runs and a recycled row keeps its old button
            // and label visibility.
            for(int i=0; i<selectedMembers.size(); i++){
                // An id match, or a row already at 2, settles the row at 2 with "已加入". For
                // example, with members 5 and 9 and friend 9, the first pass shows the button for
                // state 0, and the second switches the row to 2; from then on it stays 2 on every
                // redraw.
                if(friend.getId() != selectedMembers.get(i).getId() && checkStates.get(position) != 2){
                    if(checkStates.get(position) == 0){
                        holder.addButton.setVisibility(View.VISIBLE);
                        holder.addedLabel.setVisibility(View.GONE);
                        checkStates.put(position, 0);
                    }else if(checkStates.get(position) == 1){
                        holder.addButton.setVisibility(View.GONE);
                        holder.addedLabel.setVisibility(View.VISIBLE);
                        holder.addedLabel.setText("已邀请");
                    }

                }else{
                    checkStates.put(position, 2);
                    holder.addButton.setVisibility(View.GONE);
                    holder.addedLabel.setVisibility(View.VISIBLE);
                    holder.addedLabel.setText("已加入");
                }
            }

            // Keeping the button unfocusable stops it from taking focus away from the list row it
            // sits in.
            holder.addButton.setFocusable(false);
            // New listeners are built on every bind so they capture this position and holder, not
            // those of the row the view was recycled from.
            holder.addButton.setOnClickListener(new InviteClickListener(this, position, holder, friend));
            holder.itemLayout.setOnClickListener(new FriendItemClickListener2(this, friend));
        }

        return convertView;
    }

}
