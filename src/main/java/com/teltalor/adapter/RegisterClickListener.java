/*
 * Checks a sign-up tap on an unregistered group and shows a ChooseDialog when sign-up cannot
 * proceed.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Group;
import com.teltalor.view.dialog.ChooseDialog;

class RegisterClickListener implements View.OnClickListener {
    final EventGroupsAdapter adapter;
    final Group event;

    @Override
    public void onClick(View v) {

        // 判断组长
        if (event.getRole() != 0) {

            // 判断有没有够人数报名
            if ((adapter.minMembers != 0)&&(event.getMemberNum() <= adapter.minMembers)) {

                // Shown when the member count is at or below minMembers: with minMembers 5, a
                // group of 5 gets the dialog and a group of 6 does not.
                new ChooseDialog(adapter.activity, "您的团队成员少于"+adapter.minMembers+"人，不满足报名要求！", "邀请成员",
                        "取消", 0, new JoinInviteDialogCallback(this))
                        .show();

            }

        } else {

            // Role 0 gets the not-an-admin message, and its callback opens member management.
            new ChooseDialog(adapter.activity, "您还不是该团队的管理员，无法进行报名！",
                    "联系管理员", "取消", 0,
                    new ManageMembersDialogCallback(this)).show();
        }

    }

    RegisterClickListener(EventGroupsAdapter adapter, Group event) {
        this.adapter = adapter;
        this.event = event;
    }
}
