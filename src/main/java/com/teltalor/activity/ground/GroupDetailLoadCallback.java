/*
 * Fills GroupDetailActivity from a loaded group list, using only its first element as groupInfo.
 * It writes the text fields and loads the group icon and creator avatar through ImageLoader. It
 * then switches between the member view (manage, invite, settings) and the non-member view (apply)
 * by getIsMember, and saves the group through the dao for members. The activity itself is set as
 * the click listener for the icon, the member layout and every button.
 */
package com.teltalor.activity.ground;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.teltalor.model.Group;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class GroupDetailLoadCallback implements Response.Listener<ArrayList<Group>> {

    final GroupDetailActivity activity;

    GroupDetailLoadCallback(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Group> response) {
        // The dialog may already be closed, so it is dismissed only while it is showing.
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();

        // Only the first group is read; an empty list would throw here, before any view is
        // touched.
        activity.groupInfo = response.get(0);

        activity.groupIcon.setOnClickListener(activity);
        activity.groupMemberLayout.setOnClickListener(activity);

        activity.groupCodeText.setText(activity.groupInfo.getCode());
        activity.groupNameText.setText(activity.groupInfo.getName());
        activity.groupTimeText.setText(DateUtils.format("yyyy-MM-dd HH:mm", activity.groupInfo.getCreateTime()));

        // Type 1 shows gdipImage; any other type hides it.
        if (activity.groupInfo.getType() == 1) {
            activity.gdipImage.setVisibility(View.VISIBLE);
        } else activity.gdipImage.setVisibility(View.GONE);

        // With no cover image, a default icon is picked by sport id; otherwise the cover URL is
        // built and shown with the round display options.
        if (TextUtils.isEmpty(activity.groupInfo.getCoverImage()))
            activity.groupIcon.setImageResource(StringUtils.getGroupDefaultIcon(activity.groupInfo.getSportId()));
        else
            ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_GROUPAVATAR, activity.groupInfo.getCoverImage()), activity.groupIcon, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_GROUPAVATAR_ROUND));

        // A null name from the dao falls back to the fixed label used for other sport types.
        String temp = activity.dao.getStadiumTypeName(activity.groupInfo.getSportId());
        activity.groupTypeText.setText(temp == null ? "其它" : temp);

        // Only a member's copy of the group is saved locally; for a non-member, the creator's name
        // is looked up through dao.getFriendName.
        if (activity.groupInfo.getIsMember() == 1) {
            activity.dao.saveGroup(activity.groupInfo);
            activity.settingsText.setVisibility(View.VISIBLE);
        } else {
            activity.creatorNameText.setText(activity.dao.getFriendName(activity.groupInfo.getCreatorId()));
        }
        activity.groupCityText.setText(activity.groupInfo.getRegionName());
        // For example, memberNum 12 gives 共12人.
        activity.memberNumText.setText(String.format("共%d人", activity.groupInfo.getMemberNum()));

        activity.creatorId = activity.groupInfo.getCreatorId();
        activity.introductionText.setText(activity.groupInfo.getSlogan());
        activity.creatorNameText.setText(activity.groupInfo.getCreateUser().getName());

        ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, activity.groupInfo.getCreateUser().getAvatar()),
                                      activity.creatorAvatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));

        // A creator id of 1 or more shows dipImage; 0 or a negative id hides it.
        if (activity.groupInfo.getCreateUser().getId() >= 1) {
            activity.dipImage.setVisibility(View.VISIBLE);
        } else activity.dipImage.setVisibility(View.GONE);

        // Called after groupInfo is assigned, so anything it reads from groupInfo sees the new
        // group.
        activity.refreshMembers();

        // The member check runs again here to set the four action views: members get manage,
        // invite and settings, and others get only apply.
        if (activity.groupInfo.getIsMember() == 1) {
            activity.applyButton.setVisibility(View.GONE);
            activity.manageButton.setVisibility(View.VISIBLE);
            activity.inviteButton.setVisibility(View.VISIBLE);
            activity.settingsText.setVisibility(View.VISIBLE);
        } else {
            activity.applyButton.setVisibility(View.VISIBLE);
            activity.manageButton.setVisibility(View.GONE);
            activity.inviteButton.setVisibility(View.GONE);
            activity.settingsText.setVisibility(View.GONE);
        }

        // All five listeners are set whatever their visibility, so a later visibility change needs
        // no new listener.
        activity.chatButton.setOnClickListener(activity);
        activity.manageButton.setOnClickListener(activity);
        activity.inviteButton.setOnClickListener(activity);
        activity.settingsText.setOnClickListener(activity);
        activity.applyButton.setOnClickListener(activity);
    }
}
