/*
 * Shows a long toast saying this contact has not started using the app yet and should be invited
 * to join.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.Toast;

class NotUsedSportClickListener implements android.view.View.OnClickListener {
    final ContactAdapter owner;

    NotUsedSportClickListener(ContactAdapter mobileFriendAdapter1) {
        owner = mobileFriendAdapter1;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(owner.context, "该用户还未使用动族，赶快通知他加入吧！", Toast.LENGTH_LONG).show();
    }
}
