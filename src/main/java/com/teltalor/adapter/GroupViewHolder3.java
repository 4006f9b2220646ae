/*
 * Caches the child views of one group row as the row's tag, so GroupListAdapter2 can rebind a
 * recycled row without findViewById lookups.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GroupViewHolder3 {

    ImageView groupIcon, groupFlag;
    TextView groupName, groupIntroduction, activityNum, groupType, groupMemberNum;
    LinearLayout itemLayout;
    final GroupListAdapter2 adapter;

    public GroupViewHolder3(GroupListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
