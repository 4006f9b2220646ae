/*
 * Lists users in a ListView for one of two actions chosen by mode: with 0, a row's button sends a
 * friend request, and with 1, it invites the user into groupId. Per-row progress sits in
 * checkStates, keyed by position: 0 means the button is offered, 1 means an invite is pending, and
 * 2 means already added or already a member. Button taps go to AddMemberClickListener or
 * InviteMemberClickListener. These update checkStates and call back into addFriend or inviteUser,
 * which queue Volley requests whose listeners show toasts on context.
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

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Friend;
import com.teltalor.model.GroupMember;
import com.teltalor.model.User;
import com.teltalor.model.UserProfile;
import com.teltalor.api.ApiRequests;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MemberSelectAdapter extends BaseAdapter {

    Context context;
    private List<Friend> friends;
    private ArrayList<User> members;
    private ArrayList<GroupMember> selectedMembers;
    private int groupId;
    private int mode;   // 0：添加好友，1：邀请入群
    private LayoutInflater inflater;
    /**
     * Replaced by resetCheckStates, so any caller holding the old SparseIntArray stops seeing
     * changes after a reset.
     */
    public SparseIntArray checkStates;
    private final ImageLoader imageLoader;
    private DataManager dataManager = DataManager.getInstance();


    public MemberSelectAdapter(Context context, int mode, ArrayList<User> members, int groupId,
                               ArrayList<GroupMember> selectedMembers){

        this.context = context;
        this.mode = mode;
        this.members = members;
        this.groupId = groupId;
        this.selectedMembers = selectedMembers;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = ImageLoader.getInstance();

        // Must come after members is assigned, since the reset sizes the states from members.
        resetCheckStates();
    }


    /**
     * 重置checkStates
     */
    public void resetCheckStates(){

        // A fresh array drops every 1 and 2 state; call it again after members changes size so
        // each position has an entry (a missing key still reads as 0 from SparseIntArray).
        checkStates = new SparseIntArray();
        for(int i=0; i<members.size(); i++){
            checkStates.put(i, 0);
        }
    }


    @Override
    public int getCount() {
        return members.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder;

        if(convertView == null) {
            convertView = inflater.inflate(R.layout.ground_group_add_member_from_group_item, null);
            holder = new MemberViewHolder(this);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.head);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.addedLabel = (TextView) convertView.findViewById(R.id.isAdd);
            holder.addButton = (Button) convertView.findViewById(R.id.add);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.myFriendsItem);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.dip);
            convertView.setTag(holder);
        } else{
            holder = (MemberViewHolder) convertView.getTag();
        }

        // No null check is made here, unlike FriendInviteAdapter, so members must hold no null
        // entries.
        final User user = members.get(position);

        imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, user.getAvatar()),
                holder.avatarView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR_ROUND));

        // show the badge for type 1 and above
        if(user.getType() >= 1){
            holder.badgeView.setVisibility(View.VISIBLE);
        }else{
            holder.badgeView.setVisibility(View.GONE);
        }

        // A non-empty name stored by DataManager for the user's id replaces getName.
        if(TextUtils.isEmpty(dataManager.getFriendName(user.getId()))) {
            holder.nameView.setText(user.getName());
        } else{
            holder.nameView.setText(dataManager.getFriendName(user.getId()));
        }

        holder.addButton.setFocusable(false);
        // The button text and focus are set on every bind because a recycled view may carry
        // another row's settings.
        holder.addButton.setText("添加");

        switch(mode){
            case 0:

                // Each pass over friends can overwrite the one before; an id match, or a row
                // already at 2, settles it at 2 with "已添加". State 1 has no branch in this mode, so
                // such a row keeps whatever the view last showed.
                for(int i=0; i<friends.size(); i++){
                    if(user.getId() != friends.get(i).getId() && checkStates.get(position) != 2){
                        if(checkStates.get(position) == 0){
                            holder.addButton.setVisibility(View.VISIBLE);
                            holder.addedLabel.setVisibility(View.GONE);
                            holder.addedLabel.setText("添加");
                            checkStates.put(position, 0);
                        }

                    }else{
                        checkStates.put(position, 2);
                        holder.addButton.setVisibility(View.GONE);
                        holder.addedLabel.setVisibility(View.VISIBLE);
                        holder.addedLabel.setText("已添加");
                    }
                }

                holder.addButton.setOnClickListener(new AddMemberClickListener(this, position, holder, user));
                break;

            case 1:

                for(int i=0; i<selectedMembers.size(); i++){
                    // The same scan runs against selectedMembers, with state 1 shown as "等待接受".
                    // Example: members with ids 3 and 7, user 7 in state 0 — the first pass shows
                    // the button, and the second sets state 2 and the "已添加" label. An empty
                    // selectedMembers skips the body and leaves the recycled row's visibility
                    // untouched.
                    if(user.getId() != selectedMembers.get(i).getId() && checkStates.get(position) != 2){
                        if(checkStates.get(position) == 0){
                            holder.addButton.setVisibility(View.VISIBLE);
                            holder.addedLabel.setVisibility(View.GONE);
                            holder.addedLabel.setText("添加");
                            checkStates.put(position, 0);
                        }
                        else if(checkStates.get(position) == 1){
                            holder.addButton.setVisibility(View.GONE);
                            holder.addedLabel.setVisibility(View.VISIBLE);
                            holder.addedLabel.setText("等待接受");
                        }
                    }else{
                        checkStates.put(position, 2);
                        holder.addButton.setVisibility(View.GONE);
                        holder.addedLabel.setVisibility(View.VISIBLE);
                        holder.addedLabel.setText("已添加");
                    }
                }
                // Listeners are rebuilt per bind so they capture this position, holder and user,
                // rather than those of the row the view came from.
                holder.addButton.setOnClickListener(new InviteMemberClickListener(this, position, holder, user));
                break;

            // Any other mode attaches no button listener and leaves the button and label as the
            // recycled view had them.
            default:
                break;
        }

        // The whole row opens the user's profile, whatever the mode.
        holder.itemLayout.setOnClickListener(new ProfileClickListener(this, user));
        return convertView;
    }


    /**
     * 添加好友
     */
    public void addFriend(UserProfile userProfile) {
        // The current user's id from DataManager is the requester, and the profile's id is cast to
        // int. AddMemberSuccessListener keeps the profile so it can be saved when the server
        // accepts.
        DzApplication.addRequest(ApiRequests.addFriend(DataManager.getInstance().getUserId(), (int) userProfile.getId(),
                new AddMemberSuccessListener(this, userProfile), new AddMemberErrorListener(this)));
    }


    /**
     * 向某个用户发出加入群的邀请
     */
    public void inviteUser(User user) {
        // The results only produce toasts; InviteMemberClickListener has already set the row to 1
        // before this call.
        DzApplication.addRequest(ApiRequests.joinGroupMember(groupId,
                user.getId(), new InviteSentListener(this), new InviteFailedListener(this)));
    }
}
