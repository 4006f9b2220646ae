/*
 * Lists phone contacts (LabelSet items) grouped by the first letter of their remark and matches
 * each contact's subtitle against the mobile numbers of registered users. Each row gets invite,
 * add or no-button styling. In mode 0 a contact's user is checked against the friends list, and in
 * mode 1 against the group members. The state for each position lives in SparseIntArrays: getView
 * writes actionType, and a button listener (SmsInviteListener in mode 0, FriendAddListener in mode
 * 1) reads it on a click and writes actionStates, which the next getView reads to restyle the row.
 * Network actions go through DzApplication.addRequest, and their Volley callbacks report back with
 * toasts.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.GroupMember;
import com.teltalor.model.LabelSet;
import com.teltalor.model.User;
import com.teltalor.model.UserProfile;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Friend;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Set only by the group-mode constructor; sendInvite sends it as the user who joins.
     */
    private int userId;
    /**
     * Each item's remark gives the section letter, its subtitle is compared with users' mobile
     * numbers, and its title is shown as row text.
     */
    private ArrayList<LabelSet> contacts;
    /**
     * Holds 0 for an invite row and 1 for an add row for each position. getView writes it and the
     * button listeners read it to decide what a tap does.
     */
    SparseIntArray actionType;
    Context context;
    /**
     * Set only by the mode-0 constructor and read only in mode 0 of getView.
     */
    private List<Friend> friends;
    private LayoutInflater inflater;
    private int mode;
    private ImageLoader imageLoader;
    private ArrayList<User> registeredUsers;
    private ArrayList<GroupMember> groupMembers;
    /**
     * Holds the result of the last action for each position. getView reads 0 as no action, 1 as
     * SMS invite opened, 2 as forced add styling, 3 as friend add sent and 4 as group invite sent.
     */
    SparseIntArray actionStates;
    /**
     * Maps a position to the registered user whose mobile matched in mode 0; SmsInviteListener
     * builds the UserProfile for addFriend from it.
     */
    Map<Integer, User> matchedUsers;
    /**
     * Set to true once any registered user's id equals a group member's id; it is only used for
     * logging.
     */
    private boolean matched;
    /**
     * Holds 1 at a position when the scanned user was found among friends (mode 0) or group
     * members (mode 1), and 0 otherwise.
     */
    private SparseIntArray inGroup;
    private DataManager userDao;
    /**
     * Created only by the group-mode constructor; it maps a position to the matched user id that
     * FriendAddListener passes to sendInvite.
     */
    SparseIntArray friendIds;
    /**
     * The three counts appear only in the section header texts for remarks D, F and E.
     */
    private int addableCount;
    private int addedCount;
    private int invitableCount;

    /**
     * Group-mode constructor (mode 1). It leaves friends and matchedUsers null, and mode 0 of
     * getView reads both of them.
     */
    public ContactAdapter(Context context, int mode, int userId, ArrayList<LabelSet> contacts, ArrayList<User> registeredUsers, ArrayList<GroupMember> groupMembers) {
        this.matched = false;
        this.userDao = DataManager.getInstance();
        this.userId = userId;
        this.mode = mode;
        this.contacts = contacts;
        this.registeredUsers = registeredUsers;
        this.groupMembers = groupMembers;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Must run after contacts is assigned, because resetStates sizes its arrays from it.
        this.resetStates();
        this.friendIds = new SparseIntArray();

        for(int i = 0; i < contacts.size(); ++i) {
            friendIds.put(i, 0);
        }

    }

    /**
     * Friend-mode constructor (mode 0). It leaves friendIds, userId and groupMembers unset, and
     * the mode-1 path reads all of them.
     */
    public ContactAdapter(Context context, int mode, ArrayList<LabelSet> contacts, ArrayList<User> registeredUsers, List<Friend> friends, int addableCount, int addedCount, int invitableCount) {
        this.matched = false;
        this.userDao = DataManager.getInstance();
        this.mode = mode;
        this.contacts = contacts;
        this.registeredUsers = registeredUsers;
        this.friends = friends;
        this.addableCount = addableCount;
        this.addedCount = addedCount;
        this.invitableCount = invitableCount;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.resetStates();
        // Keys are boxed positions; SmsInviteListener reads them back with
        // Integer.valueOf(position).
        this.matchedUsers = new HashMap();

        for(int i = 0; i < contacts.size(); ++i) {
            matchedUsers.put(i, null);
        }

    }

    /**
     * Rebuilds actionStates, inGroup and actionType with 0 for every contact index, which discards
     * all earlier clicks; call it again when the contacts list changes size. SparseIntArray.get
     * already returns 0 for a missing key, so the prefill only makes the size match.
     */
    public void resetStates() {
        this.imageLoader = ImageLoader.getInstance();
        this.actionStates = new SparseIntArray();

        for(int i = 0; i < this.contacts.size(); ++i) {
            this.actionStates.put(i, 0);
        }

        this.inGroup = new SparseIntArray();

        for(int i = 0; i < this.contacts.size(); ++i) {
            this.inGroup.put(i, 0);
        }

        this.actionType = new SparseIntArray();

        for(int i = 0; i < this.contacts.size(); ++i) {
            this.actionType.put(i, 0);
        }

    }

    public int getCount() {
        return this.contacts.size();
    }

    public Object getItem(int index) {
        return this.contacts.get(index);
    }

    /**
     * Uses the position as the id, so ids are not stable if contacts is reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ActivityViewHolder holder = null;

        LabelSet contact;
        // New rows are inflated without a parent and their views cached in the holder; recycled
        // rows reuse that holder, so each styling branch below must overwrite text, visibility and
        // listeners.
        if(convertView == null) {
            holder = new ActivityViewHolder(this);
            convertView = this.inflater.inflate(R.layout.ground_add_friend_mobile_item, null);

            holder.catalogView = (TextView)convertView.findViewById(R.id.catalog);
            holder.avatarView = (ImageView)convertView.findViewById(R.id.contactImg);
            holder.aboveText = (TextView)convertView.findViewById(R.id.txt_above);
            holder.belowText = (TextView)convertView.findViewById(R.id.txt_below);
            holder.inviteButton = (Button)convertView.findViewById(R.id.add);
            holder.rootLayout = (RelativeLayout)convertView.findViewById(R.id.phoneItem);

            convertView.setTag(holder);
        } else {
            holder = (ActivityViewHolder)convertView.getTag();
        }

        contact = this.contacts.get(position);

        // The section header is only shown on the first item of its section
        int sectionStart = this.getPositionForSection(this.getSectionForPosition(position));
        if(position == sectionStart) {
            holder.catalogView.setVisibility(TextView.VISIBLE);
            // These checks compare the whole remark while sections use only its first character,
            // so they assume single-letter remarks. B gets a fixed label, and E, F and D show
            // invitableCount, addedCount and addableCount.
            if(contact.getRemark().equals("B")) {
                holder.catalogView.setText("状态未知");
            } else if(contact.getRemark().equals("E")) {
                holder.catalogView.setText(this.invitableCount + "个好友可邀请");
            } else if(contact.getRemark().equals("F")) {
                holder.catalogView.setText(this.addedCount + "个好友已添加");
            } else if(contact.getRemark().equals("D")) {
                holder.catalogView.setText(this.addableCount + "个好友可添加");
            }
        } else {
            holder.catalogView.setVisibility(TextView.GONE);
        }

        holder.belowText.setText(contact.getTitle());
        // The button is looked up again on each bind and made non-focusable, so a focusable child
        // does not take focus away from the row.
        holder.inviteButton = (Button)convertView.findViewById(R.id.add);
        holder.inviteButton.setFocusable(false);
        // Mode 0 matches contacts against friends, mode 1 against group members
        switch(this.mode) {
            case 0:
                // Each registered user is scanned in turn. A user whose mobile differs reapplies
                // invite styling, so only a break on a matching mobile keeps add or friend
                // styling. For example, with subtitle 555 and users A (111) then B (555), A sets
                // invite styling, then B matches with inGroup 0, gets add styling and breaks.
                if(this.registeredUsers.size() != 0) {
                    for(User user : this.registeredUsers) {
                        // After this loop inGroup is 1 if the user's id equals some friend's id
                        // and 0 if friends is non-empty with no match. If friends is empty it
                        // keeps its earlier value.
                        for(Friend friend : this.friends) {
                            if(user.getId() == friend.getId()) {
                                this.inGroup.put(position, 1);
                                break;
                            }

                            this.inGroup.put(position, 0);
                        }

                        // When the mobile matches but actionStates is 0, invite styling is still
                        // applied first, and the add or friend branch below then overrides it.
                        if(!user.getMobile().equals(contact.getSubtitle()) || this.actionStates.get(position) == 0) {
                            holder.belowText.setText(contact.getSubtitle());
                            holder.aboveText.setText(contact.getTitle());
                            holder.inviteButton.setText("邀请");
                            holder.inviteButton.setVisibility(View.VISIBLE);
                            holder.avatarView.setImageResource(R.drawable.avatar_default_round);
                            holder.inviteButton.setTextColor(Color.parseColor("#0070ab"));
                            holder.inviteButton.setBackgroundResource(R.drawable.background_round_white_line_blue);
                            this.actionType.put(position, 0);
                            this.bindInviteClick(holder);
                        }

                        // actionStates 2 forces the add styling for the user whose mobile matches; 3
                        // (added) leaves it to the friend styling below.
                        if(user.getMobile().equals(contact.getSubtitle()) && (this.inGroup.get(position) == 0 && this.actionStates.get(position) != 3 || this.actionStates.get(position) == 2)) {
                            this.imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, user.getAvatar()), holder.avatarView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR_ROUND));
                            holder.aboveText.setText(user.getName());
                            holder.belowText.setText(contact.getTitle());
                            holder.inviteButton.setVisibility(View.VISIBLE);
                            holder.inviteButton.setText("添加");
                            holder.inviteButton.setTextColor(Color.parseColor("#b50404"));
                            holder.inviteButton.setBackgroundResource(R.drawable.background_round_white_line_red);
                            // Records the matched user and actionType 1, so a later tap on the
                            // button sends a friend request for this user and not an SMS.
                            this.matchedUsers.put(position, user);
                            this.actionType.put(position, 1);
                            this.bindAddClick(holder, user.getId());
                            break;
                        }

                        // actionStates 3, set after an add request, shows the row as a friend with
                        // no button, as the user whose mobile matches.
                        if(user.getMobile().equals(contact.getSubtitle()) && (this.inGroup.get(position) == 1 || this.actionStates.get(position) == 3)) {
                            this.imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, user.getAvatar()), holder.avatarView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR_ROUND));
                            // Prefers the stored friend name and falls back to the user's own name
                            // when it is null or empty.
                            if(TextUtils.isEmpty(this.userDao.getFriendName(user.getId()))) {
                                holder.aboveText.setText(user.getName());
                            } else {
                                holder.aboveText.setText(this.userDao.getFriendName(user.getId()));
                            }

                            holder.belowText.setText(contact.getTitle());
                            holder.inviteButton.setVisibility(View.GONE);
                            this.bindAddClick(holder, user.getId());
                            break;
                        }

                        // After an SMS invite (state 1) the button stays hidden. This check can
                        // run once for every non-matching user in the scan.
                        if(this.actionStates.get(position) == 1) {
                            holder.inviteButton.setVisibility(View.GONE);
                            this.bindInviteClick(holder);
                        }
                    }
                } else {
                    // With no registered users at all, every contact becomes an invite row showing
                    // its title and subtitle.
                    holder.aboveText.setText(contact.getTitle());
                    holder.belowText.setText(contact.getSubtitle());
                    holder.inviteButton.setText("邀请");
                    holder.inviteButton.setVisibility(View.VISIBLE);
                    holder.avatarView.setImageResource(R.drawable.avatar_default_round);
                    holder.inviteButton.setTextColor(Color.parseColor("#0070ab"));
                    holder.inviteButton.setBackgroundResource(R.drawable.background_round_white_line_blue);
                    this.actionType.put(position, 0);
                    this.bindInviteClick(holder);
                    if(this.actionStates.get(position) == 1) {
                        holder.inviteButton.setVisibility(View.GONE);
                        this.bindInviteClick(holder);
                    }
                }

                // Replaces any listener set on an earlier bind; the listener reads actionType when
                // the tap happens, not when it is attached.
                holder.inviteButton.setOnClickListener(new SmsInviteListener(this, holder, position, contact));
                break;
            case 1:
                // Same scan as mode 0, but the user ids are checked against groupMembers. The
                // logging runs once for each non-matching pair, so it grows with users times
                // members on every bind.
                for(int userIndex = 0; userIndex < this.registeredUsers.size(); ++userIndex) {
                    for(int memberIndex = 0; memberIndex < this.groupMembers.size(); ++memberIndex) {
                        if(this.registeredUsers.get(userIndex).getId() == this.groupMembers.get(memberIndex).getId()) {
                            this.inGroup.put(position, 1);
                            this.matched = true;
                            break;
                        }

                        this.inGroup.put(position, 0);
                        Log.e("firstPhone", contact.getSubtitle() + "(" + userIndex + memberIndex + ")");
                        Log.e("registerUserList", this.registeredUsers.get(userIndex).getId() + " / " + this.registeredUsers.get(userIndex).getMobile() + "(" + userIndex + memberIndex + ")");
                        Log.e("groupMemberList", this.groupMembers.get(memberIndex).getId() + "(" + userIndex + memberIndex + ")");
                        Log.e("isBelongGroup", this.inGroup.get(memberIndex) + "(" + userIndex + memberIndex + ")");
                    }

                    if(this.matched) {
                        Log.e("isBelongGroup", "1");
                    }

                    if(!this.registeredUsers.get(userIndex).getMobile().equals(contact.getSubtitle()) || this.actionStates.get(position) == 0) {
                        holder.inviteButton.setText("邀请");
                        holder.inviteButton.setVisibility(View.VISIBLE);
                        holder.avatarView.setImageResource(R.drawable.avatar_default_round);
                        holder.inviteButton.setTextColor(Color.parseColor("#0070ab"));
                        holder.inviteButton.setBackgroundResource(R.drawable.background_round_white_line_blue);
                        this.actionType.put(position, 0);
                        this.bindInviteClick(holder);
                    }

                    // The states apply to the user whose mobile matches; 4 (invited) leaves it to the
                    // invited state below.
                    if(this.registeredUsers.get(userIndex).getMobile().equals(contact.getSubtitle()) && (this.inGroup.get(position) == 0 && this.actionStates.get(position) != 4 || this.actionStates.get(position) == 2)) {
                        this.imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, this.registeredUsers.get(userIndex).getAvatar()), holder.avatarView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR_ROUND));
                        holder.inviteButton.setVisibility(View.VISIBLE);
                        holder.inviteButton.setText("添加");
                        holder.inviteButton.setTextColor(Color.parseColor("#b50404"));
                        holder.inviteButton.setBackgroundResource(R.drawable.background_round_white_line_red);
                        // Stores the matched user's id for this position so FriendAddListener can
                        // pass it to sendInvite.
                        this.friendIds.put(position, this.registeredUsers.get(userIndex).getId());
                        this.actionType.put(position, 1);
                        this.bindAddClick(holder, this.registeredUsers.get(userIndex).getId());
                        break;
                    }

                    // A matching user who is already in the group, or whose state is 3, gets no
                    // button; the row click still opens that user.
                    if(this.registeredUsers.get(userIndex).getMobile().equals(contact.getSubtitle()) && (this.inGroup.get(position) == 1 || this.actionStates.get(position) == 3)) {
                        holder.inviteButton.setVisibility(View.GONE);
                        this.bindAddClick(holder, this.registeredUsers.get(userIndex).getId());
                        break;
                    }

                    // After a group invite (state 4) the button is hidden for every scanned user,
                    // but the loop stops only on the user whose mobile matches.
                    if(this.actionStates.get(position) == 4) {
                        holder.inviteButton.setVisibility(View.GONE);
                        if(this.registeredUsers.get(userIndex).getMobile().equals(contact.getSubtitle())) {
                            this.bindAddClick(holder, this.registeredUsers.get(userIndex).getId());
                            break;
                        }
                    }

                    if(this.actionStates.get(position) == 1) {
                        holder.inviteButton.setVisibility(View.GONE);
                        this.bindInviteClick(holder);
                    }
                }

                holder.inviteButton.setOnClickListener(new FriendAddListener(this, holder, position, contact));
                break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * Fills the template with the current user's nickname and a fixed address; DataManager's
     * current user must be non-null here.
     */
    public String getInviteText() {
        return String.format("我注册了一个运动社交APP：活力圈。可以加入运动团队，参与活动赛事，分享运动瞬间。我的活力圈号：%s，你也来加入吧：%s", new Object[]{DataManager.getInstance().getUser().getNickname(), "www.sportapp.example"});
    }

    /**
     * Queues a joinGroupMember request for userId with the given id, and the Volley callbacks only
     * show a toast. FriendAddListener passes the matched user id from friendIds as the argument.
     */
    public void sendInvite(int groupId) {
        DzApplication.addRequest(ApiRequests.joinGroupMember(this.userId, groupId, new InviteSuccessListener(this), new InviteErrorListener(this)));
    }

    /**
     * Sends a friend request from the logged-in user to the profile's id narrowed to int;
     * AddSuccessListener receives the profile.
     */
    public void addFriend(UserProfile userProfile) {
        DzApplication.addRequest(ApiRequests.addFriend(DataManager.getInstance().getUserId(), (int) userProfile.getId(), new AddSuccessListener(this, userProfile), new AddResponseListener(this)));
    }

    /**
     * The root-row click opens the person with the given id; every add or friend branch calls
     * this.
     */
    public void bindAddClick(ActivityViewHolder holder, int id) {
        holder.rootLayout.setOnClickListener(new OpenPersonalInfoListener2(this, id));
    }

    /**
     * The root-row click on invite rows goes to NotUsedSportClickListener instead.
     */
    public void bindInviteClick(ActivityViewHolder holder) {
        holder.rootLayout.setOnClickListener(new NotUsedSportClickListener(this));
    }

    /**
     * Returns no section objects, so only the two position mappings below serve section lookups.
     */
    public Object[] getSections() {
        return null;
    }

    /**
     * Scans in linear time for the first contact whose uppercased remark starts with the section
     * character code, and returns -1 if none matches. With remarks B, B, D, section 'D' gives 2.
     * Every remark must be non-empty or charAt throws.
     */
    public int getPositionForSection(int section) {
        for(int i = 0; i < this.getCount(); ++i) {
            if(this.contacts.get(i).getRemark().toUpperCase().charAt(0) == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The section is the raw first character code of the remark, not uppercased; 'B' gives 66.
     */
    public int getSectionForPosition(int position) {
        return this.contacts.get(position).getRemark().charAt(0);
    }
}
